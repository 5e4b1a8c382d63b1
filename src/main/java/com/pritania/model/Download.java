/*
 * One downloadable app with its name, image address and download address; DownloadFragmentTest
 * shows downloadurl loaded into DownloadActivity's WebView when the row's button is tapped.
 */
package com.pritania.model;

public class Download {
    private String name;
    private String imgurl;
    private String downloadurl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }
}
