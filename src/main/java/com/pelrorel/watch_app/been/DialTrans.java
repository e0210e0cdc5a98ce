/*
 * Serializable dial data: watch type, image file, an untyped Object imagePath, dial id, name and
 * maxNum.
 */
package com.pelrorel.watch_app.been;

import java.io.Serializable;

public class DialTrans implements Serializable {
    public int watchType;
    public String imageFile;
    public Object imagePath;
    public long dialId;
    public String dialName;
    public int  maxNum;
}
