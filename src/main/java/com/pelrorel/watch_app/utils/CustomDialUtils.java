package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表盘
 */
public class CustomDialUtils {

    /**
     * Tag for Log calls, taken from the runtime class name.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Must be allocated by initContainer before any add or convert method runs, because they all
     * copy into it with System.arraycopy and a null target throws.
     */
    byte[] contentByte; // 整个表盘的Json数据
    /**
     * Grows by one RGB565 image per add call. Each record stores the length this array had before
     * its image was appended, so the order of the add calls fixes every offset.
     */
    byte[] imageDataByte; // 所有图片数据

    /**
     * 获取缩略图
     *
     * @return byte[]
     * 此方法是将表盘背景图作为缩略图
     */
    public byte[] get565Thumbnail(Bitmap mbackDrawable) {
        byte[] thumbByte;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        thumbByte = new ImageTransformUtils().imageConvertRgb565(mbackDrawable, true);
        if (imageDataByte == null) {
            imageDataByte = thumbByte;
        }

        return thumbByte;
    }

    /**
     * Resets the record buffer to 8 KiB of zeros. Call it first and once per dial, since all
     * records are written at fixed positions into this one array.
     */
    public void initContainer() {
        contentByte = new byte[8 * 1024];
    }

    // 时钟图片
    public List<byte[]> addTimeHigh(Context context, int[] resIds, Bitmap mBackDrawable, int screenWidth, BitmapFactory.Options opts,
                                    byte[] jsonContent) {
        Bitmap tempDrawable;
        byte[] offset = new byte[120]; // 每张图片的偏移量，4字节一组
        byte[] jsonBytes = null;
        for (int i = 0; i < resIds.length; i++) {
            tempDrawable = BitmapFactory.decodeResource(context.getResources(), resIds[i], opts);
            // Only the first image's width is used for the layout, so all digit images are
            // expected to be the same width.
            if (i == 0) {
                jsonBytes = getTimeHighContent(tempDrawable.getWidth(), mBackDrawable.getWidth(), screenWidth);
            }

            byte[] imageByte = new ImageTransformUtils().imageConvertRgb565(tempDrawable, true);
            byte[] tempByte;
            // The first image of an empty store starts at offset 0. After that, each image starts
            // at the current store length.
            if (imageDataByte == null) {
                offset[i * 4] = (byte) ((0) & 0xfffffff);
                offset[i * 4 + 1] = (byte) (((0) & 0xfffffff) >> 8);
                offset[i * 4 + 2] = (byte) (((0) & 0xfffffff) >> 16);
                offset[i * 4 + 3] = (byte) (((0) & 0xfffffff) >> 24);
                imageDataByte = imageByte;
            } else {
                // The 0xfffffff mask keeps the low 28 bits and has no effect on lengths below
                // 268435456. The four bytes are written little-endian: a length of 0x012C00 gives
                // 00, 2C, 01, 00.
                offset[i * 4] = (byte) ((imageDataByte.length) & 0xfffffff);
                offset[i * 4 + 1] = (byte) (((imageDataByte.length) & 0xfffffff) >> 8);
                offset[i * 4 + 2] = (byte) (((imageDataByte.length) & 0xfffffff) >> 16);
                offset[i * 4 + 3] = (byte) (((imageDataByte.length) & 0xfffffff) >> 24);
                tempByte = new byte[imageDataByte.length + imageByte.length];
                System.arraycopy(imageDataByte, 0, tempByte, 0, imageDataByte.length);
                System.arraycopy(imageByte, 0, tempByte, imageDataByte.length, imageByte.length);
                imageDataByte = tempByte;
            }
        }

        // The offset table fills record bytes 8 to 127 (8 + 120), leaving bytes 128 to 131.
        // jsonBytes is null if resIds is empty, and this copy then throws.
        System.arraycopy(offset, 0, jsonBytes, 8, offset.length);
        System.arraycopy(jsonBytes, 0, contentByte, jsonContent.length, jsonBytes.length);
        List<byte[]> container = new ArrayList<byte[]>();
        container.add(jsonBytes);
        container.add(offset);
        return container;
    }

    /**
     * Builds the 132-byte record for the hour tens digit: bytes 0 and 1 hold the type, bytes 2 and
     * 3 the x position, and bytes 4 and 5 the group value 0x14.
     */
    private byte[] getTimeHighContent(int imageWidth, int bgWidth, int screenWidth) {
        byte[] contentBytes = new byte[132];
        byte[] position = new byte[2];
        byte[] groupCount;

        contentBytes[0] = 0x06;
        contentBytes[1] = 0x01;
        // Four digits plus the middle image are centred on the screen, and this first digit starts
        // at the left margin. With screenWidth 240, imageWidth 40 and bgWidth 40 the result is
        // (240 - 160 - 40) / 2 = 20. Only the low 16 bits are kept, so a negative result wraps.
        position[0] = (byte) ((screenWidth - imageWidth * 4 - bgWidth) / 2);
        position[1] = (byte) (((screenWidth - imageWidth * 4 - bgWidth) / 2) >> 8);
        groupCount = new byte[]{(byte) 0x14, (byte) (0x14 >> 8)};

        System.arraycopy(position, 0, contentBytes, 2, position.length);
        System.arraycopy(groupCount, 0, contentBytes, 4, groupCount.length);

        return contentBytes;
    }

