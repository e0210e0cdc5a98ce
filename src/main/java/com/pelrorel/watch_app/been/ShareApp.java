/*
 * Pairs an icon resource id with a display name for one share option.
 */
package com.pelrorel.watch_app.been;

/**
 * A share target: its icon and name.
 */
public class ShareApp {

    /**
     * An Android resource id; 0 until set.
     */
    private int shareIcon;
    private String shareName;

    public int getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(int shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
