/*
 * Decodes, re-encodes, rotates and writes JPEG images, and registers saved files with the system
 * media library. Most save methods decode a file or take a Bitmap, compress it to JPEG through a
 * FileOutputStream and report success as a boolean. saveBitmap and the byte-array saveImage name a
 * new file by the current time, write it, then hand its path to insertToDB. insertToDB copies the
 * file into MediaStore on Android 10 and later, and on older versions inserts a media row by path
 * and broadcasts a scan request. getLatestThumbBitmap reads back the newest gallery image as a
 * thumbnail.
 */
package com.pelrorel.watch_app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.common.lib.utils.FileUtils;
import com.common.lib.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    private final String TAG = getClass().getSimpleName();

    /**
     * 将图片文件解码为 Bitmap
     * @param picFile  图片文件，为空时返回 null
     */
    public Bitmap getBitMap(File picFile) {
        if (picFile == null) {
            return  null;
        }
        // Default options decode at full size; decodeFile returns null when the file is missing or
        // not a decodable image, and callers treat that null as failure.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bmp = BitmapFactory.decodeFile(picFile.getAbsolutePath(), opts);
        return bmp;
    }

    public boolean scaleAndSave(File saveFile) {
        if (saveFile == null) {
            return false;
        }
        // Reads and later overwrites the same file, so a failed write can leave the original
        // truncated.
        Bitmap bmp = getBitMap(saveFile);
        if (bmp == null) {
            return false;
        }
        double width = bmp.getWidth();
        double height = bmp.getHeight();
        double realValSize = Math.max(width,height);
        double targetSize = 300;
        // Only JPEG quality changes, never pixel size. Example: 1200x800 gives longest side 1200,
        // and 300 / 1200 * 100 gives quality 25.
        double bili = (targetSize / realValSize) * 100;
        Log.e(TAG,"图片的宽:" + width + ",图片的高:" + height + ",图片的分辨率:" + (width * height) + ",压缩质量:" + (int) bili);
        try {
            FileOutputStream out = new FileOutputStream(saveFile);
            // Images whose longest side is 300 or less keep quality 100; otherwise the ratio would
            // exceed 100, for example 150 for a 200-pixel side.
            bili = realValSize > targetSize ? bili : 100;
            bmp.compress(Bitmap.CompressFormat.JPEG, (int)bili, out);
            out.flush();
            out.close();
            Log.e(TAG, "保存成功");
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "保存失败:" + e.getMessage());
            return  false;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "保存失败:" + e.getMessage() + "!!!!");
            return false;
        }
    }

    /**
     * 保存图像到指定的路径
     */
    public boolean saveImage(File saveFile, Bitmap bmp) {

        if (bmp == null || saveFile == null) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(saveFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decodes and re-encodes rather than copying bytes, so any format BitmapFactory reads is
     * written out as a quality-100 JPEG.
     */
    public boolean copyImage(String sourcePath, File targetFile) {
        if (targetFile == null) {
            return false;
        }
        File saveFile = new File(sourcePath);
        Bitmap bmp = getBitMap(saveFile);
        if (bmp == null) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(targetFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 处理旋转后的图片
     * @param originalBitmap 原图
     * @param degree 旋转角度，可正可负
     * @return 旋转后的图片
     */
    public  Bitmap rotateBitmap(Bitmap originalBitmap, int degree, boolean mirror
            , boolean needRecycle) {
        // Rotation is applied first, then mirroring, so the horizontal flip acts on the already
        // rotated image.
        Matrix matrix = new Matrix();
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        if (mirror) {
            matrix.postScale(-1,1);
        }
        // Filtering is off, so scaled or rotated pixels are not smoothed.
        Bitmap rotaBitmap = Bitmap.createBitmap(originalBitmap,0,0, originalBitmap.getWidth(),
                originalBitmap.getHeight(),matrix,false);
        if(needRecycle)
        {
            // Recycling frees the source pixels; the caller must not use originalBitmap
            // afterwards.
            originalBitmap.recycle();
        }
        return rotaBitmap;
    }

    public String saveBitmap(Bitmap b,Context context){

        //图片名
        String dateFormat = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        File file=FileUtils.createFile(dateFormat+".jpg",context);
        FileOutputStream fos;
        boolean res=false;
        try {
            fos = new FileOutputStream(file);
            res=b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // The image is registered with the media library only when compress reports success.
            if(res){
                insertToDB(file.getAbsolutePath(),context);
            }
        } catch (IOException e) {
            LogUtils.e(TAG,"保存图片报错:"+e.getLocalizedMessage());
            e.printStackTrace();
        }
        // An empty string, not null, signals failure to the caller.
        return res? file.getAbsolutePath() : "";
    }



    /**
     * Writes the bytes exactly as given, without decoding, so data must already hold encoded JPEG
     * content.
     */
    public void saveImage(byte[] data, Context context) {
        String pictureName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        File file = FileUtils.createFile(pictureName+".jpg",context);
        Log.d(TAG,"saveImage. filepath: " + file.getAbsolutePath());
        FileOutputStream out = null ;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            out.close();
            insertToDB(file.getAbsolutePath(),context);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * fileName must be a full path; the part after the last '/' becomes the display name, and a
     * path with no '/' is used whole, since lastIndexOf gives -1 and the substring starts at 0.
     */
    public void insertToDB(String fileName, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues newValues = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            newValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName.substring(fileName.lastIndexOf("/")+1,fileName.length()));
            newValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING=1 hides the new entry from other apps until the copy below finishes and
            // the flag is reset to 0.
            newValues.put(MediaStore.Images.Media.IS_PENDING, 1);
            newValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            newValues.put(MediaStore.Images.Media.TITLE,fileName.substring(fileName.lastIndexOf("/")+1));
            newValues.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg");
            android.net.Uri newUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newValues);
            if (newUri == null) return;
            try {
                OutputStream output = context.getContentResolver().openOutputStream(newUri);
                FileUtils.saveFile(fileName,output);
                newValues.clear();
                newValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(newUri, newValues, null,null);
            } catch (IOException e) {
                e.printStackTrace();
                // If copying fails, the half-created row is removed so no empty entry remains in
                // the gallery.
                resolver.delete(newUri, null, null);
            }
        }else {
            // Three listed device models skip the direct row insert and rely only on the scan
            // broadcast below.
            if(!"HMA-AL00".equalsIgnoreCase(android.os.Build.MODEL) && !"MHA-AL00".equalsIgnoreCase(android.os.Build.MODEL)
                    && !"MI 6".equalsIgnoreCase(android.os.Build.MODEL)) {
                ContentValues values=new ContentValues();
                values.put(MediaStore.Images.Media.DATA,fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg");
                // 保存文件到媒体数据库
                if (context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values) == null) {
                    try {
                        MediaStore.Images.Media.insertImage(context.getContentResolver(),fileName,null,null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                values.clear();
            }
            // 最后通知图库更新
            Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file=new File(fileName);
            Uri uri=Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Only the row ID is projected, which is why the query result is read from column 0.
     */
    private final static String[] STORE_IMAGES = {
            MediaStore.Images.Media._ID
    };

    public Bitmap getLatestThumbBitmap(Context context) {

        Bitmap originalBitmap = null;
        try {
            // Rows are sorted by DATE_MODIFIED, newest first, so the first row is the most
            // recently modified image.
            Cursor cursor = MediaStore.Images.Media.query(context
                            .getApplicationContext().getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor.moveToFirst()) {
                long imageId = cursor.getLong(0);


                // MICRO_KIND requests the smallest thumbnail size.
                originalBitmap = MediaStore.Images.Thumbnails
                        .getThumbnail(context.getApplicationContext()
                                        .getContentResolver(), imageId,
                                MediaStore.Images.Thumbnails.MICRO_KIND, null);

            }
            cursor.close();
            if (originalBitmap == null) {
                Log.e(TAG,"读取的图片不存在");
            }

        } catch (Exception e) {
            Log.e(TAG,"获取缩略图异常:" + e.getMessage());
        }
        return originalBitmap;
    }
}