    /**
     * Builds the hour units-digit record from the first image's width. It writes imageCount so
     * that it ends at record byte 128, then places the record in the buffer at imageSize.length +
     * offset.length. No images are appended here.
     */
    public byte[] addTimeLow(Context context, int[] resIds, Bitmap mBackDrawable, int screenWidth, BitmapFactory.Options opts,
                             byte[] imageSize, byte[] offset, byte[] imageCount) {
        byte[] jsonBytes = null;
        Bitmap tempDrawable;

        if (resIds.length > 0) {
            tempDrawable = BitmapFactory.decodeResource(context.getResources(), resIds[0], opts);
            jsonBytes = getTimeLowContent(tempDrawable.getWidth(), mBackDrawable.getWidth(), screenWidth);
        }

        // jsonBytes stays null when resIds is empty, so at least one resource id is required.
        System.arraycopy(imageCount, 0, jsonBytes, 128 - imageCount.length, imageCount.length);
        System.arraycopy(jsonBytes, 0, contentByte, imageSize.length + offset.length, jsonBytes.length);

        return jsonBytes;
    }

    private byte[] getTimeLowContent(int imageWidth, int bgWidth, int screenWidth) {
        byte[] contentBytes = new byte[132];
        byte[] position = new byte[2];
        byte[] groupCount;

        contentBytes[0] = 0x06;
        contentBytes[1] = 0x02;
        // One digit width to the right of the hour tens digit. With the numbers in the example
        // above this is 40 + 20 = 60.
        position[0] = (byte) (imageWidth + (screenWidth - imageWidth * 4 - bgWidth) / 2);
        position[1] = (byte) ((imageWidth + (screenWidth - imageWidth * 4 - bgWidth) / 2) >> 8);
        groupCount = new byte[]{(byte) 0x14, (byte) (0x14 >> 8)};

        System.arraycopy(position, 0, contentBytes, 2, position.length);
        System.arraycopy(groupCount, 0, contentBytes, 4, groupCount.length);

        return contentBytes;
    }

    /**
     * Writes the 12-byte colon record and then appends the colon image. The offset stored in the
     * record is the store length taken before the append, so it points at the colon image.
     */
    public byte[] addColon(
            Context context, int[] resIds,
            Bitmap mColonDrawable, int screenWidth,
            BitmapFactory.Options opts, byte[] imageSize,
            byte[] imageCount, byte[] offset) {
        Bitmap tempDrawable;
        byte[] jsonBytes;
        byte[] tempByte;
        byte[] colonImageByte = new ImageTransformUtils().imageConvertRgb565(mColonDrawable, true);

        if (imageDataByte == null) {
            Log.e(TAG, "imageDataByte不存在");
        }
        tempDrawable = BitmapFactory.decodeResource(context.getResources(), resIds[0], opts);
        // imageDataByte.length is read here, so image data must already exist even though the null
        // case is handled further down.
        jsonBytes = getColonContent(mColonDrawable.getWidth(), tempDrawable.getWidth(), imageDataByte.length, screenWidth);

        System.arraycopy(jsonBytes, 0, contentByte, imageSize.length + offset.length + imageCount.length, jsonBytes.length);

        if (imageDataByte == null) {
            imageDataByte = colonImageByte;
        } else {
            tempByte = new byte[imageDataByte.length + colonImageByte.length];
            System.arraycopy(imageDataByte, 0, tempByte, 0, imageDataByte.length);
            System.arraycopy(colonImageByte, 0, tempByte, imageDataByte.length, colonImageByte.length);
            imageDataByte = tempByte;
        }

        return jsonBytes;
    }

    /**
     * Builds the 12-byte colon record: type 0x01 in byte 0, position in bytes 2 and 3, 0x14 in
     * bytes 4 and 5, and the image offset as 4 little-endian bytes at byte 8.
     */
    private byte[] getColonContent(int colonWidth, int imageWidth, int imageSize, int screenWidth) {
        byte[] contentBytes = new byte[12];
        byte[] position = new byte[2];
        byte[] imageCount = new byte[4];

        contentBytes[0] = 0x01;

        position[0] = (byte) (imageWidth * 2 + (screenWidth - imageWidth * 4 - colonWidth) / 2);
        position[1] = (byte) ((imageWidth * 2 + (screenWidth - imageWidth * 4 - colonWidth) / 2) >> 8);

        contentBytes[4] = (byte) 0x14;
        contentBytes[5] = (byte) (0x14 >> 8);

        imageCount[0] = (byte) imageSize;
        imageCount[1] = (byte) (imageSize >> 8);
        imageCount[2] = (byte) (imageSize >> 16);
        imageCount[3] = (byte) (imageSize >> 24);

        System.arraycopy(position, 0, contentBytes, 2, position.length);
        System.arraycopy(imageCount, 0, contentBytes, 8, imageCount.length);

        return contentBytes;
    }

