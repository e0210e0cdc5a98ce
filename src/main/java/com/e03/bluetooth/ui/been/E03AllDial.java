package com.e03.bluetooth.ui.been;

/**
 * A group of watch faces in the E03 dial market, under one style name.
 */
public class E03AllDial {

    private String styleName;
    private java.util.List<E03UiFile> dialInfoList;

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public java.util.List<E03UiFile> getDialInfoList() {
        return dialInfoList;
    }

    public void setDialInfoList(java.util.List<E03UiFile> dialInfoList) {
        this.dialInfoList = dialInfoList;
    }
}
