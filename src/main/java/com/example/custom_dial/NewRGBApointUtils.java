package com.example.custom_dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Builds the preview and the bin of a pointer dial. The bin has the same frame as the text dial's
 * (head, 8192-byte element table, image pool): the preview is the first image in the pool, the
 * background record sits at the start of the table, then the optional frame record, then one
 * record for each hand that is present (hour, minute, second).
 */
public class NewRGBApointUtils {
    final String TAG = getClass().getSimpleName();
    Context mContext;
    ImageTransformUtils imageTransformUtils;
    byte[] contentByte;
    byte[] imageDataByte;
    int isRGBAPlatforms;

    public NewRGBApointUtils(Context context, int isRGBAPlatforms) {
        mContext = context;
        imageTransformUtils = new ImageTransformUtils();
        this.isRGBAPlatforms = isRGBAPlatforms;
    }

    /**
     * Stretches the background and then the style image over the preview size, trimmed for the
     * platform, and masks the result to a circle or a rounded rectangle.
     */
    public Bitmap produceDialThumbnail(Bitmap bitmap, int imageWidth, int imageHeight, int radius, int screenType, Bitmap styleBitmap) {
        try {
            int width = 0;
            int height = 0;
            if (isRGBAPlatforms == 1) {
                width = imageWidth % 2;
                height = imageHeight % 2;
            } else if (isRGBAPlatforms == 2) {
                width = imageWidth % 4;
                height = imageHeight % 2;
            }
            Bitmap dialBg = Bitmap.createBitmap(imageWidth - width, imageHeight - height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dialBg);
            Rect dst = new Rect(0, 0, imageWidth - width, imageHeight - height);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), dst, new Paint());
            canvas.drawBitmap(styleBitmap, new Rect(0, 0, styleBitmap.getWidth(), styleBitmap.getHeight()), dst, new Paint());
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setAlpha(200);
            paint.setColor(Color.CYAN);
            Bitmap thump;
            //画圆型
            if (screenType == 1) {
                int w = Math.min(dialBg.getWidth(), dialBg.getHeight());
                thump = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(thump);
                c.drawCircle(w / 2, w / 2, w / 2, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                c.drawBitmap(dialBg, 0, 0, paint);
            } else {
                //圆角
                thump = Bitmap.createBitmap(dialBg.getWidth(), dialBg.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(thump);
                Rect rect = new Rect(0, 0, dialBg.getWidth(), dialBg.getHeight());
                c.drawRoundRect(new RectF(rect), radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                c.drawBitmap(dialBg, null, rect, paint);
            }
            dialBg.recycle();
            return thump;
        } catch (Exception e) {
            Log.e(TAG, "绘制异常:" + e.getMessage());
        }
        return null;
    }

    /**
     * A missing parameter set or background reports null to the callback straight away, without
     * starting the task.
     */
    public void produceDialBin(CustomPointDialParam mCustomDialParam, CustomDialCallback callback) {
        if (mCustomDialParam == null || mCustomDialParam.getBackBitmap() == null) {
            if (callback != null) {
                callback.dialPath(null);
            }
            return;
        }
        new DialCreate(callback).execute(mCustomDialParam);
    }

    /**
     * Drops the buffers; the caller's bitmaps are left alone. The instance cannot build again
     * after this, because the context and converter are gone.
     */
    public void destroy() {
        mContext = null;
        contentByte = null;
        imageDataByte = null;
        imageTransformUtils = null;
    }

    /**
     * Appends one converted image to the pool and returns its start offset in the pool.
     */
    private int addImage(Bitmap bitmap, boolean hasAlpha) {
        int offset = imageDataByte == null ? 0 : imageDataByte.length;
        byte[] picture = imageTransformUtils.imageConvertRgb565(bitmap, hasAlpha, isRGBAPlatforms, offset);
        if (imageDataByte == null) {
            imageDataByte = picture;
        } else {
            byte[] bb = new byte[imageDataByte.length + picture.length];
            System.arraycopy(imageDataByte, 0, bb, 0, imageDataByte.length);
            System.arraycopy(picture, 0, bb, imageDataByte.length, picture.length);
            imageDataByte = bb;
        }
        return offset;
    }

    /**
     * The 12-byte image record of the text dial: byte 0 is type 0x01, bytes 2-5 are x and y and
     * bytes 8-11 the pool offset, all low byte first. The image is centred on the screen.
     */
    private int addImageContent(Bitmap bitmap, int tablePos, int screenWidth, int screenHigh) {
        int offset = addImage(bitmap, true);
        int x = (screenWidth - bitmap.getWidth()) / 2;
        int y = (screenHigh - bitmap.getHeight()) / 2;
        byte[] info = new byte[12];
        info[0] = 0x01;
        info[2] = (byte) x;
        info[3] = (byte) (x >> 8);
        info[4] = (byte) y;
        info[5] = (byte) (y >> 8);
        putInt(info, 8, offset);
        System.arraycopy(info, 0, contentByte, tablePos, info.length);
        return tablePos + info.length;
    }

    /**
     * A 24-byte hand record, as the watch's element table holds hands: byte 0 is type 0x02, byte 1
     * the element id (1 hour, 2 minute, 3 second), bytes 2-5 the image's x and y at twelve o'clock
     * (centred horizontally, its top at the given offset), bytes 8-11 the pool offset, bytes 12-15
     * the image's width and height, bytes 18-19 the sweep of 360 degrees and bytes 20-23 the turning
     * point inside the image, which is the screen centre. All values are low byte first.
     */
    private int addPointContent(Bitmap bitmap, int elementId, int top, int tablePos, int screenWidth, int screenHigh) {
        if (bitmap == null) {
            return tablePos;
        }
        int offset = addImage(bitmap, true);
        int x = (screenWidth - bitmap.getWidth()) / 2;
        int pivotX = bitmap.getWidth() / 2;
        int pivotY = screenHigh / 2 - top;
        byte[] info = new byte[24];
        info[0] = 0x02;
        info[1] = (byte) elementId;
        info[2] = (byte) x;
        info[3] = (byte) (x >> 8);
        info[4] = (byte) top;
        info[5] = (byte) (top >> 8);
        putInt(info, 8, offset);
        info[12] = (byte) bitmap.getWidth();
        info[13] = (byte) (bitmap.getWidth() >> 8);
        info[14] = (byte) bitmap.getHeight();
        info[15] = (byte) (bitmap.getHeight() >> 8);
        info[18] = (byte) 360;
        info[19] = (byte) (360 >> 8);
        info[20] = (byte) pivotX;
        info[21] = (byte) (pivotX >> 8);
        info[22] = (byte) pivotY;
        info[23] = (byte) (pivotY >> 8);
        System.arraycopy(info, 0, contentByte, tablePos, info.length);
        return tablePos + info.length;
    }

    private void putInt(byte[] dst, int pos, int value) {
        dst[pos] = (byte) value;
        dst[pos + 1] = (byte) (value >> 8);
        dst[pos + 2] = (byte) (value >> 16);
        dst[pos + 3] = (byte) (value >> 24);
    }

    /**
     * Masks the background to a circle whose diameter is the shorter screen side, trimmed for the
     * platform. The image is drawn unscaled from the top-left.
     */
    private Bitmap getCircleBitmap(Bitmap bitmap, int backWidth, int backHeight) {
        try {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setAlpha(200);
            paint.setColor(Color.CYAN);
            int min = Math.min(backWidth, backHeight);
            int width = 0;
            int height = 0;
            if (isRGBAPlatforms == 1) {
                width = min % 2;
                height = min % 2;
            } else if (isRGBAPlatforms == 2) {
                width = min % 4;
                height = min % 2;
            }
            Bitmap thump = Bitmap.createBitmap(min - width, min - height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(thump);
            c.drawCircle((min - width) / 2, (min - height) / 2, (min - width) / 2, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(bitmap, 0, 0, paint);
            return thump;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Masks the background to a rounded rectangle the size of the trimmed screen. The image is
     * scaled to fill it.
     */
    private Bitmap getRadiusBitmap(Bitmap bitmap, int backWidth, int backHeight, int radius) {
        try {
            int width = 0;
            int height = 0;
            if (isRGBAPlatforms == 1) {
                width = backWidth % 2;
                height = backHeight % 2;
            } else if (isRGBAPlatforms == 2) {
                width = backWidth % 4;
                height = backHeight % 2;
            }
            Bitmap thump = Bitmap.createBitmap(backWidth - width, backHeight - height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(thump);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setAlpha(200);
            paint.setColor(Color.CYAN);
            Rect rect = new Rect(0, 0, thump.getWidth(), thump.getHeight());
            c.drawRoundRect(new RectF(rect), radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(bitmap, null, rect, paint);
            return thump;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The existing file is deleted first, so the stream writes a fresh file.
     */
    private void writeFile(byte[] btxt, String binPath) throws Exception {
        File file = new File(binPath);
        if (file.exists()) {
            file.delete();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(btxt);
            out.flush();
        } finally {
            out.close();
        }
    }

    private class DialCreate extends AsyncTask<CustomPointDialParam, Void, String> {
        CustomDialCallback customDialCallback;

        public DialCreate(CustomDialCallback customDialCallback) {
            this.customDialCallback = customDialCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Every build starts with a zeroed element table and an empty image pool; only one
            // build per instance may run at a time.
            contentByte = new byte[8192];
            imageDataByte = null;
        }

        @Override
        protected String doInBackground(CustomPointDialParam... params) {
            try {
            CustomPointDialParam cdp = params[0];
            long startTime = System.currentTimeMillis();
            int screenWidth = cdp.getScreenWidth();
            int screenHigh = cdp.getScreenHigh();
            //表盘背景
            Bitmap back;
            if (cdp.getScreenType() == 1) {//圆形
                back = getCircleBitmap(cdp.getBackBitmap(), screenWidth, screenHigh);
            } else {//圆角
                back = getRadiusBitmap(cdp.getBackBitmap(), screenWidth, screenHigh, cdp.getCornerRadius());
            }
            if (back == null) {
                return null;
            }
            cdp.setBackBitmap(back);
            // The preview goes into the pool first, at offset 0.
            if (cdp.getPreviewBitmap() != null) {
                addImage(cdp.getPreviewBitmap(), false);
            }
            int tablePos = addImageContent(back, 0, screenWidth, screenHigh);
            if (cdp.getFrameBitmap() != null) {
                tablePos = addImageContent(cdp.getFrameBitmap(), tablePos, screenWidth, screenHigh);
            }
            tablePos = addPointContent(cdp.getHourBitmap(), 1, cdp.gethTop(), tablePos, screenWidth, screenHigh);
            tablePos = addPointContent(cdp.getMinuteBitmap(), 2, cdp.getmTop(), tablePos, screenWidth, screenHigh);
            addPointContent(cdp.getSecondBitmap(), 3, cdp.getsTop(), tablePos, screenWidth, screenHigh);
            //组装bin文件
            byte[] headerInfo = new ImageHeadUtils().getFixHeaderInfo(isRGBAPlatforms, ImageHeadUtils.DataType.timePoint);
            byte[] dialByte = new byte[headerInfo.length + contentByte.length + imageDataByte.length];
            System.arraycopy(headerInfo, 0, dialByte, 0, headerInfo.length);
            System.arraycopy(contentByte, 0, dialByte, headerInfo.length, contentByte.length);
            System.arraycopy(imageDataByte, 0, dialByte, headerInfo.length + contentByte.length, imageDataByte.length);
            imageDataByte = null;
            contentByte = null;
            String binPath = mContext.getCacheDir().getAbsolutePath() + "/dial.bin";
            try {
                writeFile(dialByte, binPath);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            Log.e(TAG, " 处理数据完成耗时 " + (System.currentTimeMillis() - startTime) + " 豪秒");
            return binPath;
            } catch (NullPointerException e) {
                // The instance was destroyed while the build was running.
                Log.e(TAG, "build stopped: " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (customDialCallback != null) {
                customDialCallback.dialPath(s);
            }
        }
    }
}
