package com.example.custom_dial;

import android.graphics.Bitmap;

public class ImageTransformUtils {

    /**
     * Converts one dial image the way com.pelrorel.watch_app.utils.ImageTransformUtils does: a
     * 4-byte head (0x04, or 0x05 with alpha, then width and height) and RGB565 pixels high byte
     * first, each followed by its alpha byte when hasAlpha. offset is where the image starts in
     * the dial's image pool. The RGBA platforms (pixel type 1 and 2), whose images the callers
     * already trim to even or 4-aligned widths, get zero bytes after the image so that the next
     * image in the pool starts on a 4-byte boundary.
     */
    public byte[] imageConvertRgb565(Bitmap bitmap, boolean hasAlpha, int platformType, int offset) {
        byte[] image = new com.pelrorel.watch_app.utils.ImageTransformUtils().imageConvertRgb565(bitmap, hasAlpha);
        if (platformType != 1 && platformType != 2) {
            return image;
        }
        int pad = (4 - (offset + image.length) % 4) % 4;
        if (pad == 0) {
            return image;
        }
        byte[] padded = new byte[image.length + pad];
        System.arraycopy(image, 0, padded, 0, image.length);
        return padded;
    }
}
