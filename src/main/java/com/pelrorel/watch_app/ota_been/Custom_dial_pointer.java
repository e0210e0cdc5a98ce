/*
 * Holds the settings of one pointer element of a custom dial as plain fields with getters and
 * setters. Nothing is computed or checked: every setter stores its argument as given, so ranges
 * and consistency, such as the rotation centre lying inside the image, are left to the code that
 * fills and reads it.
 */
package com.pelrorel.watch_app.ota_been;

public class Custom_dial_pointer {
    private byte data_type;
    private byte type;
    private short x;
    private short y;// <the position of top-left corner  y coordinates
    /**
     * The address is a signed int, so a value above 2147483647 reads back negative unless masked
     * with 0xFFFFFFFFL.
     */
    private int img_addr;///<the image address
    /**
     * Image height and width are shorts, so sizes above 32767 cannot be held; the getter and
     * setter keep the field's spelling img_heigth.
     */
    private short img_heigth;
    private short img_width;
    /**
     * start_arc and end_arc are stored as separate shorts with no check that one is smaller than
     * the other.
     */
    private short start_arc;
    private short end_arc;
    private short rotation_center_x;///<the rotation center x coordinates of image
    private short rotation_center_y;/// <the rotation center y coordinates of image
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

    public short getImg_heigth() {
        return img_heigth;
    }

    public void setImg_heigth(short img_heigth) {
        this.img_heigth = img_heigth;
    }

    public short getImg_width() {
        return img_width;
    }

    public void setImg_width(short img_width) {
        this.img_width = img_width;
    }

    public short getStart_arc() {
        return start_arc;
    }

    public void setStart_arc(short start_arc) {
        this.start_arc = start_arc;
    }

    public short getEnd_arc() {
        return end_arc;
    }

    public void setEnd_arc(short end_arc) {
        this.end_arc = end_arc;
    }

    public short getRotation_center_x() {
        return rotation_center_x;
    }

    public void setRotation_center_x(short rotation_center_x) {
        this.rotation_center_x = rotation_center_x;
    }

    public short getRotation_center_y() {
        return rotation_center_y;
    }

    public void setRotation_center_y(short rotation_center_y) {
        this.rotation_center_y = rotation_center_y;
    }
}
