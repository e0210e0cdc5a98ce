/*
 * Holds the settings of one text element of a custom dial as plain fields with getters and
 * setters; no setter checks or copies its value.
 */
package com.pelrorel.watch_app.ota_been;

public class Custom_dial_text {
    private byte type;
    private byte data_type;
    private short x;///<the text horizontal start position
    private short y;///<the text vertical start position
    /**
     * Java bytes are signed, so a width above 127 is stored as a negative number and must be read
     * back with & 0xFF.
     */
    private byte text_width;
    /**
     * The setter keeps the caller's array itself, so later changes to that array show through
     * getText_rgb.
     */
    private byte[] text_rgb;
    private byte text_align;///< 0-left,1-right,2-center,3-top,4-bottom
    private byte text_size;///<text height
    /**
     * The array length is not checked here; code that reads index 1 or 2 needs at least three
     * elements.
     */
    private byte[] text_custom;///<custom data,[0]:0-Celsius temperature,1-Fahrenheit temperature ,[1]00-180 left right customer word number ,[2]customer word index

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

    public byte getText_width() {
        return text_width;
    }

    public void setText_width(byte text_width) {
        this.text_width = text_width;
    }

    public byte[] getText_rgb() {
        return text_rgb;
    }

    public void setText_rgb(byte[] text_rgb) {
        this.text_rgb = text_rgb;
    }

    public byte getText_align() {
        return text_align;
    }

    public void setText_align(byte text_align) {
        this.text_align = text_align;
    }

    public byte getText_size() {
        return text_size;
    }

    public void setText_size(byte text_size) {
        this.text_size = text_size;
    }

    public byte[] getText_custom() {
        return text_custom;
    }

    public void setText_custom(byte[] text_custom) {
        this.text_custom = text_custom;
    }
}
