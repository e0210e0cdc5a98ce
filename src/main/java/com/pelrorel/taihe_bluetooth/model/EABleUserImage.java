/*
 * Describes one picture in a user watch face: its kind, a font or built-in id, its box on screen,
 * and where its bytes sit. Apart from the ImageType, every field is an int, each with a plain
 * getter and setter and no checks, so the caller keeps the values consistent.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.ImageType;

/**
 * One picture of a user dial (d9901_ota_user_ui_request.index).
 */
public class EABleUserImage {
    /**
     * Null until set; ImageType.getValue turns it into a code from unknow at 0 to battery at 26.
     */
    private ImageType e_type;
    private int font_id;
    private int built_in_id;
    private int x;
    private int y;
    private int w;
    private int h;
    /**
     * offset_address and size are plain ints with no check that offset plus size stays inside any
     * buffer; unit_size is kept beside them as given.
     */
    private int offset_address;
    private int size;
    private int unit_size;
    private int colour;

    public ImageType getE_type() {
        return e_type;
    }

    public void setE_type(ImageType e_type) {
        this.e_type = e_type;
    }

    public int getFont_id() {
        return font_id;
    }

    public void setFont_id(int font_id) {
        this.font_id = font_id;
    }

    public int getBuilt_in_id() {
        return built_in_id;
    }

    public void setBuilt_in_id(int built_in_id) {
        this.built_in_id = built_in_id;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getOffset_address() {
        return offset_address;
    }

    public void setOffset_address(int offset_address) {
        this.offset_address = offset_address;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getUnit_size() {
        return unit_size;
    }

    public void setUnit_size(int unit_size) {
        this.unit_size = unit_size;
    }

    public int getColour() {
        return colour;
    }

    public void setColour(int colour) {
        this.colour = colour;
    }
}
