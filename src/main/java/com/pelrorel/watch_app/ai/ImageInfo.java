/*
 * Public int fields for a watch type, preview and image sizes, corner and shape.
 */
package com.pelrorel.watch_app.ai;

public class ImageInfo {
    public int watchType;
    public int previewWidth;
    public int previewHigh;
    public int roundCorner;
    public int imageShape;
    public int imageWidth;
    public int imageHigh;
}
