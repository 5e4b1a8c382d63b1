/*
 * Holds the list of videos that a server answer carries under data.
 */
package com.pritania.bean;

import com.pritania.model.Video;
import java.util.List;

public class VideoBean {
    private List<Video> data;

    public List<Video> getData() {
        return data;
    }

    public void setData(List<Video> data) {
        this.data = data;
    }
}
