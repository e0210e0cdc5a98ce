/*
 * Turns image and audio Uris into file-system paths. Image Uris are resolved through the
 * MediaStore DATA column, whether they are media or downloads document Uris or plain content Uris.
 * The file is then copied into the app's cache directory, and the caller gets the copy's path or
 * null. Audio Uris are resolved without copying: file and scheme-less Uris use their path, and
 * content Uris are queried for the DATA column, with a query over all columns as a fallback.
 */
package com.pelrorel.watch_app.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Uri2FileUtils {
    final String TAG = getClass().getSimpleName();

    public String getImagePathFromUri(Uri uri) {
        String imagePath = null;
        if (uri != null) {
            // For a media document the id is the part after the colon: docId "image:42" gives
            // selection "_id=42" against external images. A downloads document id must parse as a
            // long; otherwise the error is logged and the path stays null. Document Uris from any
            // other authority also leave it null, which copyImage2Local turns into a null result.
            if (DocumentsContract.isDocumentUri(WatchApplication.getmContext(), uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String id = docId.split(":")[1];     //解析出数字格式的id
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    try {
                        Uri contenUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(docId));
                        imagePath = getImagePath(contenUri, null);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "docId: " + docId);
                    }
                }
            } else if ("content".equals(uri.getScheme())) {
                // 如果是 content 类型的 Uri
                imagePath = getImagePath(uri, null);
            }
        }
        return copyImage2Local(imagePath);
    }

    /**
     * Reads the DATA column of the first matching row only, then closes the cursor. Returns null
     * when the query gives no cursor or no rows.
     */
    private String getImagePath(Uri uri, String selection) {
        // 通过 Uri 和 selection 来获取真实的图片路径
        String path = null;
        Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, selection, null,
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * The extension is the text after the last dot of the source name, so "IMG_1.jpg" becomes
     * "<cache>/copy.jpg"; a name without a dot uses the whole name as the extension. Any earlier
     * copy at that path is deleted first, so each call overwrites the previous copy, and a caller
     * holding an older path may find its content replaced.
     */
    private String copyImage2Local(String originPath) {
        if (TextUtils.isEmpty(originPath) || "".equalsIgnoreCase(originPath)) {
            return null;
        }
        Log.e(TAG, "原始照片地址:" + originPath);

        File originImage = new File(originPath);
        if (originImage.exists() && originImage.isFile()) {
            String[] nameParts = originImage.getName().split("\\.");
            String substring = nameParts[nameParts.length - 1];
            String newImagePath = WatchApplication.getmContext().getCacheDir().getAbsolutePath() + "/copy." + substring;
            if (TextUtils.isEmpty(newImagePath)) {
                return null;
            }
            File newImage = new File(newImagePath);
            if (newImage.exists()) {
                newImage.delete();
            }
            try {
                if (!newImage.exists()) {
                    newImage.createNewFile();
                }
                FileInputStream fis = new FileInputStream(originImage);
                FileOutputStream fos = new FileOutputStream(newImage);
                // Copies in 1024-byte chunks until read returns -1. On an I/O error the message is
                // logged and null is returned.
                byte[] buffer = new byte[1024];
                int count;
                while ((count = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                fis.close();
                //拷贝成功并保存文件
                return newImagePath;
            } catch (Exception e) {
                Log.e(TAG, "保存文件时出现异常:" + e.getMessage());
            }
        } else {
            Log.e(TAG, "原始图片不存在");
        }
        return null;
    }

    /**
     * Returns null for a null Uri or for a scheme other than file or content.
     */
    public String getAudioPathFromUri(Uri uri) {
        String filePath = null;
        if (uri == null) {
            return filePath;
        }
        String scheme = uri.getScheme();
        // 本地 File
        if (scheme == null) {
            filePath = uri.getPath();
        }
        // 本地文件
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        }
        // 媒体格式
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, new String[]{MediaStore.Audio.Media.DATA},
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    filePath = cursor.getString(pathIndex);
                }
                cursor.close();
            }
            // 其他情况，查询全部列再取路径
            if (TextUtils.isEmpty(filePath)) {
                filePath = getFilePathForNonMediaUri(uri);
            }
        }
        return filePath;
    }

    /**
     * Throws IllegalArgumentException if the first row has no DATA column, because
     * getColumnIndexOrThrow is used.
     */
    private static String getFilePathForNonMediaUri(Uri uri) {
        String result = "";
        Cursor cursor = WatchApplication.getmContext().getContentResolver().query(uri, null, null, null,
                null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                result = cursor.getString(index);
            }
            cursor.close();
        }
        return result;
    }
}
