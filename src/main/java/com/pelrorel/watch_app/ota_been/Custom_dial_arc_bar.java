package com.pelrorel.watch_app.ota_been;

/**
 * Plain holder for one arc bar element of a custom dial; it does no checking of ranges or units.
 */
public class Custom_dial_arc_bar {
    private byte type;///<not use
    private byte data_type;
    private short x;/// <draw arc bar x coordinates of the center of the circle
    private short y;///<draw arc bar y coordinates of the center of the circle
    private short width;/// <the width of arc bar
    /**
     * The setter stores the caller's array itself, so later changes to that array show through
     * here.
     */
    private byte[] bar_rgb;//颜色
    /**
     * Held in one signed byte, so values above 127 read back as negative.
     */
    private byte diamater;/// <the diamater of arc bar
    /**
     * The arc spans from this start angle up to start_arc plus max_angle as the data grows.
     */
    private short start_arc;/// <the start angle of arc bar
    private short max_angle;///<the max angle of presentation data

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

    public short getWidth() {
        return width;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public byte[] getBar_rgb() {
        return bar_rgb;
    }

    public void setBar_rgb(byte[] bar_rgb) {
        this.bar_rgb = bar_rgb;
    }

    public byte getDiamater() {
        return diamater;
    }

    public void setDiamater(byte diamater) {
        this.diamater = diamater;
    }

    public short getStart_arc() {
        return start_arc;
    }

    public void setStart_arc(short start_arc) {
        this.start_arc = start_arc;
    }

    public short getMax_angle() {
        return max_angle;
    }

    public void setMax_angle(short max_angle) {
        this.max_angle = max_angle;
    }
}
