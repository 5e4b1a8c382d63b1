/*
 * One video entry, keyed like the server's JSON: a list row hands videourl and title to a JzvdStd
 * player, loads imgurl as its thumbnail and shows count after 播放次数：, which is 0 when the key is
 * missing.
 */
package com.pritania.model;

public class Video {
    private String title;
    private String videourl;
    private String imgurl;
    private int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
