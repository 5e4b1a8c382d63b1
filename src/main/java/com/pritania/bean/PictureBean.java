/*
 * Holds the list of pictures that a server answer carries under data.
 */
package com.pritania.bean;

import com.pritania.model.Picture;
import java.util.List;

public class PictureBean {
    private List<Picture> data;

    public List<Picture> getData() {
        return data;
    }

    public void setData(List<Picture> data) {
        this.data = data;
    }
}
