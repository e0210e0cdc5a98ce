/*
 * Holds the settings a caller fills in before use: a preview bitmap and its size, a background
 * bitmap, screen size, wx and wy, corner radius, screen type, text start point, text colour and
 * dateX. Each setter only stores its argument and each getter returns it, with no checks, so ints
 * start at 0 and bitmaps at null until set, and any value, negative or zero included, passes
 * through unchanged.
 */
package com.example.custom_dial;

import android.graphics.Bitmap;

public class CustomDiffTxtColorDialParam {
    /**
     * Fields have no access modifier, so other classes in this package can read or write them
     * directly and skip the accessors.
     */
    Bitmap previewBitmap;
    /**
     * Kept apart from previewBitmap; nothing here keeps these in step with the bitmap's real size.
     */
    int pWidth, pHigh;

    Bitmap backBitmap;
    int screenWidth, screenHigh, wx, wy;
    int cornerRadius;
    int screenType;
    int startX, startY;//txt的开始位置
    int txtColor;
    int dateX;

    public Bitmap getBackBitmap() {
        return backBitmap;
    }

    public void setBackBitmap(Bitmap backBitmap) {
        this.backBitmap = backBitmap;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHigh() {
        return screenHigh;
    }

    public void setScreenHigh(int screenHigh) {
        this.screenHigh = screenHigh;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public int getWx() {
        return wx;
    }

    public void setWx(int wx) {
        this.wx = wx;
    }

    public int getWy() {
        return wy;
    }

    public void setWy(int wy) {
        this.wy = wy;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }

    public int getDateX() {
        return dateX;
    }

    public void setDateX(int dateX) {
        this.dateX = dateX;
    }

    public int getpWidth() {
        return pWidth;
    }

    public void setpWidth(int pWidth) {
        this.pWidth = pWidth;
    }

    public int getpHigh() {
        return pHigh;
    }

    public void setpHigh(int pHigh) {
        this.pHigh = pHigh;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    /**
     * Stores the reference, so this holder and the caller share one Bitmap object.
     */
    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
    }
}
