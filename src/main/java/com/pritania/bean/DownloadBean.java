package com.pritania.bean;

import com.pritania.model.Download2;
import java.util.List;

public class DownloadBean {
    private List<Download2> data;

    public List<Download2> getData() {
        return data;
    }

    public void setData(List<Download2> data) {
        this.data = data;
    }
}
