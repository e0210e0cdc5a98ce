/*
 * Thin wrappers that load a drawable resource, a URL or a file into an ImageView with Glide, using
 * the view's context.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageUtils {

    public static void loadImageRes(ImageView img, int resId) {
        Glide.with(img.getContext()).load(resId).into(img);
    }

    public static void loadImageUrl(ImageView img, String url) {
        // An empty URL, or a null file in loadImageFile, returns before Glide is called, so the
        // view keeps its current image.
        if (TextUtils.isEmpty(url)) return;
        Glide.with(img.getContext()).load(url).into(img);
    }

    public static void loadImageFile(ImageView img, File file) {
        if (file == null) return;
        Glide.with(img.getContext()).load(file).into(img);
    }
}
