package com.pelrorel.watch_app.been;

/**
 * Icon of a third-party sign-in on the login screen.
 */
public class ThirdIcon {

    private int icon;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