    /**
     * Builds the minute tens-digit record, writes colonImageCount so that it ends at record byte
     * 128, and places the record after the four preceding blocks. No images are appended here.
     */
    public byte[] addMinuteHigh(
            Context context, int[] resIds,
            Bitmap mBackDrawable, int screenWidth,
            BitmapFactory.Options opts, byte[] imageSize,
            byte[] imageCount, byte[] offset,
            byte[] colonOffset, byte[] colonImageCount) {
        Bitmap tempDrawable;
        byte[] jsonBytes = null;
        if (resIds.length > 0) {
            tempDrawable = BitmapFactory.decodeResource(context.getResources(), resIds[0], opts);
            jsonBytes = getMinuteHighContent(tempDrawable.getWidth(), mBackDrawable.getWidth(), screenWidth);
        }

        System.arraycopy(colonImageCount, 0, jsonBytes, 128 - colonImageCount.length, colonImageCount.length);
        System.arraycopy(jsonBytes, 0, contentByte, imageSize.length + offset.length + imageCount.length + colonOffset.length, jsonBytes.length);

        return jsonBytes;
    }

    /**
     * Sits after two digit widths and the middle image. With the example numbers this is 80 + 40 +
     * 20 = 140.
     */
    private byte[] getMinuteHighContent(int imageWidth, int bgWidth, int screenWidth) {
        byte[] contentBytes = new byte[132];
        byte[] position = new byte[2];
        byte[] groupCount;

        contentBytes[0] = 0x06;
        contentBytes[1] = 0x03;
        position[0] = (byte) (imageWidth * 2 + bgWidth + (screenWidth - imageWidth * 4 - bgWidth) / 2);
        position[1] = (byte) ((imageWidth * 2 + bgWidth + (screenWidth - imageWidth * 4 - bgWidth) / 2) >> 8);
        // The cast applies before the shift, so the second byte is 0x14 >> 8, which is 0. That
        // matches the other records.
        groupCount = new byte[]{(byte) 0x14, (byte) (0x14) >> 8};

        System.arraycopy(position, 0, contentBytes, 2, position.length);
        System.arraycopy(groupCount, 0, contentBytes, 4, groupCount.length);

        return contentBytes;
    }

    /**
     * Same as addMinuteHigh for the minute units digit. It is placed after five preceding blocks,
     * and the last argument is written so that it ends at record byte 128.
     */
    public byte[] addMinuteLow(
            Context context, int[] resIds,
            Bitmap mBackDrawable, int screenWidth,
            BitmapFactory.Options opts, byte[] imageSize,
            byte[] imageCount, byte[] offset,
            byte[] colonOffset,
            byte[] colonImageCount,
            byte[] muniteHighImageCount) {
        byte[] jsonBytes = null;
        Bitmap tempDrawable;
        if (resIds.length > 0) {
            tempDrawable = BitmapFactory.decodeResource(context.getResources(), resIds[0], opts);
            jsonBytes = getMinuteLowContent(tempDrawable.getWidth(), mBackDrawable.getWidth(), screenWidth);
        }

        System.arraycopy(muniteHighImageCount, 0, jsonBytes, 128 - muniteHighImageCount.length, muniteHighImageCount.length);
        System.arraycopy(jsonBytes, 0, contentByte,
                imageSize.length + offset.length + imageCount.length + colonOffset.length + colonImageCount.length,
                jsonBytes.length);

        return jsonBytes;
    }

    private byte[] getMinuteLowContent(int imageWidth, int bgWidth, int screenWidth) {
        byte[] contentBytes = new byte[132];
        byte[] position = new byte[2];
        byte[] groupCount;

        contentBytes[0] = 0x06;
        contentBytes[1] = 0x04;

        // Sits after three digit widths and the middle image. With the example numbers this is 120
        // + 40 + 20 = 180.
        position[0] = (byte) (imageWidth * 3 + bgWidth + (screenWidth - imageWidth * 4 - bgWidth) / 2);
        position[1] = (byte) ((imageWidth * 3 + bgWidth + (screenWidth - imageWidth * 4 - bgWidth) / 2) >> 8);
        groupCount = new byte[]{(byte) 0x14, (byte) (0x14 >> 8)};

        System.arraycopy(position, 0, contentBytes, 2, position.length);
        System.arraycopy(groupCount, 0, contentBytes, 4, groupCount.length);

        return contentBytes;
    }

