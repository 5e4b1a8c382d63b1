/*
 * Holds the version record that a server answer carries under data.
 */
package com.pritania.bean;

import com.pritania.model.Upgrade;

public class UpgradeBean {
    private Upgrade data;

    public Upgrade getData() {
        return data;
    }

    public void setData(Upgrade data) {
        this.data = data;
    }
}
