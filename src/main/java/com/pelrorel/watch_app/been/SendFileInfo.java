/*
 * Pairs a file path with an int crc value.
 */
package com.pelrorel.watch_app.been;

public class SendFileInfo {
    public int crc;
    public String filePath;

}