    /**
     * Writes two 32-byte text records one after the other. The first has type 9 and the second
     * type 8, and the second starts 32 bytes after the first. Only screen widths 240, 356 and 368
     * write anything; any other width leaves the buffer untouched. isDay is checked only for 240.
     */
    public void addTxt(byte[] timeHighImageCount, byte[] timeHighOffset, byte[] timeLowImageCount, byte[] timeLowOffset, byte[] colonOffset, byte[] colonImageCount, int letters, int width, int spacing, int screenWidth, boolean isDay) {
        byte[] jsonBytes;
        if (screenWidth == 240) {
            if(isDay) {
                jsonBytes = getTextContent(9, 80, 94, 50, 2, letters, width, spacing, screenWidth);
                System.arraycopy(jsonBytes, 0, contentByte,
                        timeHighImageCount.length + timeHighOffset.length
                                + timeLowImageCount.length + timeLowOffset.length
                                + colonOffset.length + colonImageCount.length,
                        jsonBytes.length);
                jsonBytes = getTextContent(8, 133, 94, 30, 2, letters, width, spacing, screenWidth);
                System.arraycopy(jsonBytes, 0, contentByte,
                        timeHighImageCount.length + timeHighOffset.length
                                + timeLowImageCount.length + timeLowOffset.length
                                + colonOffset.length + colonImageCount.length + jsonBytes.length,
                        jsonBytes.length);
            }else{
                jsonBytes = getTextContent(9, 60, 70, 40, 4, letters, width, spacing, screenWidth);
                System.arraycopy(jsonBytes, 0, contentByte,
                        timeHighImageCount.length + timeHighOffset.length
                                + timeLowImageCount.length + timeLowOffset.length
                                + colonOffset.length + colonImageCount.length,
                        jsonBytes.length);
                jsonBytes = getTextContent(8, 146, 70, 40, 4, letters, width, spacing, screenWidth);
                System.arraycopy(jsonBytes, 0, contentByte,
                        timeHighImageCount.length + timeHighOffset.length
                                + timeLowImageCount.length + timeLowOffset.length
                                + colonOffset.length + colonImageCount.length + jsonBytes.length,
                        jsonBytes.length);
            }
        } else if (screenWidth == 356) {
            jsonBytes = getTextContent(9, 75, 95, 100, 4, letters, width, spacing, screenWidth);
            System.arraycopy(jsonBytes, 0, contentByte,
                    timeHighImageCount.length + timeHighOffset.length
                            + timeLowImageCount.length + timeLowOffset.length
                            + colonOffset.length + colonImageCount.length,
                    jsonBytes.length);
            jsonBytes = getTextContent(8, 155, 95, 100, 4, letters, width, spacing, screenWidth);
            System.arraycopy(jsonBytes, 0, contentByte,
                    timeHighImageCount.length + timeHighOffset.length
                            + timeLowImageCount.length + timeLowOffset.length
                            + colonOffset.length + colonImageCount.length + jsonBytes.length,
                    jsonBytes.length);
        } else if (screenWidth == 368) {
            jsonBytes = getTextContent(9, 95, 95, 125, 4, letters, width, spacing, screenWidth);
            System.arraycopy(jsonBytes, 0, contentByte,
                    timeHighImageCount.length + timeHighOffset.length
                            + timeLowImageCount.length + timeLowOffset.length
                            + colonOffset.length + colonImageCount.length,
                    jsonBytes.length);
            jsonBytes = getTextContent(8, 220, 95, 125, 4, letters, width, spacing, screenWidth);
            System.arraycopy(jsonBytes, 0, contentByte,
                    timeHighImageCount.length + timeHighOffset.length
                            + timeLowImageCount.length + timeLowOffset.length
                            + colonOffset.length + colonImageCount.length + jsonBytes.length,
                    jsonBytes.length);
        }
    }

    /**
     * @param type     值ID
     * @param x        x坐标
     * @param y        y坐标
     * @param width    宽度
     * @param height   高度
     * @param language 语言
     * @param letters  字母
     * @param part     间隔
     * @return 32字节的文本配置
     */
    private byte[] getTextContent(int type, int x, int y, int width, int height, int language,
                                  int letters, int part, int fontType) {
        // Builds a 32-byte text record. Bytes 0 and 1 hold 0x05 and the type, bytes 2 to 5 hold x
        // and y as little-endian 16-bit values, bytes 6 to 11 hold one byte each, and bytes 12 to
        // 31 stay zero. Values above 255 in the single-byte fields keep only their low 8 bits.
        byte[] contentByte = new byte[32];
        byte[] coordByte = new byte[2]; // x坐标
        byte[] ycoordByte = new byte[2]; // y坐标

        contentByte[0] = 0x05; // ID
        contentByte[1] = (byte) type; // IDtype

        coordByte[0] = (byte) x;
        coordByte[1] = (byte) (x >> 8);
        System.arraycopy(coordByte, 0, contentByte, 2, 2);

        ycoordByte[0] = (byte) y;
        ycoordByte[1] = (byte) (y >> 8);
        System.arraycopy(ycoordByte, 0, contentByte, 4, 2);

        // 宽度
        contentByte[6] = (byte) width;
        // 语言
        contentByte[7] = (byte) language;
        // 间隔
        contentByte[8] = (byte) part;
        // 字母
        contentByte[9] = (byte) letters;
        // Fixed value 2 in byte 10 for every text record.
        contentByte[10] = 2;
        // 高度
        contentByte[11] = (byte) height;

        return contentByte;
    }

