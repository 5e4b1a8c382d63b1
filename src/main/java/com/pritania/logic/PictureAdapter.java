/*
 * Feeds a RecyclerView with one row per Picture, showing the title, an image loaded from its URL
 * and a play-count label. Taps on the whole row layout go to a caller-set listener as the view id
 * and the position. setItemList and setOnItemClickListener only store their arguments, and each
 * bind reads both.
 */
package com.pritania.logic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.model.Picture;
import com.pritania.util.ImageUtils;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

    /**
     * Null until set; getItemCount then reports zero, so no row is bound.
     */
    private List<Picture> picList;
    private Context context;
    private OnClickPictureListener onClickPictureListener;

    public PictureAdapter(Context context) {
        this.context = context;
    }

    public void setItemList(List<Picture> picList) {
        this.picList = picList;
    }
    public void setOnItemClickListener(OnClickPictureListener onClickPictureListener){
        this.onClickPictureListener = onClickPictureListener;
    }

    public interface OnClickPictureListener{
        void onPictureItemClick(int id,int position);
    }

    /**
     * Keeps references to the row container and its three child views, looked up once when the row
     * is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutPicture;
        private TextView tvPicSubject;
        private ImageView ivPic;
        private TextView tvPicBrief;

        public ViewHolder(View view) {
            super(view);
            layoutPicture = view.findViewById(R.id.layoutPicture);
            tvPicSubject = view.findViewById(R.id.tvPicSubject);
            ivPic = view.findViewById(R.id.ivPic);
            tvPicBrief = view.findViewById(R.id.tvPicBrief);
        }
    }

    @Override
    public PictureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_pic_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Picture picture = picList.get(position);
        holder.tvPicSubject.setText(picture.getTitle());
        String imgurl = picture.getImgurl();
        ImageUtils.loadImgByUrl(holder.ivPic,imgurl);

        // The resource text and the count are joined with no separator. For a count of 12 the
        // label is the resource text directly followed by 12, so any spacing must be in the
        // resource.
        String play_count = context.getResources().getString(R.string.play_count);
        holder.tvPicBrief.setText(play_count + picture.getCount());
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row layout's view id and the bound position. The
                // listener must be set before a row is tapped.
                onClickPictureListener.onPictureItemClick(view.getId(), position);
            }
        };
        // Binding the click to the row layout rather than a child view makes the whole row
        // tappable; each bind replaces the listener.
        holder.layoutPicture.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return picList == null ? 0 : picList.size();
    }

}
