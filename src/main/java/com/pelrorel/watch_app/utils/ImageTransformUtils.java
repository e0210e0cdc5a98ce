/*
 * Encodes a Bitmap into a byte stream. A 4-byte header holds a format marker and the packed width
 * and height. It is followed by one RGB565 value per pixel, with an 8-bit alpha byte after each
 * value when requested. imageConvertRgb565 reads the pixels row by row, converts them and puts
 * getImageHead's header in front.
 */
package com.pelrorel.watch_app.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageTransformUtils {

    public byte[] imageConvertRgb565(Bitmap bitmap, boolean hasAlpha) {

        int imageHeight = bitmap.getHeight();

        int imageWidth = bitmap.getWidth();

        byte[] header = getImageHead(imageWidth, imageHeight, hasAlpha);

        int[] pixels = new int[imageWidth * imageHeight];

        byte[] imagedata;

        // Two bytes per pixel, or three with alpha. A 240x240 image gives 115200 or 172800 bytes,
        // plus the 4-byte header.
        if (hasAlpha == false) {
            imagedata = new byte[imageWidth * imageHeight * 2];
        } else {
            imagedata = new byte[imageWidth * imageHeight * 3];
        }
        int red, green, blue, alpha;
        short rgb565;
        bitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        int start = 0;
        for (int i = 0; i < pixels.length; i++) {
            red = Color.red(pixels[i]);
            green = Color.green(pixels[i]);
            blue = Color.blue(pixels[i]);
            alpha = Color.alpha(pixels[i]);
            // Keeps the top 5 red, 6 green and 5 blue bits. For (255,128,64) this gives
            // 0xF800|0x0400|0x0008 = 0xFC08.
            red = red >> 3;
            red = red << 11;
            red = red & 0xf800;
            green = green >> 2;
            green = green << 5;
            green = green & 0x07e0;
            blue = blue >> 3;
            blue = blue & 0x001f;
            rgb565 = (short) (red | green | blue);
            rgb565 = (short) (rgb565 & 0xFFFF);

            // High byte first, so 0xFC08 is written as 0xFC and then 0x08.
            imagedata[start] = (byte) (rgb565 >> 8);
            imagedata[start + 1] = (byte) (rgb565);
            if (hasAlpha == false) {
                start += 2;
            } else {
                imagedata[start + 2] = (byte) alpha;
                start += 3;
            }
        }

        byte[] imgWriteData = new byte[header.length + imagedata.length];

        System.arraycopy(header, 0, imgWriteData, 0, header.length);

        System.arraycopy(imagedata, 0, imgWriteData, header.length, imagedata.length);

        return imgWriteData;
    }


    private byte[] getImageHead(int imageWidth, int imageHeight, boolean hasAlpha) {
        // Packs ((height << 11) | width) << 10, which puts width in bits 10-20 and height in bits
        // 21-31. Width must stay below 2048 or it overlaps the height bits.
        int data = imageHeight;
        data = data << 11;
        data = data | imageWidth;
        data = data << 10;
        byte[] head = new byte[4];
        if (hasAlpha == false) {
            // 0x04 marks plain RGB565 and 0x05 marks RGB565 followed by an alpha byte.
            head[0] = 0x04;
        } else {
            head[0] = 0x05;
        }

        // Bytes 1-3 hold bits 8-31, lowest byte first. Bits 0-7 are always zero and are dropped.
        // For 240x240, data is 0x1E03C000, so the header reads 04 C0 03 1E.
        head[1] = (byte) (data >> 8);
        head[2] = (byte) (data >> 16);
        head[3] = (byte) (data >> 24);
        return head;
    }
}