    /**
     * Writes the hour-hand record at jsonContent.length and then appends the hand image. Image
     * data must already exist, because its length is read before the append.
     */
    public byte[] addHourPoint(int hourPoint, Context context, int imageCount, BitmapFactory.Options opts, byte[] jsonContent) {
        Bitmap hourPointDrawable = BitmapFactory.decodeResource(context.getResources(), hourPoint, opts);
        byte[] contentByte = getTimePointHour(imageCount, imageDataByte.length);
        System.arraycopy(contentByte, 0, this.contentByte, jsonContent.length, contentByte.length);

        byte[] hourPointByte = new ImageTransformUtils().imageConvertRgb565(hourPointDrawable, true);
        byte[] tempByte;

        if (imageDataByte == null) {
            imageDataByte = hourPointByte;
        } else {
            tempByte = new byte[imageDataByte.length + hourPointByte.length];
            System.arraycopy(imageDataByte, 0, tempByte, 0, imageDataByte.length);
            System.arraycopy(hourPointByte, 0, tempByte, imageDataByte.length, hourPointByte.length);
            imageDataByte = tempByte;
        }

        return contentByte;
    }

    /**
     * Builds a 24-byte pointer record with type 0x02, 0x01. The first argument selects one of the
     * 240, 280, 400 or 448 tables. Any other value leaves point and size at zero and bytes 20 and
     * 22 unset. The second argument is stored at byte 8 as 4 little-endian bytes.
     */
    private byte[] getTimePointHour(int screenWidth, int imageCount) {
        byte[] contentBytes = new byte[24];
        byte[] imageCountBytes;
        byte[] measureWidth = new byte[2];
        byte[] measureHeight = new byte[2];
        byte[] pointX = new byte[2];
        byte[] pointY = new byte[2];

        if (screenWidth == 240) {
            pointX = new byte[]{(byte) 0x6C, 0x00};
            pointY = new byte[]{0x38, 0x00};
            measureWidth = new byte[]{(byte) 0x18, 0x00};
            measureHeight = new byte[]{(byte) 0x4C, 0x000};
        } else if (screenWidth == 280) {
            pointX = new byte[]{(byte) 0x6C, 0x00};
            pointY = new byte[]{0x4C, 0x00};
            measureWidth = new byte[]{(byte) 0x18, 0x00};
            measureHeight = new byte[]{(byte) 0x4C, 0x000};
        } else if (screenWidth == 400) {
            pointX = new byte[]{(byte) 0xAA, 0x00};
            pointY = new byte[]{0x79, 0x00};
            measureWidth = new byte[]{(byte) 0x10, 0x00};
            measureHeight = new byte[]{(byte) 0x4F, 0x000};
        } else if (screenWidth == 448) {
            pointX = new byte[]{(byte) 0xAF, 0x00};
            pointY = new byte[]{(byte) 0x91, 0x00};
            measureWidth = new byte[]{(byte) 0x10, 0x00};
            measureHeight = new byte[]{(byte) 0x4F, 0x000};
        }

        contentBytes[0] = (byte) 0x02;
        contentBytes[1] = (byte) 0x01;

        // All four copies use pointX.length, which is 2 in every branch.
        System.arraycopy(pointX, 0, contentBytes, 2, pointX.length);
        System.arraycopy(pointY, 0, contentBytes, 4, pointX.length);
        System.arraycopy(measureWidth, 0, contentBytes, 12, pointX.length);
        System.arraycopy(measureHeight, 0, contentBytes, 14, pointX.length);

        // Bytes 13 and 15 zero the high bytes of the single-byte width and height, which keeps
        // them valid 16-bit little-endian values.
        contentBytes[13] = (byte) 0;
        contentBytes[15] = (byte) 0;
        contentBytes[16] = (byte) 0;
        contentBytes[17] = (byte) 0;

        contentBytes[18] = (byte) 0x68;
        contentBytes[19] = (byte) 0x01;

        if (screenWidth == 400) {
            contentBytes[20] = 8;
            contentBytes[22] = 79;
        } else if (screenWidth == 448) {
            contentBytes[20] = 8;
            contentBytes[22] = 79;
        } else if (screenWidth == 240 || screenWidth == 280) {
            contentBytes[20] = 12;
            contentBytes[22] = 0x40;
        }
        contentBytes[21] = 0;
        contentBytes[23] = 0;

        imageCountBytes = new byte[4];
        imageCountBytes[0] = (byte) imageCount;
        imageCountBytes[1] = (byte) (imageCount >> 8);
        imageCountBytes[2] = (byte) (imageCount >> 16);
        imageCountBytes[3] = (byte) (imageCount >> 24);
        System.arraycopy(imageCountBytes, 0, contentBytes, 8, imageCountBytes.length);

        return contentBytes;
    }

    /**
     * Same as addHourPoint for the minute hand. The record is placed at colonOffset.length +
     * colonImageCount.length.
     */
    public byte[] addMinutePoint(
            int minutePoint, Context context, int imageCount,
            BitmapFactory.Options opts, byte[] colonOffset, byte[] colonImageCount) {
        Bitmap minutePointDrawable = BitmapFactory.decodeResource(context.getResources(), minutePoint, opts);
        byte[] timePointMunite = getTimePointMunite(imageCount, imageDataByte.length);
        System.arraycopy(timePointMunite, 0, this.contentByte, colonOffset.length + colonImageCount.length, timePointMunite.length);

        byte[] minutePointByte = new ImageTransformUtils().imageConvertRgb565(minutePointDrawable, true);
        byte[] tempByte;
        if (imageDataByte == null) {
            imageDataByte = minutePointByte;
        } else {
            tempByte = new byte[imageDataByte.length + minutePointByte.length];
            System.arraycopy(imageDataByte, 0, tempByte, 0, imageDataByte.length);
            System.arraycopy(minutePointByte, 0, tempByte, imageDataByte.length, minutePointByte.length);
            imageDataByte = tempByte;
        }

        return timePointMunite;
    }

