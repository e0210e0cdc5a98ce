// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: custom dials. A custom-dial package is a folder with a preview image
// (the file whose name starts with "preview", else the first image); the app picks a background
// and a font colour, and the dial sent to the watch is that picture at the watch's resolution as
// RGB565 pixels (two bytes each, high byte first).
package com.yc.pedometer.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.SPUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class PicUtils {
    private static PicUtils instance;
    private String dialType;
    private String folderDial;
    private int pathStatus;
    private byte[] customDialData;

    public static synchronized PicUtils getInstance() {
        if (instance == null) {
            instance = new PicUtils();
        }
        return instance;
    }

    public void setDialType(String dialType) {
        this.dialType = dialType;
    }

    /** Folder of the custom-dial package being edited. */
    public void setFolderDial(String folderDial) {
        this.folderDial = folderDial;
    }

    /** 1: the folder is on the phone's storage; otherwise it is in the app's assets. */
    public void setPathStatus(int pathStatus) {
        this.pathStatus = pathStatus;
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".bmp") || n.endsWith(".webp");
    }

    private static String pickPreview(String[] names) {
        if (names == null) return null;
        Arrays.sort(names);
        String first = null;
        for (String name : names) {
            if (!isImage(name)) continue;
            if (name.toLowerCase(Locale.ROOT).startsWith("preview")) return name;
            if (first == null) first = name;
        }
        return first;
    }

    /** Path of the preview image in a custom-dial folder on the phone, or null. */
    public String getDefaultPreviewSDPath(String folder) {
        if (folder == null) return null;
        String name = pickPreview(new File(folder).list());
        return name == null ? null : folder + File.separator + name;
    }

    /** The preview of the package set with setFolderDial, or null. */
    public Bitmap getDialDefaultPreview(Context context) {
        if (folderDial == null) return null;
        if (pathStatus == 1) {
            String path = getDefaultPreviewSDPath(folderDial);
            return path == null ? null : BitmapFactory.decodeFile(path);
        }
        try {
            String name = pickPreview(context.getAssets().list(folderDial));
            if (name == null) return null;
            try (InputStream in = context.getAssets().open(folderDial + "/" + name)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static int[] size(Context context, Bitmap fallback) {
        SPUtil sp = SPUtil.getInstance(context);
        int width = sp.getResolutionWidth(), height = sp.getResolutionHeight();
        if (width <= 0 || height <= 0) {
            width = fallback.getWidth();
            height = fallback.getHeight();
        }
        return new int[]{width, height};
    }

    /**
     * The dial as the watch will show it: the background (or the package preview) at the watch's
     * resolution with the time drawn in the font colour (white unless one was chosen).
     */
    public Bitmap changeDialBackgroundAndColor(Context context, Bitmap background, boolean changeFontColor, int fontColor) {
        Bitmap base = background != null ? background : getDialDefaultPreview(context);
        if (base == null) return null;
        int[] size = size(context, base);
        Bitmap out = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(base, null, new Rect(0, 0, size[0], size[1]), new Paint(Paint.FILTER_BITMAP_FLAG));
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(changeFontColor ? fontColor : Color.WHITE);
        text.setTextSize(size[1] / 5f);
        text.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), size[0] / 2f, size[1] / 2f, text);
        return out;
    }

    /** Turns the dial picture into the watch's pixel data; false without a picture. */
    public boolean dealWithCustomDialData(Context context, Bitmap preview) {
        if (preview == null) return false;
        int[] size = size(context, preview);
        Bitmap scaled = Bitmap.createScaledBitmap(preview, size[0], size[1], true);
        int[] pixels = new int[size[0] * size[1]];
        scaled.getPixels(pixels, 0, size[0], 0, 0, size[0], size[1]);
        byte[] data = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int rgb565 = ((Color.red(p) >> 3) << 11) | ((Color.green(p) >> 2) << 5) | (Color.blue(p) >> 3);
            data[2 * i] = (byte) (rgb565 >> 8);
            data[2 * i + 1] = (byte) rgb565;
        }
        customDialData = data;
        return true;
    }

    /** Sends the data made by dealWithCustomDialData to the watch; false when there is none. */
    public boolean syncCustomDialData(Context context) {
        byte[] data = customDialData;
        if (data == null) return false;
        WriteCommandToBLE.getInstance(context).sendOnlineDialData(data);
        return true;
    }
}
