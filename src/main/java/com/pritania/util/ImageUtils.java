/*
 * Loads an image from a URL into an ImageView with Glide, tied to the view's context and skipping
 * Glide's memory cache.
 */
package com.pritania.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {
    public static void loadImgByUrl(ImageView imageView, String imgUrl){
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .skipMemoryCache(true)
                .centerCrop()
                .fitCenter()
                .into(imageView);
    }

}