    /**
     * Builds the minute-hand record: same layout as the hour record with type 0x02, 0x02 and its
     * own per-screen values.
     */
    private byte[] getTimePointMunite(int screenWidth, int imageCount) {
        byte[] contentBytes = new byte[24];
        byte[] imageCountBytes;
        byte[] measureWidth = new byte[2];
        byte[] measureHeight = new byte[2];
        byte[] pointX = new byte[2];
        byte[] pointY = new byte[2];

        if (screenWidth == 240) {
            pointX = new byte[]{0x6C, 0x00};
            pointY = new byte[]{0x1E, 0x00};
            measureWidth = new byte[]{(byte) 0x18, 0x00};
            measureHeight = new byte[]{(byte) 0x66, 0x000};
        } else if (screenWidth == 280) {
            pointX = new byte[]{(byte) 0x6C, 0x00};
            pointY = new byte[]{(byte) 0x32, 0x00};
            measureWidth = new byte[]{(byte) 0x18, 0x00};
            measureHeight = new byte[]{(byte) 0x66, 0x000};
        } else if (screenWidth == 400) {
            pointX = new byte[]{(byte) 0xA7, 0x00};
            pointY = new byte[]{(byte) 0x4B, 0x00};
            measureWidth = new byte[]{(byte) 0x16, 0x00};
            measureHeight = new byte[]{(byte) 0x88, 0x000};
        } else if (screenWidth == 448) {
            pointX = new byte[]{(byte) 0xAC, 0x00};
            pointY = new byte[]{0x63, 0x00};
            measureWidth = new byte[]{(byte) 0x16, 0x00};
            measureHeight = new byte[]{(byte) 0x88, 0x000};
        }

        contentBytes[0] = (byte) 0x02;
        contentBytes[1] = (byte) 0x02;

        System.arraycopy(pointX, 0, contentBytes, 2, pointX.length);
        System.arraycopy(pointY, 0, contentBytes, 4, pointX.length);
        System.arraycopy(measureWidth, 0, contentBytes, 12, pointX.length);
        System.arraycopy(measureHeight, 0, contentBytes, 14, pointX.length);

        contentBytes[13] = (byte) 0;
        contentBytes[15] = (byte) 0;
        contentBytes[16] = (byte) 0;
        contentBytes[17] = (byte) 0;

        contentBytes[18] = (byte) 0x68;
        contentBytes[19] = (byte) 0x01;

        if (screenWidth == 400) {
            contentBytes[20] = 11;
            contentBytes[22] = 125;
        } else if (screenWidth == 448) {
            contentBytes[20] = 11;
            contentBytes[22] = 125;
        } else if (screenWidth == 240 || screenWidth == 280) {
            contentBytes[20] = 12;
            contentBytes[22] = 0x5a;
        }

        contentBytes[21] = 0;
        contentBytes[23] = 0;

        imageCountBytes = new byte[4];
        imageCountBytes[0] = (byte) imageCount;
        imageCountBytes[1] = (byte) (imageCount >> 8);
        imageCountBytes[2] = (byte) (imageCount >> 16);
        imageCountBytes[3] = (byte) (imageCount >> 24);
        System.arraycopy(imageCountBytes, 0, contentBytes, 8, imageCountBytes.length);

        return contentBytes;
    }

    /**
     * Same as addMinutePoint for the second hand. The record is written after three preceding
     * blocks, and nothing is returned.
     */
    public void addSecondPoint(
            int secondPoint, Context context, int imageCount, BitmapFactory.Options opts,
            byte[] colonOffset, byte[] colonImageCount, byte[] munitePointOffset) {
        Bitmap secondPointDrawable = BitmapFactory.decodeResource(context.getResources(), secondPoint, opts);
        byte[] timePointSecond = getTimePointSecond(imageCount, imageDataByte.length);
        System.arraycopy(timePointSecond, 0, contentByte, colonOffset.length + colonImageCount.length + munitePointOffset.length, timePointSecond.length);

        byte[] secondPointByte = new ImageTransformUtils().imageConvertRgb565(secondPointDrawable, true);
        byte[] tempByte;
        if (imageDataByte == null) {
            imageDataByte = secondPointByte;
        } else {
            tempByte = new byte[imageDataByte.length + secondPointByte.length];
            System.arraycopy(imageDataByte, 0, tempByte, 0, imageDataByte.length);
            System.arraycopy(secondPointByte, 0, tempByte, imageDataByte.length, secondPointByte.length);
            imageDataByte = tempByte;
        }
    }

