/*
 * Holds the list of downloadable apps that a server answer carries under data.
 */
package com.pritania.bean;

import com.pritania.model.Download;
import java.util.List;

public class DownloadBean {
    private List<Download> data;

    public List<Download> getData() {
        return data;
    }

    public void setData(List<Download> data) {
        this.data = data;
    }
}
