/*
 * One picture entry whose fields take the JSON keys of the same names. The list shows title and
 * count, and the detail screen shows title, imgurl and text, which is an HTML body. Unset strings
 * stay null and are left out by JsonUtil.toJsonString, while id and count default to 0.
 */
package com.pritania.model;

import java.io.Serializable;

public class Picture implements Serializable {
    private int id;
    private String title;
    private String imgurl;
    private String text;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