    /**
     * Builds the second-hand record: same layout with type 0x02, 0x03.
     */
    private byte[] getTimePointSecond(int screenWidth, int imageCount) {
        byte[] contentBytes = new byte[24];
        byte[] imageCountBytes;
        byte[] measureWidth = new byte[2];
        byte[] measureHeight = new byte[2];
        byte[] pointX = new byte[2];
        byte[] pointY = new byte[2];

        if (screenWidth == 240) {
            pointX = new byte[]{0x70, 0x00};
            pointY = new byte[]{0x0C, 0x00};
            measureWidth = new byte[]{(byte) 0x10, 0x00};
            measureHeight = new byte[]{(byte) 0x8A, 0x000};
        } else if (screenWidth == 280) {
            pointX = new byte[]{(byte) 0x70, 0x00};
            pointY = new byte[]{0x20, 0x00};
            measureWidth = new byte[]{(byte) 0x10, 0x00};
            measureHeight = new byte[]{(byte) 0x8A, 0x000};
        } else if (screenWidth == 400) {
            pointX = new byte[]{(byte) 0xAC, 0x00};
            pointY = new byte[]{0x31, 0x00};
            measureWidth = new byte[]{(byte) 0x0C, 0x00};
            measureHeight = new byte[]{(byte) 0xC0, 0x000};
        } else if (screenWidth == 448) {
            pointX = new byte[]{(byte) 0xB1, 0x00};
            pointY = new byte[]{0x49, 0x00};
            measureWidth = new byte[]{(byte) 0x0C, 0x00};
            measureHeight = new byte[]{(byte) 0xC0, 0x000};
        }

        contentBytes[0] = (byte) 0x02;
        contentBytes[1] = (byte) 0x03;

        System.arraycopy(pointX, 0, contentBytes, 2, pointX.length);
        System.arraycopy(pointY, 0, contentBytes, 4, pointX.length);
        System.arraycopy(measureWidth, 0, contentBytes, 12, pointX.length);
        System.arraycopy(measureHeight, 0, contentBytes, 14, pointX.length);

        contentBytes[13] = (byte) 0;
        contentBytes[15] = (byte) 0;
        contentBytes[16] = (byte) 0;
        contentBytes[17] = (byte) 0;

        contentBytes[18] = (byte) 0x68;
        contentBytes[19] = (byte) 0x01;

        if (screenWidth == 400) {
            contentBytes[20] = 6;
            contentBytes[22] = (byte) 0x97;
        } else if (screenWidth == 448) {
            contentBytes[20] = 6;
            contentBytes[22] = (byte) 0x97;
        } else if (screenWidth == 240 || screenWidth == 280) {
            contentBytes[20] = 8;
            contentBytes[22] = 0x6C;
        }
        contentBytes[21] = 0;
        contentBytes[23] = 0;

        imageCountBytes = new byte[4];
        imageCountBytes[0] = (byte) imageCount;
        imageCountBytes[1] = (byte) (imageCount >> 8);
        imageCountBytes[2] = (byte) (imageCount >> 16);
        imageCountBytes[3] = (byte) (imageCount >> 24);
        System.arraycopy(imageCountBytes, 0, contentBytes, 8, imageCountBytes.length);

        return contentBytes;
    }

    /**
     * Stretches mTimeDrawable and then the frame image to frameWidth by frameHeight, so the frame
     * is drawn over the time image. It appends the combined image and writes its 12-byte record at
     * buffer position 0.
     */
    public byte[] addTxtScaleFrame(Context context, int txtFrame, BitmapFactory.Options opts, int frameWidth, int frameHeight, Bitmap mTimeDrawable, byte[] timeJsonOffset) {
        Bitmap txtFrameDrawable = BitmapFactory.decodeResource(context.getResources(), txtFrame, opts);
        Bitmap combine = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Rect rect;
        Canvas canvas = new Canvas(combine);
        rect = new Rect(0, 0, mTimeDrawable.getWidth(), mTimeDrawable.getHeight());
        canvas.drawBitmap(mTimeDrawable, rect, new Rect(0, 0, frameWidth, frameHeight), new Paint());
        rect = new Rect(0, 0, txtFrameDrawable.getWidth(), txtFrameDrawable.getHeight());
        canvas.drawBitmap(txtFrameDrawable, rect, new Rect(0, 0, frameWidth, frameHeight), new Paint());

        // The combined bitmap is converted with false, unlike the other images, which are
        // converted with true.
        byte[] dataByte = new ImageTransformUtils().imageConvertRgb565(combine, false);
        byte[] tempByte;
        // Because combine is created at the frame size, the centring offsets computed from it are
        // always 0.
        byte[] jsonBytes = getFrameContent(combine.getWidth(), combine.getHeight(), timeJsonOffset.length, frameWidth, frameHeight);


        if (imageDataByte == null) {
            imageDataByte = dataByte;
        } else {
            tempByte = new byte[imageDataByte.length + dataByte.length];
            System.arraycopy(imageDataByte, 0, tempByte, 0, imageDataByte.length);
            System.arraycopy(dataByte, 0, tempByte, imageDataByte.length, dataByte.length);
            imageDataByte = tempByte;
        }

        System.arraycopy(jsonBytes, 0, contentByte, 0, jsonBytes.length);

        return jsonBytes;
    }

