/*
 * The server's latest-version record: update is the text of the 检测版本 prompt, number the version
 * name, where 1.1 prompts an upgrade in UpgradeTest and 1.0 does not, and dwonloadurl the APK
 * address, under that same JSON key.
 */
package com.pritania.model;

public class Upgrade {
    private String update;
    private String number;
    private String dwonloadurl;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDwonloadurl() {
        return dwonloadurl;
    }

    public void setDwonloadurl(String dwonloadurl) {
        this.dwonloadurl = dwonloadurl;
    }
}
