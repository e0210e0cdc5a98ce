package com.pelrorel.watch_app.ota_been;

/**
 * Plain holder for an image element of a custom dial that shows either one image or a list of
 * images.
 */
public class Custom_dial_more_img {
    private byte type;///<not use
    private byte data_type;
    /**
     * Decides how img_addr is read: in mode 0 it is one image address.
     */
    private byte data_mode;/// 0:single image, 1:image list
    private short x;/// <the background image top-left corner x coordinates
    private short y;///<the background image top-left corner y coordinates
    /**
     * A 32-bit int, so addresses above 0x7FFFFFFF read back as negative in Java.
     */
    private int img_addr;///<single image address

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getData_type() {
        return data_type;
    }

    public void setData_type(byte data_type) {
        this.data_type = data_type;
    }

    public short getX() {
        return x;
    }

    public void setX(short x) {
        this.x = x;
    }

    public short getY() {
        return y;
    }

    public void setY(short y) {
        this.y = y;
    }

    public int getImg_addr() {
        return img_addr;
    }

    public void setImg_addr(int img_addr) {
        this.img_addr = img_addr;
    }

    public byte getData_mode() {
        return data_mode;
    }

    public void setData_mode(byte data_mode) {
        this.data_mode = data_mode;
    }
}