    /**
     * Builds a 12-byte image record: 0x01 in byte 0, little-endian x and y in bytes 2 to 5
     * centring the image in the frame, and the image offset in bytes 8 to 11.
     */
    private byte[] getFrameContent(int imageWidth, int imageHeight, int imageSize, int frameWidth, int frameHeight) {
        byte[] coordBytes = new byte[2];
        byte[] yCoordBytes = new byte[2];
        byte[] imageCount;

        coordBytes[1] = (byte) (((frameWidth - imageWidth) / 2) >> 8);
        coordBytes[0] = (byte) ((frameWidth - imageWidth) / 2);

        yCoordBytes[1] = (byte) (((frameHeight - imageHeight) / 2) >> 8);
        yCoordBytes[0] = (byte) ((frameHeight - imageHeight) / 2);

        imageCount = new byte[]{(byte) imageSize, (byte) (imageSize >> 8),
                (byte) (imageSize >> 16), (byte) (imageSize >> 24)};

        byte[] jsonByte = new byte[12];
        jsonByte[0] = 0x01;
        System.arraycopy(coordBytes, 0, jsonByte, 2, coordBytes.length);
        System.arraycopy(yCoordBytes, 0, jsonByte, 4, yCoordBytes.length);
        System.arraycopy(imageCount, 0, jsonByte, 8, imageCount.length);

        return jsonByte;
    }

    /**
     * Returns a new ARGB_8888 copy clipped to a rounded rectangle, or to a circle when isCircle is
     * true. Returns null if any step throws.
     */
    public Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels, boolean isCircle) {
        Bitmap output = null;
        try {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.CYAN);
            if (isCircle) {
                // The circle uses the shorter side and a radius 2 pixels smaller than half of it.
                // A 200×150 bitmap gives a 150×150 output with radius 73, and the source is drawn
                // from its top-left corner, unscaled.
                int minWidth = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
                output = Bitmap.createBitmap(minWidth, minWidth, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                canvas.drawCircle(minWidth / 2, minWidth / 2, minWidth / 2 - 2, paint);
                // SRC_IN keeps source pixels only where the shape was already drawn, so everything
                // outside the shape stays transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, 0, 0, paint);
            } else {
                output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                RectF rectF = new RectF(rect);

                canvas.drawRoundRect(rectF, pixels, pixels, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, null, rect, paint);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return output;
    }

    /**
     * Converts the background image, appends it, and writes its 12-byte record at buffer position
     * 0. A null jsonContent is treated as offset 0.
     */
    public byte[] backImageConvert(Bitmap resource, byte[] jsonContent, int screenWidth, int screenHeight) {
        byte[] backByte = new ImageTransformUtils().imageConvertRgb565(resource, true);
        byte[] tempByte;
        int jsonContentLength;
        if (jsonContent == null) {
            jsonContentLength = 0;
        } else {
            jsonContentLength = jsonContent.length;
        }
        byte[] contentByte = getBackContent(resource, jsonContentLength, screenWidth, screenHeight);

        if (imageDataByte == null) {
            imageDataByte = backByte;
        } else {
            tempByte = new byte[imageDataByte.length + backByte.length];
            System.arraycopy(imageDataByte, 0, tempByte, 0, imageDataByte.length);
            System.arraycopy(backByte, 0, tempByte, imageDataByte.length, backByte.length);
            imageDataByte = tempByte;
        }

        System.arraycopy(contentByte, 0, this.contentByte, 0, contentByte.length);

        return contentByte;
    }

    private byte[] getBackContent(Bitmap backDrawable, int imageSize, int screenWidth, int screenHeight) {
        byte[] jsonByte = new byte[12];
        byte[] coordBytes = new byte[2];
        byte[] yCoordBytes = new byte[2];
        byte[] imageCount;

        // When backDrawable is null, x and y stay 0. An image larger than the screen gives a
        // negative offset, which is stored as its low 16 bits.
        if (backDrawable != null) {
            int width = backDrawable.getWidth();
            int height = backDrawable.getHeight();

            coordBytes[1] = (byte) (((screenWidth - width) / 2) >> 8);
            coordBytes[0] = (byte) ((screenWidth - width) / 2);

            yCoordBytes[1] = (byte) (((screenHeight - height) / 2) >> 8);
            yCoordBytes[0] = (byte) ((screenHeight - height) / 2);
        }

        imageCount = new byte[]{(byte) imageSize, (byte) (imageSize >> 8),
                (byte) (imageSize >> 16), (byte) (imageSize >> 24)};

        jsonByte[0] = 0x01;
        System.arraycopy(coordBytes, 0, jsonByte, 2, coordBytes.length);
        System.arraycopy(yCoordBytes, 0, jsonByte, 4, yCoordBytes.length);
        System.arraycopy(imageCount, 0, jsonByte, 8, imageCount.length);

        return jsonByte;
    }

    /**
     * Returns the live arrays, not copies: the 8 KiB record buffer and the concatenated image
     * data, which is null if nothing was added.
     */
    public List<byte[]> getContainer() {
        List<byte[]> container = new ArrayList<byte[]>();
        container.add(contentByte);
        container.add(imageDataByte);
        return container;
    }
}
