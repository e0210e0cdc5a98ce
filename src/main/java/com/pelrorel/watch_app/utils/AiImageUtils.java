/*
 * Turns the image file named by the AI dial data into a watch-dial packet and hands it to the
 * listener. createImage builds the background: it decodes the file, scales and crops it to the
 * screen size from ImageInfo (with defaults), then masks it to rounded corners or a circle. The
 * bitmap is queued, and packageData drains the queue recursively, converting each bitmap to RGB565
 * and appending it after a 2048-byte header. The packet ends with a four-byte trailer. All drawing
 * reuses one Paint, so each step that sets a transfer mode clears it afterwards.
 */
package com.pelrorel.watch_app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.watch_app.ai.AiDialNet;
import com.pelrorel.watch_app.ai.ImageInfo;
import com.pelrorel.watch_app.api.AiDialListener;
import com.example.custom_dial.ImageTransformUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class AiImageUtils {
    final String TAG = getClass().getSimpleName();

    //背景图信息
    ImageInfo imageInfo;
    /**
     * Gets the finished packet, or null when no background could be built; calls are skipped while
     * it is null.
     */
    AiDialListener aiDialListener;

    //屏幕的宽高
    int screenWidth = 390;
    /**
     * Screen, corner and preview sizes start at these defaults, and createBackImage replaces them
     * from ImageInfo whenever it is non-null.
     */
    int screenHigh = 450;
    //圆角大小以及形状，0=方角，1=圆角
    int corder = 64, shape = 0;
    //预览图大小
    int previewWidth = 206, previewHigh = 239;
    //Bitmap解析的第一个参数
    BitmapFactory.Options options;
    //表盘数据列表
    Queue<ImageContent> imageList;
    //最后传输的数据
    byte[] packageByte;
    //最后的一个结束标志
    final byte[] endBytes = new byte[]{0x45, 0x41, 0x4f, 0x4b};
    /**
     * Shared by every drawing step; the first shape drawn with it, before SRC_IN is set, acts as
     * the opaque mask that the bitmap is then clipped to.
     */
    Paint mPaint;
    //AI表盘网络数据
    AiDialNet aiDialNet;

    /**
     * Only stores and logs the info; sizes are not read from it until createBackImage runs.
     */
    public AiImageUtils(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        Log.i(TAG, "ImageInfo:" + new Gson().toJson(this.imageInfo));
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setAiDialNet(AiDialNet aiDialNet) {
        this.aiDialNet = aiDialNet;
    }

    public void setAiDialListener(AiDialListener aiDialListener) {
        this.aiDialListener = aiDialListener;
    }

    /**
     * Needs setAiDialNet first, otherwise createBackImage returns null and the listener gets null.
     */
    public void createImage() {
        //背景图
        Bitmap backBitmap = createBackImage();
        if (backBitmap == null) {
            if (aiDialListener != null) {
                aiDialListener.aiDialData(null);
            }
            return;
        }
        Log.i(TAG, "背景图大小：" + backBitmap.getWidth() + "x" + backBitmap.getHeight());
        // The header starts as 2048 zero bytes, and packageData writes each image's length into
        // fixed slots inside it.
        packageByte = new byte[2048];
        // Capacity 1 holds just the background; add throws IllegalStateException if a second item
        // is queued.
        imageList = new ArrayBlockingQueue<>(1);
        //添加背景图
        imageList.add(new ImageContent(backBitmap, -1));
        //开始压缩
        packageData();
    }

    /**
     * Returns null when the path is empty, the file is missing or not a regular file, or decoding
     * fails.
     */
    private Bitmap createBackImage() {
        if (aiDialNet == null || TextUtils.isEmpty(aiDialNet.image)) {
            return null;
        }
        Log.i(TAG, "背景图地址：" + aiDialNet.image);
        File file = new File(aiDialNet.image);
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        if (options == null) {
            options = new BitmapFactory.Options();
            // Turns off density scaling so the decoded bitmap keeps the file's pixel size.
            options.inScaled = false;
        }
        //定义背景
        Bitmap mBackgroundBitmap = BitmapFactory.decodeFile(aiDialNet.image, options);
        if (mBackgroundBitmap == null) return null;
        //移除在使用过的画笔效果
        mPaint.setXfermode(null);
        mPaint.setColorFilter(null);
        // A zero or negative value from the info falls back to the default; any imageShape above 0
        // picks the circle.
        if (imageInfo != null) {
            //屏幕的宽高
            screenWidth = imageInfo.imageWidth <= 0 ? 390 : imageInfo.imageWidth;
            screenHigh = imageInfo.imageHigh <= 0 ? 450 : imageInfo.imageHigh;
            //四个角的圆角大小以及形状，0=方角，1=圆角
            corder = imageInfo.roundCorner <= 0 ? 64 : imageInfo.roundCorner;
            shape = imageInfo.imageShape > 0 ? 1 : 0;
            //预览图大小
            previewWidth = imageInfo.previewWidth <= 0 ? 206 : imageInfo.previewWidth;
            previewHigh = imageInfo.previewHigh <= 0 ? 239 : imageInfo.previewHigh;
        }
        //定义背景图大小
        //先将图片尺寸填充为要显示的尺寸
        Bitmap newBitmap = createFitSizeBitmap(mBackgroundBitmap, screenWidth, screenHigh);
        //回收
        if (!mBackgroundBitmap.isRecycled())
            mBackgroundBitmap.recycle();
        //再判断是否要将其设置为圆角或者圆形
        if (newBitmap == null) return null;
        // Only the masked copy is returned; the fitted bitmap is recycled right after.
        Bitmap mBackImage = convertBitmapShape(newBitmap, shape, corder);
        //释放资源
        newBitmap.recycle();
        return mBackImage;
    }


    /**
     * 生成预览图
     */
    private Bitmap createThumbnail(Bitmap nowBitmap) {
        // Shape 0 scales the image to the preview size and clips it with a rounded rectangle of
        // radius corder; any other shape gives a corder*2 square clipped to a circle of radius
        // corder, e.g. 128x128 for the default 64.
        if (nowBitmap == null) return null;
        Bitmap newBitmap = null, mThumbnail;
        // Each branch first draws a scaled copy, then draws that copy through a shape mask, and
        // recycles the copy.
        if (shape == 0) {
            //绘制预览图
            //1.先按照要绘制的大小，生成一份
            Bitmap reBitmap = Bitmap.createBitmap(previewWidth, previewHigh, nowBitmap.getConfig());
            //将背景图绘制到指定大小
            Canvas recivas = new Canvas(reBitmap);
            //缩放背景图
            Rect mReRect = new Rect(0, 0, previewWidth, previewHigh);
            //传入的起始位置
            Rect mRect = new Rect(0, 0, nowBitmap.getWidth(), nowBitmap.getHeight());
            // Stretches the whole source into the target rectangle, so the aspect ratio is not
            // kept.
            recivas.drawBitmap(nowBitmap, mRect, mReRect, mPaint);

            //2.再创建绘制画布
            newBitmap = Bitmap.createBitmap(reBitmap.getWidth(), reBitmap.getHeight(), nowBitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            RectF rectf = new RectF(mReRect);
            //先绘制圆角矩形，再绘制背景图
            canvas.drawRoundRect(rectf, corder, corder, mPaint);
            //绘制背景图
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // With SRC_IN, only pixels inside the rounded rectangle drawn just before survive.
            canvas.drawBitmap(reBitmap, null, mReRect, mPaint);
            reBitmap.recycle();
        } else {
            //绘制预览图
            //1.先按照要绘制的大小，生成一份
            Bitmap reBitmap = Bitmap.createBitmap(corder * 2, corder * 2, nowBitmap.getConfig());
            //将背景图绘制到指定大小
            Canvas recivas = new Canvas(reBitmap);
            //缩放背景图
            Rect mReRect = new Rect(0, 0, corder * 2, corder * 2);
            //传入的起始位置
            Rect mRect = new Rect(0, 0, nowBitmap.getWidth(), nowBitmap.getHeight());
            // The whole source is squeezed into the circle's bounding square before masking.
            recivas.drawBitmap(nowBitmap, mRect, mReRect, mPaint);

            //2.再创建绘制画布
            newBitmap = Bitmap.createBitmap(corder * 2, corder * 2, nowBitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            //先绘制圆形，再绘制背景图
            canvas.drawCircle(corder, corder, corder, mPaint);
            //绘制背景图
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            //绘制背景图
            canvas.drawBitmap(reBitmap, 0, 0, mPaint);
            // The transfer mode is cleared after the branch so later draws are not clipped.
            reBitmap.recycle();
        }
        //移除在使用过的画笔效果
        mPaint.setXfermode(null);
        mThumbnail = newBitmap;
        return mThumbnail;
    }

    /**
     * Scales up only when either side is smaller than the target, then copies the top-left w x h
     * region, so oversized images are cropped rather than shrunk.
     */
    private Bitmap createFitSizeBitmap(Bitmap bitmap, int w, int h) {
        if (bitmap == null) return null;
        //原始的尺寸
        int oldW = bitmap.getWidth();
        int oldH = bitmap.getHeight();
        Log.i(TAG, "图片的宽：" + oldW + ",高：" + oldH + ",屏幕的宽：" + w + ",屏幕的高：" + h);
        // A 300x400 image for a 390x450 screen gives wScale 1.3 and hScale 1.125; the larger
        // factor, 1.3, yields 390x520, which covers both sides.
        if (oldW < w || oldH < h) {
            //成比例的填充短的一边
            float wScale = 1.0f * w / oldW;
            float hScale = 1.0f * h / oldH;
            float scaleW = Math.max(wScale, hScale);
            int newW = (int) (oldW * scaleW);
            int newH = (int) (oldH * scaleW);
            bitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, false);
        }
        Log.i(TAG, "缩放之后的图片大小：" + bitmap.getWidth() + "x" + bitmap.getHeight());
        //再裁切成想要的尺寸，返回一个新的bitmap
        Bitmap newSizeBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());
        Rect dst = new Rect(0, 0, w, h);
        //创建画布
        Canvas canvas = new Canvas(newSizeBitmap);
        // Using the same rect as source and destination copies pixels 1:1 from the top-left
        // corner.
        canvas.drawBitmap(bitmap, dst, dst, mPaint);
        //释放资源
        bitmap.recycle();
        // The input, or its scaled copy, is recycled before this returns; this is why the caller
        // checks isRecycled before recycling the decoded bitmap.
        return newSizeBitmap;
    }

    /**
     * Shape 0 keeps the full size with corners of radius corder. Otherwise the result is min(w, h)
     * square, with the circle and the image both centred on it.
     */
    private Bitmap convertBitmapShape(Bitmap bitmap, int shape, int corder) {
        // Both branches produce an ARGB_8888 result so that the area outside the mask stays
        // transparent.
        Log.i(TAG, "图片变圆角或者方角");
        if (bitmap == null) return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Rect dst;
        Bitmap newBitmap;
        if (shape == 0) {
            newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            dst = new Rect(0, 0, w, h);
            RectF rectF = new RectF(dst);
            //先绘制圆角矩形，再绘制背景图
            canvas.drawRoundRect(rectF, corder, corder, mPaint);
            //绘制背景图
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // SRC_IN keeps the image only where the rounded rectangle was painted.
            canvas.drawBitmap(bitmap, dst, dst, mPaint);
        } else {
            //图片宽高大小取最小值
            float size = Math.min(w, h);
            int imgSize = (int) size;
            newBitmap = Bitmap.createBitmap(imgSize, imgSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            //先绘制圆形，再绘制背景图
            canvas.drawCircle(size / 2, size / 2, size / 2, mPaint);
            //绘制背景图
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Negative offsets shift the wider or taller side so its centre lines up with the
            // square, e.g. w=390 and h=450 give size 390 and offsets 0 and -30.
            canvas.drawBitmap(bitmap, (size - w) / 2, (size - h) / 2, mPaint);
        }
        //移除在使用过的画笔效果
        mPaint.setXfermode(null);
        return newBitmap;
    }


    /**
     * 表盘图片转换
     */
    private void packageData() {
        //开始转换
        Log.i(TAG, "封装数据");
        // Once the queue is empty, the four end bytes are appended and the full packet goes to the
        // listener; every item recurses once, so the call depth is the queue size plus one.
        if (imageList == null || imageList.isEmpty()) {
            //完成转换，添加结束
            byte[] dataByte = new byte[packageByte.length + 4];
            System.arraycopy(packageByte, 0, dataByte, 0, packageByte.length);
            System.arraycopy(endBytes, 0, dataByte, packageByte.length, endBytes.length);
            packageByte = dataByte;
            if (aiDialListener != null) {
                aiDialListener.aiDialData(dataByte);
            }
            return;
        }
        // Each call removes one item, which guarantees that the recursion reaches the empty case.
        ImageContent mImageContent = imageList.poll();

        // Only watch types 0, 1 and 2 get image data; for any other type the item is dropped, and
        // the packet is just the empty header plus the end bytes.
        if (imageInfo.watchType == 0 || imageInfo.watchType == 1 || imageInfo.watchType == 2) {
            //开始转换，转换成565
            byte[] b565 = new ImageTransformUtils().imageConvertRgb565(mImageContent.bitmap, false, imageInfo.watchType, 0);

            if (b565 != null) {
                int groupLength = b565.length;
                //根据不同的类型，将数据添加上不同的位置上
                int index = (mImageContent.type + 1) * 4;
                // The length is stored little-endian, e.g. 175500 (0x02AD8C) is written as 8C AD
                // 02 00.
                packageByte[8 + index] = (byte) (groupLength & 0xFF);
                packageByte[8 + index + 1] = (byte) ((groupLength >> 8) & 0xFF);
                packageByte[8 + index + 2] = (byte) ((groupLength >> 16) & 0xFF);
                packageByte[8 + index + 3] = (byte) ((groupLength >> 24) & 0xFF);
                Log.i(TAG, "图片转换类型：" + mImageContent.type + ",转换之后的图片大小：" + groupLength);
                //拼接
                byte[] dataByte = new byte[packageByte.length + groupLength];
                System.arraycopy(packageByte, 0, dataByte, 0, packageByte.length);
                System.arraycopy(b565, 0, dataByte, packageByte.length, b565.length);
                //重置
                packageByte = dataByte;
            }
        }
        //重新执行
        packageData();
    }

    /**
     * Pairs a bitmap with the slot type that packageData uses to place its length in the header.
     */
    class ImageContent {
        public Bitmap bitmap;
        int type;

        public ImageContent(Bitmap bitmap, int type) {
            this.bitmap = bitmap;
            this.type = type;
        }
    }
}
