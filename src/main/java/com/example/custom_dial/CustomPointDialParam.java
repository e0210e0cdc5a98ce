/*
 * Holds the settings for a dial drawn from separate images: a preview bitmap and its size, a
 * background bitmap, hour, minute and second bitmaps, a frame bitmap, screen size, corner radius,
 * screen type, and hTop, mTop and sTop. All fields are private, and each accessor only stores or
 * returns a value with no checks, so ints default to 0 and bitmaps to null until set.
 */
package com.example.custom_dial;

import android.graphics.Bitmap;

public class CustomPointDialParam {
    private Bitmap previewBitmap;
    private int previewWidth,previewHigh;
    private Bitmap backBitmap;
    /**
     * Each hand image is held by reference as passed in, and a null is stored like any other
     * value.
     */
    private Bitmap hourBitmap,minuteBitmap,secondBitmap;
    private int screenWidth,screenHigh,cornerRadius;
    /**
     * One int each for hTop, mTop and sTop, set and read separately; nothing in this class ties
     * them to the hour, minute or second bitmaps or to the screen size.
     */
    private int hTop,mTop,sTop;
    private int screenType;
    private Bitmap frameBitmap;

    /**
     * Accessor names keep the lower-case letter after get and set, as in gethTop, so callers must
     * use these exact names.
     */
    public int gethTop() {
        return hTop;
    }

    public void sethTop(int hTop) {
        this.hTop = hTop;
    }

    public int getmTop() {
        return mTop;
    }

    public void setmTop(int mTop) {
        this.mTop = mTop;
    }

    public int getsTop() {
        return sTop;
    }

    public void setsTop(int sTop) {
        this.sTop = sTop;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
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

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getPreviewHigh() {
        return previewHigh;
    }

    public void setPreviewHigh(int previewHigh) {
        this.previewHigh = previewHigh;
    }

    public Bitmap getBackBitmap() {
        return backBitmap;
    }

    public void setBackBitmap(Bitmap backBitmap) {
        this.backBitmap = backBitmap;
    }

    public Bitmap getHourBitmap() {
        return hourBitmap;
    }

    public void setHourBitmap(Bitmap hourBitmap) {
        this.hourBitmap = hourBitmap;
    }

    public Bitmap getMinuteBitmap() {
        return minuteBitmap;
    }

    public void setMinuteBitmap(Bitmap minuteBitmap) {
        this.minuteBitmap = minuteBitmap;
    }

    public Bitmap getSecondBitmap() {
        return secondBitmap;
    }

    public void setSecondBitmap(Bitmap secondBitmap) {
        this.secondBitmap = secondBitmap;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public Bitmap getFrameBitmap() {
        return frameBitmap;
    }

    public void setFrameBitmap(Bitmap frameBitmap) {
        this.frameBitmap = frameBitmap;
    }
}
