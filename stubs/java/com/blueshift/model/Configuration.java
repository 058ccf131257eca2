// Stand-in for Blueshift's Configuration: the Blueshift SDK is not served; it holds the settings the app passes in.
package com.blueshift.model;

public class Configuration {
    private int appIcon;
    private String apiKey;
    private int smallIconResId;

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setSmallIconResId(int smallIconResId) {
        this.smallIconResId = smallIconResId;
    }
}
