/*
 * Builds a binary watch-face file and preview thumbnails from a background bitmap, digit and colon
 * glyphs, a text colour and element positions. A build starts in produceDialBin, which runs
 * DialCreate off the main thread. DialCreate renders the ten digit glyphs and the colon, crops the
 * background to a circle or rounded rectangle, and then calls addContentData. addContentData fills
 * the fixed record area contentByte and appends every converted image to imageDataByte, whose
 * running length gives the image offsets stored in the records. The file is the header, then the
 * record area, then the image data, written to the cache directory; its path goes to the callback.
 * produceDialThumbnail separately draws a sample 10:08 face over a picture and masks it to the
 * screen shape.
 */
package com.example.custom_dial;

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
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewRGBAPlatformDiffTxtUtils {
    final String TAG =getClass().getSimpleName();
    Context mContext;
    ImageTransformUtils imageTransformUtils;
    /**
     * Digit glyphs indexed by digit value, so numList.get(3) is the glyph for 3; its widths set
     * the spacing of every time element.
     */
    List<Bitmap> numList;
    Bitmap colonBitmap;
    /**
     * Fixed-size record area for one build, allocated in onPreExecute; each add* method copies its
     * record in at the sum of the lengths before it.
     */
    byte[] contentByte;
    /**
     * Concatenated converted pixel data for one build: preview, background, ten digits, colon, in
     * that order. Offsets stored in records are positions in this array.
     */
    byte[] imageDataByte;
    /**
     * Platform switch, read as 1 or 2. It picks the size rounding used below and is passed to the
     * image converter and header builder; any other value leaves sizes unrounded.
     */
    int isRGBAPlatforms;
    private Typeface typeface;
    private boolean showData;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void showData(boolean showData) {
        this.showData = showData;
    }

    public NewRGBAPlatformDiffTxtUtils(Context context,int isRGBAPlatforms) {
        mContext = context;
        imageTransformUtils=new ImageTransformUtils();
        this.isRGBAPlatforms=isRGBAPlatforms;
    }

    /**
     * Scales the picture to the rounded image size and then masks it to a circle of the shorter
     * side (screenType 1) or to a rounded rectangle with the given corner radius. The mask is
     * drawn first and the picture is drawn over it with SRC_IN, so only pixels inside the shape
     * remain. Any exception is logged and null is returned.
     */
    private Bitmap changeThumbnail(Bitmap bitmap, int imageWidth, int imageHeight, int screenType, int radius) {
        try {
            int width =0;
            int height=0;

            // Platform 1 rounds both sides down to even. Platform 2 rounds width down to a
            // multiple of 4 and height down to even; for example, 466x466 on platform 2 gives
            // 464x466.
            if (isRGBAPlatforms==1){
                width=imageWidth%2;
                height=imageHeight%2;
            }else if (isRGBAPlatforms==2){
                width=imageWidth%4;
                height=imageHeight%2;
            }

            Bitmap dialBg = Bitmap.createBitmap(imageWidth-width,imageHeight-height, Bitmap.Config.ARGB_8888);
            new Canvas(dialBg).drawBitmap(bitmap, new Rect( 0, 0, bitmap.getWidth(),bitmap.getHeight()),
                    new Rect(0,0, imageWidth-width,imageHeight-height), new Paint());
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setAlpha(200);
            paint.setColor(Color.CYAN);
            Bitmap thump;
            //画圆型
            if (screenType==1){
                int w;
                // The circle uses the shorter side. dialBg is then drawn at 0,0 unscaled, so on a
                // 464x466 image the last two rows fall outside the 464x464 result.
                if(dialBg.getWidth()>dialBg.getHeight()){
                    w=dialBg.getHeight();
                }else {
                    w=dialBg.getWidth();
                }
                thump= Bitmap.createBitmap(w,w, Bitmap.Config.ARGB_8888);
                Canvas c=new Canvas( thump);
                c.drawCircle(w/ 2, w/ 2, w/ 2, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                c.drawBitmap( dialBg, 0, 0, paint);
            }else {
                //圆角
                thump= Bitmap.createBitmap( dialBg.getWidth(),  dialBg.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c=new Canvas(thump);
                Rect rect = new Rect(0, 0,  dialBg.getWidth(),  dialBg.getHeight());
                RectF rectF = new RectF(rect);
                c.drawRoundRect(rectF, radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                c.drawBitmap( dialBg, null, rect, paint);
            }
            // The scaled intermediate is no longer needed once it has been drawn into thump, so it
            // is recycled before returning.
            if (dialBg!=null){
                dialBg.recycle();
            }
            return thump;
        } catch (Exception e) {
            Log.e(TAG, "生成缩略图时,出现异常:" + e.getMessage());
            return null;
        }
    }

    /**
     * Writes the whole record area in a fixed order: background, hour high, hour low, colon,
     * minute high, minute low, then the optional text records. Each record's offset is the sum of
     * the lengths before it (12, 132, 132, 12, 132, 132), so the text records start at byte 552.
     * Reordering or resizing any record shifts every later one.
     */
    private void addContentData(Bitmap previewBitmap, Bitmap back, int screenWidth, int screenHigh
            , boolean isCircle, int txtColor, int sx, int sy, int wx, int wy, int dx) {
        //生成预览图
        new BitmapFactory.Options().inScaled = false;

        // The preview is converted first and becomes the start of imageDataByte, which
        // onPreExecute left null. Its length is therefore the offset of the background image that
        // follows.
        byte[] preBit = imageTransformUtils.imageConvertRgb565(previewBitmap, false,isRGBAPlatforms,0);
        if (imageDataByte==null){
            imageDataByte=preBit;
        }

        // The background record and image must come first: the time records are placed after
        // backInfo.length, and the digit offsets count on the background already being in
        // imageDataByte.
        byte[] backInfo = getBackInfo(back, preBit.length, screenWidth, screenHigh,true);
        //生成时高位
        List<byte[]> third = addTimeHigh(sx, sy, backInfo.length,true);
        //生成时个位
        byte[] fourth = addTimeLow(backInfo.length, third.get(0).length, third.get(1), sx + numList.get(0).getWidth(), sy);
        //生成：
        byte[] fifth = addColon(backInfo.length, third.get(0).length, fourth.length, sx + numList.get(0).getWidth() * 2, sy,true);
        //生成分高
        byte[] sixth = addMinuteHigh(backInfo.length, third.get(0).length, fourth.length, fifth.length, third.get(1), sx + numList.get(0).getWidth() * 2 + colonBitmap.getWidth(), sy);
        //生成分低
        byte[] seventh = addMinuteLow(backInfo.length, third.get(0).length, fourth.length, fifth.length, sixth.length, third.get(1), sx + numList.get(0).getWidth() * 3 + colonBitmap.getWidth(), sy);
        // Text records are written only when showData is set; otherwise the bytes from 552 on stay
        // zero.
        if (showData){
            //生成文本
            addTxt(contentByte, backInfo.length, third.get(0).length, fourth.length, fifth.length
                    , sixth.length, seventh.length, txtColor, screenWidth, isCircle, wx, wy, dx,screenHigh,sx+numList.get(0).getWidth() * 4, sy);
        }

    }

    /**
     * Writes up to three 32-byte text records right after the six time records, at 552, 584 and
     * 616 with the usual record sizes. Screen width picks position tweaks, wrap widths, sizes and
     * styles. For width 240 the choice also depends on shape, height and platform. Widths 356 and
     * 410 write only the first two records, and any unlisted width writes none.
     */
    private void addTxt(byte[] contentByte, int backLen, int thirdLen, int fourthLen, int fifthLen
            , int sixthLen, int seventhLen, int txtColor, int screenWidth, boolean isCircle, int wx, int wy, int dx, int screenHigh, int sx, int sy) {
        if (screenWidth==240){
            Log.e(TAG, "走240尺寸");
            if (isCircle){
                // Colour channels are passed as red, blue, green. getTextContent maps them back so
                // the stored order is red, green, blue.
                byte[] txtData=getTextContent(9,wx,wy,50,2,
                        Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                        +sixthLen+seventhLen,txtData.length);
                //日期
                byte[] dayData=getTextContent(8,dx,wy,30,2,
                        Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                        +sixthLen+seventhLen+txtData.length,dayData.length);

                // The third record is anchored at the text position handed in from addContentData
                // (four digit widths past the start x), shifted down by 15.
                byte[] weatherData=getTextContent(20,sx,sy+15,30,1,
                        Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                        +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);

            }else {
                //非圆形时处理
                if (screenHigh==296){
                    byte[] txtData=getTextContent(9,wx,wy,60,3,
                            Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                    System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                            +sixthLen+seventhLen,txtData.length);
                    //日期
                    byte[] dayData=getTextContent(8,dx,wy,60,3,
                            Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                    System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                            +sixthLen+seventhLen+txtData.length,dayData.length);
                    byte[] weatherData=getTextContent(20,sx,sy+25,30,1,
                            Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                    System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                            +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);
                }else if (isRGBAPlatforms!=2){
                    if (screenHigh==240){
                        byte[] txtData=getTextContent(9,wx+15,wy,40,3,
                                Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),1);
                        System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                                +sixthLen+seventhLen,txtData.length);
                        //日期
                        byte[] dayData=getTextContent(8,dx-5,wy,40,3,
                                Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),3);
                        System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                                +sixthLen+seventhLen+txtData.length,dayData.length);
                        byte[] weatherData=getTextContent(20,sx,sy+20,30,1,
                                Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                        System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                                +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);

                    }else {
                        byte[] txtData=getTextContent(9,wx,wy,60,3,
                                Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),1);
                        System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                                +sixthLen+seventhLen,txtData.length);
                        //日期
                        byte[] dayData=getTextContent(8,dx,wy,40,3,
                                Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),3);
                        System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                                +sixthLen+seventhLen+txtData.length,dayData.length);
                        byte[] weatherData=getTextContent(20,sx,sy+20,30,1,
                                Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                        System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                                +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);
                    }
                }else {
                    byte[] txtData=getTextContent(9,wx+2,wy,60,3,
                            Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),1);
                    System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                            +sixthLen+seventhLen,txtData.length);
                    //日期
                    byte[] dayData=getTextContent(8,dx-22,wy,55,3,
                            Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),3);
                    System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                            +sixthLen+seventhLen+txtData.length,dayData.length);
                    byte[] weatherData=getTextContent(20,sx,sy+20,30,1,
                            Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
                    System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                            +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);
                }

            }
        }else if (screenWidth==320){
            byte[] txtData=getTextContent(9,wx,wy,90,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,90,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);
            byte[] weatherData=getTextContent(20,sx,sy+35,40,2,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);

        }else if (screenWidth==340){
            byte[] txtData=getTextContent(9,wx,wy,90,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,90,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);
            byte[] weatherData=getTextContent(20,sx,sy+35,40,2,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);

        }else if (screenWidth==356){
            byte[] txtData=getTextContent(9,wx,wy,100,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,100,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);
        }  else if (screenWidth==360){
            byte[] txtData=getTextContent(9,wx,wy,110,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),1);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,110,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),3);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);
            byte[] weatherData=getTextContent(20,sx,sy+35,40,2,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);



        }else if (screenWidth==368){
            byte[] txtData=getTextContent(9,wx,wy,125,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,125,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);
            byte[] weatherData=getTextContent(20,sx,sy+35,40,2,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);

        }else if (screenWidth==390){
            byte[] txtData=getTextContent(9,wx,wy,130,5,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,130,5,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);
            byte[] weatherData=getTextContent(20,sx,sy+35,40,3,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);

        }else if (screenWidth==410){
            byte[] txtData=getTextContent(9,wx,wy,130,5,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,130,5,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);


        }else if (screenWidth==412){
            byte[] txtData=getTextContent(9,wx,wy,130,5,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,130,5,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);
            byte[] weatherData=getTextContent(20,sx,sy+45,60,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);
        }else if (screenWidth==466){
            // The 466 branch uses the same record layout as the others, with its own wrap widths,
            // sizes and a larger y shift for the third record.
            Log.e(TAG, "走466尺寸");
            byte[] txtData=getTextContent(9,wx,wy,100,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(txtData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen,txtData.length);
            //日期
            byte[] dayData=getTextContent(8,dx,wy,100,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(dayData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length,dayData.length);
            byte[] weatherData=getTextContent(20,sx,sy+45,60,4,
                    Color.red(txtColor),Color.blue(txtColor),Color.green(txtColor),2);
            System.arraycopy(weatherData,0,contentByte,backLen+thirdLen+fourthLen+fifthLen
                    +sixthLen+seventhLen+txtData.length+dayData.length,weatherData.length);
        }


    }

    /**
     * Encodes one 32-byte text record. Byte 0 is the type tag and byte 1 is dataType. Bytes 2–3
     * hold x and bytes 4–5 hold y, both little-endian; for example, x 300 is stored as 0x2C, 0x01.
     * Byte 6 is the wrap width, bytes 7–9 the colour, byte 10 the style and byte 11 the size; the
     * rest stay zero. Width and size keep only their low byte.
     */
    private byte[] getTextContent(int dataType, int startX, int startY, int textAreaWidth, int textSize, int txtColorR
            , int txtColorG,int txtColorB,int style){
        //位置处于时分数组之后
        byte[] txtByte=new byte[32];
        int pos = 0;
        //数据类型:文本
        txtByte[pos++] = 0x05;
        txtByte[pos++] = (byte) dataType;
        //x
        txtByte[pos++] = (byte) startX;
        txtByte[pos++] = (byte) (startX >> 8);
        //y
        txtByte[pos++] = (byte) startY;
        txtByte[pos++] = (byte) (startY >> 8);
        //显示文件区域用作文本换行
        txtByte[pos++] = (byte) textAreaWidth;

        txtByte[pos++] = (byte) txtColorR;

        // Callers pass blue into txtColorG and green into txtColorB. Writing txtColorB before
        // txtColorG therefore stores red, green, blue in bytes 7–9.
        txtByte[pos ++]= (byte) txtColorB;
        txtByte[pos ++]= (byte) txtColorG;

        txtByte[pos++] = (byte) style;
        txtByte[pos] = (byte) textSize;
        return txtByte;
    }


    /**
     * Fills the minute-high record and copies it in after the background, hour and colon records,
     * at 288 with the usual sizes. The shared 120-byte digit table lands at byte 8, since 128 −
     * 120 = 8.
     */
    private byte[] addMinuteHigh(int backLen, int thirdLen, int fourthLen, int fifthLen, byte[] timeBodyHigh, int sx, int sy) {
        byte[] minutesHigh = getMinuteHighContent(sx, sy);
        System.arraycopy(timeBodyHigh, 0, minutesHigh, 128 - timeBodyHigh.length, timeBodyHigh.length);
        System.arraycopy(minutesHigh, 0, contentByte, backLen + thirdLen + fourthLen + fifthLen, minutesHigh.length);
        return minutesHigh;
    }

    /**
     * Same as addMinuteHigh, one record later (420 with the usual sizes), so the minute low digit
     * looks up the same glyph offsets.
     */
    private byte[] addMinuteLow(int backLen, int thirdLen, int fourthLen, int fifthLen, int sixthLen, byte[] timeBodyLow, int sx, int sy) {
        byte[] minutesLow = getMinuteLowContent(sx, sy);
        System.arraycopy(timeBodyLow, 0, minutesLow, 128 - timeBodyLow.length, timeBodyLow.length);
        System.arraycopy(minutesLow, 0, contentByte, backLen + thirdLen + fourthLen + fifthLen + sixthLen, minutesLow.length);
        return minutesLow;
    }

    /**
     * Header of the minute-low digit record, element id 4. Only bytes 0–5 are set here; bytes
     * 8–127 receive the digit table later.
     */
    private byte[] getMinuteLowContent(int sx, int sy) {
        //位置位于colon之后
        byte[] dateLowByte = new byte[132];
        int pos = 0;
        //数据包解析Type
        dateLowByte[pos++] = 0x06;
        int elementId = 0x04;
        dateLowByte[pos++] = (byte) elementId;
        //x
        dateLowByte[pos++] = (byte) (sx);
        dateLowByte[pos++] = (byte) (sx >> 8);
        //y
        dateLowByte[pos++] = (byte) (sy);
        dateLowByte[pos++] = (byte) (sy >> 8);
        return dateLowByte;
    }

    /**
     * Header of the minute-high digit record, element id 3, laid out like the hour-high record.
     */
    private byte[] getMinuteHighContent(int sx, int sy) {
        byte[] dateHighByte = new byte[132];
        int pos = 0;
        //数据包解析类型
        dateHighByte[pos++] = 0x06;
        int elementId = 0x03;
        dateHighByte[pos++] = (byte) elementId;
        //x
        dateHighByte[pos++] = (byte) (sx);
        dateHighByte[pos++] = (byte) (sx >> 8);
        //y
        dateHighByte[pos++] = (byte) (sy);
        dateHighByte[pos++] = (byte) (sy >> 8);
        return dateHighByte;
    }

    /**
     * Converts the colon glyph, builds its record with the current image-data length and only then
     * appends the glyph, so the stored offset is where the colon's bytes begin. If image data is
     * 100000 bytes at this point, the record holds 100000. The record goes at 276 with the usual
     * sizes.
     */
    private byte[] addColon(int backLen, int thirdLen, int fourthLen, int sx, int sy, boolean isCircle) {
        byte[] colonPictureByte = imageTransformUtils.imageConvertRgb565(colonBitmap,isCircle,isRGBAPlatforms,imageDataByte.length);
        byte[] colonContentByte = getColonContent(imageDataByte.length, sx, sy);
        System.arraycopy(colonContentByte, 0, contentByte, backLen + thirdLen + fourthLen, colonContentByte.length);
        if (imageDataByte==null){
            imageDataByte=colonPictureByte;
        }else {
            byte[] bb=new byte[imageDataByte.length+colonPictureByte.length];
            System.arraycopy(imageDataByte,0,bb,0,imageDataByte.length);
            System.arraycopy(colonPictureByte,0,bb,imageDataByte.length,colonPictureByte.length);
            imageDataByte=bb;
        }

        return colonContentByte;
    }

    /**
     * 12-byte image record. Byte 0 is the type tag and byte 1 is zero. Bytes 2–5 hold x and y
     * little-endian, bytes 6–7 stay zero, and bytes 8–11 hold the image offset little-endian.
     */
    private byte[] getColonContent(int colonPictureLength, int sx, int sy) {
        byte[] colonContent = new byte[12];
        int pos = 0;
        //数据包解析Type
        colonContent[pos++] = 0x01;
        colonContent[pos++] = 0x00;
        //x
        colonContent[pos++] = (byte) (sx);
        colonContent[pos++] = (byte) (sx >> 8);
        //y
        colonContent[pos++] = (byte) (sy);
        colonContent[pos++] = (byte) (sy >> 8);
        byte[] colon = new byte[4];
        colon[0] = (byte) (colonPictureLength);
        colon[1] = (byte) (colonPictureLength >> 8);
        colon[2] = (byte) (colonPictureLength >> 16);
        colon[3] = (byte) (colonPictureLength >> 24);
        System.arraycopy(colon, 0, colonContent, 8, colon.length);

        return colonContent;
    }


    /**
     * Hour-low record, copied at 144 (12 + 132). The digit table is placed at byte 8, as in the
     * other digit records.
     */
    private byte[] addTimeLow(int backLen, int thirdLen, byte[] timeBodyHigh, int sx, int sy) {
        byte[] dateLow = getTimeLowContent(sx, sy);
        System.arraycopy(timeBodyHigh, 0, dateLow, 128 - timeBodyHigh.length, timeBodyHigh.length);
        System.arraycopy(dateLow, 0, contentByte, backLen + thirdLen, dateLow.length);
        return dateLow;
    }

    /**
     * Header of the hour-low digit record, element id 2.
     */
    private byte[] getTimeLowContent(int sx, int sy) {
        //位置位于时分数据之后
        byte[] dateLowByte = new byte[132];
        int pos = 0;
        //数据包解析类型
        dateLowByte[pos++] = 0x06;
        int elementId = 0x02;
        dateLowByte[pos++] = (byte) elementId;
        //x
        dateLowByte[pos++] = (byte) (sx);
        dateLowByte[pos++] = (byte) (sx >> 8);
        //y
        dateLowByte[pos++] = (byte) (sy);
        dateLowByte[pos++] = (byte) (sy >> 8);
        return dateLowByte;
    }


    /**
     * Builds the hour-high record and the digit offset table. For each glyph in digit order, the
     * current imageDataByte length is written little-endian into slot i*4 and the glyph is then
     * appended. Entry i is therefore where glyph i starts: with 50000 bytes already present and
     * 3000-byte glyphs, the entries are 50000, 53000 … 77000. Ten glyphs use 40 of the 120 bytes.
     * numList must hold at least one glyph, or the record stays null and the copy below throws.
     */
    private List<byte[]> addTimeHigh(int sx, int sy, int backLen, boolean isCircle) {
        byte[] timeBodyContent = new byte[120];
        byte[] timeHighContent = null;
        for (int i = 0; i < numList.size(); i++) {
            Bitmap bitmap = numList.get(i);
            //每个数字图片的偏移占4字节
            int pos = i * 4;
            if (timeHighContent == null) {
                timeHighContent = getTimeHighContent(sx, sy);
            }
            byte[] timeHighPicture = imageTransformUtils.imageConvertRgb565(bitmap, isCircle,isRGBAPlatforms,imageDataByte.length);
            if (imageDataByte==null){
                imageDataByte=timeHighPicture;
                // Reached only when nothing was converted before. The first glyph then starts the
                // image data at offset 0; in addContentData the preview and background always come
                // first.
                timeBodyContent[pos++] = 0;
                timeBodyContent[pos++] = 0;
                timeBodyContent[pos++] = 0;
                timeBodyContent[pos++] = 0;
            }else {
                // The mask clears the top four bits, which changes nothing for offsets below
                // 268435456.
                timeBodyContent[pos++] = (byte) ((imageDataByte.length&0xFFFFFFF));
                timeBodyContent[pos++] = (byte) ((imageDataByte.length&0xFFFFFFF) >> 8);
                timeBodyContent[pos++] = (byte) ((imageDataByte.length&0xFFFFFFF) >> 16);
                timeBodyContent[pos++] = (byte) ((imageDataByte.length&0xFFFFFFF) >> 24);
                //组装图片
                byte[] src = new byte[imageDataByte.length + timeHighPicture.length];
                System.arraycopy(imageDataByte, 0, src, 0, imageDataByte.length);
                System.arraycopy(timeHighPicture, 0, src, imageDataByte.length, timeHighPicture.length);
                imageDataByte = src;
            }
        }
        // The table occupies bytes 8–127 of the 132-byte record, and bytes 128–131 stay zero. The
        // record is copied right after the 12-byte background record.
        System.arraycopy(timeBodyContent, 0, timeHighContent, 8, timeBodyContent.length);
        System.arraycopy(timeHighContent, 0, contentByte, backLen, timeHighContent.length);
        List<byte[]> list = new ArrayList<>();
        list.add(timeHighContent);
        list.add(timeBodyContent);
        return list;
    }

    /**
     * Header of a 132-byte digit record: type tag, element id (1 here for hour high), and x and y
     * little-endian in bytes 2–5. Bytes 6–7 stay zero.
     */
    private byte[] getTimeHighContent(int sx, int sy) {
        byte[] timeHighContent = new byte[132];
        int pos = 0;
        //数据包解析类型
        timeHighContent[pos++] = 0x06;
        int elementId = 0x01;
        timeHighContent[pos++] = (byte) elementId;
        //x
        timeHighContent[pos++] = (byte) (sx);
        timeHighContent[pos++] = (byte) (sx >> 8);
        //y
        timeHighContent[pos++] = (byte) (sy);
        timeHighContent[pos++] = (byte) (sy >> 8);
        return timeHighContent;
    }


    /**
     * Appends the converted background after the preview and writes its record at byte 0. The
     * offset stored is preBitLen, which matches because the preview is the whole of imageDataByte
     * when the background is appended.
     */
    private byte[] getBackInfo(Bitmap back, int preBitLen, int screenWidth, int screenHigh,boolean isCircle) {
        byte[] backPictureByte = imageTransformUtils.imageConvertRgb565(back,isCircle,isRGBAPlatforms,preBitLen);
        if (imageDataByte==null){
            imageDataByte=backPictureByte;
        }else {
            byte[] bb=new byte[imageDataByte.length+backPictureByte.length];
            System.arraycopy(imageDataByte,0,bb,0,imageDataByte.length);
            System.arraycopy(backPictureByte,0,bb,imageDataByte.length,backPictureByte.length);
            imageDataByte=bb;
        }

        byte[] backInfo = getBackContent(back, preBitLen, screenWidth, screenHigh);
        System.arraycopy(backInfo, 0, contentByte, 0, backInfo.length);
        return backInfo;
    }

    /**
     * Builds the 12-byte background record. Bytes 2–3 and 4–5 hold the offset that centres the
     * background on the screen, and bytes 8–11 hold its image offset. A 390-wide screen on
     * platform 2 gives a 388-wide background and an x offset of (390 − 388) / 2 = 1. With no
     * background, bytes 2–5 stay zero.
     */
    private byte[] getBackContent(Bitmap back, int backLen, int screenWidth, int screenHigh) {
        byte[] bx = new byte[0];
        byte[] by = new byte[0];
        if (back != null) {
            bx = new byte[2];
            by = new byte[2];
            int backWidth = back.getWidth();
            int backHigh = back.getHeight();
            int outLineX = (screenWidth - backWidth) / 2;
            bx[1] = (byte) (outLineX >> 8);
            bx[0] = (byte) outLineX;

            int outLineY = (screenHigh - backHigh) / 2;
            by[1] = (byte) (outLineY >> 8);
            by[0] = (byte) outLineY;
        }

        // backLen here is the preview length passed in, that is, the position of the background
        // inside the image data.
        byte m0 = (byte) backLen;
        byte m1 = (byte) (backLen >> 8);
        byte m2 = (byte) (backLen >> 16);
        byte m3 = (byte) (backLen >> 24);
        byte[] backLens = {m0, m1, m2, m3};
        byte[] backInfo = new byte[12];
        int pos = 0;
        //数据包解析Type
        backInfo[pos++] = 0x01;
        System.arraycopy(bx, 0, backInfo, 2, bx.length);
        System.arraycopy(by, 0, backInfo, 4, by.length);
        System.arraycopy(backLens, 0, backInfo, 8, backLens.length);
        return backInfo;
    }


    /**
     * Renders glyphs for this screen width, colour, shape and typeface and stores them by digit. A
     * missing key leaves a null entry at that index. On a null or empty map the method returns
     * without touching numList or colonBitmap, so earlier values stay.
     */
    private void getNumBitmap(int screenWidth, int screenHigh, int txtColor,int screenType) {
        DrawTxtUtils drawTxtUtils=new DrawTxtUtils();
        Map<Integer, Bitmap>numMap=drawTxtUtils.drawNumBitmap(screenWidth,txtColor,screenType,typeface);
        if (numMap==null||numMap.isEmpty()){
            return;
        }
        numList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Log.e(TAG, "序号:" + i);
            numList.add(numMap.get(i));
        }
        colonBitmap=drawTxtUtils.drawColonBitmap(screenWidth,txtColor,screenType,typeface);
        numMap.clear();
    }
    /**
     * Draws a sample face on a transparent canvas of the given size: the time 10:08 at sx,sy,
     * using the same spacing as the binary records, and, when showData is set, sample weekday and
     * date text. It also refills numList and colonBitmap, which the caller recycles afterwards.
     * Only upper bounds are checked for wx, wy and dx; negative values pass.
     */
    private Bitmap getWidgetShowBitmap(int backWidth, int backHeight, int sx, int sy, int wx, int wy, int screenType, int txtColor, int dx) {
        //加个非法判断
        if (backWidth <= 0 || backHeight <= 0 || sx < 0 || sy < 0 || sx >= backWidth || sy >= backHeight || wx >= backWidth || wy >= backHeight || dx >= backWidth) {
            throw new IllegalArgumentException("参数非法");
        }
            DrawTxtUtils drawTxtUtils = new DrawTxtUtils();
            Map<Integer, Bitmap> numMap = drawTxtUtils.drawNumBitmap(backWidth, txtColor, screenType, typeface);
            if (numMap == null || numMap.isEmpty()) {
                return null;
            }
            numList = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                numList.add(numMap.get(i));
            }
            colonBitmap = drawTxtUtils.drawColonBitmap(backWidth, txtColor, screenType, typeface);
            Bitmap dialBgBitmap = Bitmap.createBitmap(backWidth, backHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dialBgBitmap);
            int timeWidth = numList.get(0).getWidth();
            int timeHigh = numList.get(0).getHeight();
            int colonWidth = colonBitmap.getWidth();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            //绘制时间
            Bitmap bitmap = numMap.get(1);
            canvas.drawBitmap(bitmap, sx, sy, paint);
            bitmap = numMap.get(0);
            canvas.drawBitmap(bitmap, sx + timeWidth, sy, paint);
            bitmap = colonBitmap;
            canvas.drawBitmap(bitmap, sx + timeWidth * 2, sy, paint);
            bitmap = numMap.get(0);
            canvas.drawBitmap(bitmap, sx + timeWidth * 2 + colonWidth, sy, paint);

            bitmap = numMap.get(8);
            canvas.drawBitmap(bitmap, sx + timeWidth * 3 + colonWidth, sy, paint);
            paint.setStyle(Paint.Style.FILL);
            //绘制日期以及星期
            paint.setColor(txtColor);

            if (showData) {
                int txtSize=0;
                // The text size follows the width: for example 240 → 16, 466 → 45. Height 504 is
                // checked only when no width matched, and any other size leaves it at 0.
                if (backWidth==240){
                    txtSize=16;
                }else if (backWidth==320||backWidth==340){
                    txtSize=26;
                }else if (backWidth==356||backWidth==360||backWidth==368){
                    txtSize=40;
                }else if (backWidth==390||backWidth==410||backWidth==412||backWidth==466){
                    txtSize=45;
                }else if (backHeight==504){
                    txtSize=50;
                }
                Log.e(TAG, "绘制的文字大小:" + txtSize);
                paint.setTextSize(txtSize);
                canvas.drawText("WED", wx, wy + 18, paint);
                // The date sample sits 18 pixels right of dx. Both texts share the baseline wy +
                // 18.
                canvas.drawText("20", dx + 18, wy + 18, paint);
            }
            numMap.clear();
            return dialBgBitmap;



    }




    /**
     * Any existing file is deleted first, so opening in append mode still leaves only this data in
     * it. Write errors propagate to the caller.
     */
    private void writeFile(byte[] btxt, String binPath) throws Exception {
        File file = new File(binPath);
        if (file.exists()) {
            file.delete();
        }

        OutputStream out = new FileOutputStream(new File(binPath), true);
        out.write(btxt);
        out.flush();
        out.close();
    }

    /**
     * Recycles the glyphs and drops both buffers and the converter. After this the instance cannot
     * run another build, because the context and converter are null.
     */
    public void destroy(){
        mContext=null;
        if (numList!=null&&!numList.isEmpty()){
            for (Bitmap bitmap:numList){
                if (bitmap!=null){
                    bitmap.recycle();
                }
            }
        }
        numList=null;
        if (colonBitmap!=null){
            colonBitmap.recycle();
        }
        colonBitmap=null;
        contentByte=null;
        imageDataByte=null;
        imageTransformUtils=null;
    }

        /**
         * Scales the picture and then the sample face from getWidgetShowBitmap onto one canvas of
         * the rounded image size, so a face of backWidth by backHeight is stretched to imageWidth
         * by imageHeight. The result is masked to a circle or rounded rectangle as in
         * changeThumbnail. Any exception, including the IllegalArgumentException from the position
         * check, is logged and null is returned.
         */
        public Bitmap produceDialThumbnail(Bitmap bitmap, int backWidth, int backHeight, int radius, int screenType
            , int sx, int sy, int wx, int wy, int txtColor, int dx,int imageWidth,int imageHeight) {
            try {

                int width =0;
                int height=0;

                if (isRGBAPlatforms==1){
                    width=imageWidth%2;
                    height=imageHeight%2;
                }else if (isRGBAPlatforms==2){
                    width=imageWidth%4;
                    height=imageHeight%2;
                }

                // A null picture is only logged here; bitmap.getWidth() below then throws, and the
                // catch returns null.
                if (bitmap==null){
                    Log.e(TAG, "背景图不存在");
                }
                //底图
                Bitmap baseBitmap=getWidgetShowBitmap(backWidth,backHeight,sx,sy,wx,wy,screenType,txtColor,dx);
                Bitmap dialBg = Bitmap.createBitmap(imageWidth-width,imageHeight-height, Bitmap.Config.ARGB_8888);
                Canvas canvas=new Canvas(dialBg);
                if (dialBg==null){
                    Log.e(TAG, "临时图不存在");
                }
                if (baseBitmap==null){
                    Log.e(TAG, "风格图不存在");
                }
                canvas.drawBitmap(bitmap, new Rect( 0, 0, bitmap.getWidth(),bitmap.getHeight()),
                        new Rect(0,0, imageWidth-width,imageHeight-height), new Paint());
                canvas.drawBitmap(baseBitmap, new Rect( 0, 0, baseBitmap.getWidth(),baseBitmap.getHeight()),
                        new Rect(0,0, imageWidth-width,imageHeight-height), new Paint());
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setAlpha(200);
                paint.setColor(Color.CYAN);
                Bitmap thump=null;
                //画圆型
                if (screenType==1){
                    int w=0;
                    if(dialBg.getWidth()>dialBg.getHeight()){
                        w=dialBg.getHeight();
                    }else {
                        w=dialBg.getWidth();
                    }
                    thump= Bitmap.createBitmap(w,w, Bitmap.Config.ARGB_8888);
                    Canvas c=new Canvas( thump);
                    c.drawCircle(w/ 2, w/ 2, w/ 2, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    c.drawBitmap( dialBg, 0, 0, paint);
                }else {
                    //圆角
                    thump= Bitmap.createBitmap( dialBg.getWidth(),  dialBg.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c=new Canvas(thump);
                    Rect rect = new Rect(0, 0,  dialBg.getWidth(),  dialBg.getHeight());
                    RectF rectF = new RectF(rect);
                    c.drawRoundRect(rectF, radius, radius, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    c.drawBitmap( dialBg, null, rect, paint);
                }

                // The glyphs were created by getWidgetShowBitmap only for this drawing, so they
                // are recycled here, and the fields are cleared before the next use.
                if(colonBitmap!=null){
                    colonBitmap.recycle();
                    colonBitmap=null;
                }

                if (numList != null&&!numList.isEmpty()) {
                for (Bitmap num : numList) {
                        if (num != null) {
                            num.recycle();
                        }
                    }
                }
                numList.clear();
                numList=null;
                Log.e(TAG, "回收绘制的图片");
            return thump;
        } catch (Exception e) {
            Log.e(TAG, "绘制异常:" + e.getMessage());
        }
        return null;
    }






    /**
     * Makes a square of the shorter side, rounded like the other sizes, and masks the background
     * to a centred circle. The source is drawn unscaled at 0,0, so it should already match the
     * screen size; pixels beyond the square are dropped. A 454x454 screen on platform 2 gives
     * 452x454 with centre (226,227) and radius 226.
     */
    private Bitmap getCircleBitmap(Bitmap bitmap, int backWidth, int backHeight) {
        try {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setAlpha(200);
            paint.setColor(Color.CYAN);

            int min;
            if (backWidth>backHeight){
                min=backHeight;
            }else {
                min=backWidth;
            }
            Bitmap thump;
            int width =0;
            int height=0;

            if (isRGBAPlatforms==1){
                width=min%2;
                height=min%2;
            }else if (isRGBAPlatforms==2){
                width=min%4;
                height=min%2;
            }

            thump = Bitmap.createBitmap(min-width, min-height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(thump);
            c.drawCircle((min-width) / 2, (min-height) / 2, (min-width)/ 2, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(bitmap, 0, 0, paint);
            return thump;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Scales the whole background into the rounded screen size and keeps only the
     * rounded-rectangle area. Returns null if drawing fails.
     */
    private Bitmap getRadiusBitmap(Bitmap bitmap,int backWidth, int backHeight, int radius) {
        try {
            int width =0;
            int height=0;

            if (isRGBAPlatforms==1){
                width=backWidth%2;
                height=backHeight%2;
            }else if (isRGBAPlatforms==2){
                width=backWidth%4;
                height=backHeight%2;
            }

            Bitmap thump = Bitmap.createBitmap(backWidth-width, backHeight-height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(thump);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setAlpha(200);
            paint.setColor(Color.CYAN);
            Rect rect = new Rect(0, 0, thump.getWidth(), thump.getHeight());
            RectF rectF = new RectF(rect);
            c.drawRoundRect(rectF, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(bitmap, null, rect, paint);
            return thump;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * With no parameters or no background, the callback gets null at once on the calling thread
     * and no task starts. Otherwise each call runs a new DialCreate.
     */
    public void produceDialBin(CustomDiffTxtColorDialParam mCustomDialParam, CustomDialCallback callback) {
        if (mCustomDialParam==null||mCustomDialParam.getBackBitmap()==null){
            if (callback!=null){
                callback.dialPath(null);
            }
            return;
        }
        DialCreate dialCreate=new DialCreate(callback);
        dialCreate.execute(mCustomDialParam);
    }

    /**
     * One build per task. It shares the outer instance's glyphs and buffers, which onPreExecute
     * resets at the start.
     */
    private class DialCreate extends AsyncTask<CustomDiffTxtColorDialParam,Void,String>{
        CustomDialCallback customDialCallback;

        public DialCreate(CustomDialCallback customDialCallback) {
            this.customDialCallback = customDialCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs before doInBackground. It gives a zero-filled record area and empty image data
            // so the preview becomes the first image block.
            contentByte = new byte[8192];
            imageDataByte=null;
        }

        @Override
        protected String doInBackground(CustomDiffTxtColorDialParam... mCustomDialParam) {
            try {
            CustomDiffTxtColorDialParam cdp=mCustomDialParam[0];
            long startTime = System.currentTimeMillis();

            /******-----------txt操作--------******/
            Log.e(TAG, "radius:" + cdp.getCornerRadius());
            // Glyphs must exist before addContentData, which reads numList and colonBitmap for
            // both conversion and spacing.
            getNumBitmap(cdp.getScreenWidth(), cdp.getScreenHigh(), cdp.getTxtColor(), cdp.getScreenType());
            //表盘背景
            if (cdp.getScreenType() == 1) {//圆形
                Bitmap circleBitmap = getCircleBitmap(cdp.getBackBitmap(), cdp.getScreenWidth(), cdp.getScreenHigh());
                cdp.setBackBitmap(circleBitmap);
            } else {//圆角
                Bitmap radiusBitmap = getRadiusBitmap(cdp.getBackBitmap(), cdp.getScreenWidth(), cdp.getScreenHigh(), cdp.getCornerRadius());
                cdp.setBackBitmap(radiusBitmap);
            }
            addContentData(cdp.previewBitmap,cdp.getBackBitmap(),cdp.getScreenWidth(),cdp.getScreenHigh()
                    ,cdp.getScreenType()==1?true:false,cdp.getTxtColor(),cdp.getStartX()
                    ,cdp.getStartY(),cdp.wx,cdp.getWy(),cdp.getDateX());
        /*******--------------------------------------------------******/
        //组装bin文件
        byte[] headerInfo=new ImageHeadUtils().getFixHeaderInfo(isRGBAPlatforms, ImageHeadUtils.DataType.timeTxt);
        // The file is the header, then the whole 8192-byte record area (unused bytes zero), then
        // the image data. The offsets in the records count from the start of the image block.
        byte[] dialByte=new byte[headerInfo.length+contentByte.length+imageDataByte.length];
        System.arraycopy(headerInfo,0,dialByte,0,headerInfo.length);
        System.arraycopy(contentByte,0,dialByte,headerInfo.length,contentByte.length);
        System.arraycopy(imageDataByte,0,dialByte,headerInfo.length+contentByte.length,imageDataByte.length);
        //存储路径
        String binPath = mContext.getCacheDir().getAbsolutePath()+"/dial.bin";
        // A write failure is only printed; the path is still returned to the callback.
        try {
            writeFile(dialByte, binPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long time = (endTime - startTime);
        Log.e(TAG, " 处理数据完成耗时 " + time + " 豪秒");
        // Buffers and glyphs are released once the file bytes are built, so the next build starts
        // from onPreExecute again.
        imageDataByte=null;
        contentByte=null;
         if (colonBitmap!=null){
            colonBitmap.recycle();
            colonBitmap=null;
        }
        if (numList!=null&&!numList.isEmpty()){
            for (Bitmap bitmap:numList){
                if (bitmap!=null){
                    bitmap.recycle();
                }
            }
        }
        numList=null;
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
            if (customDialCallback!=null){
                Log.e(TAG, "将bin地址发送给页面:" + s);
                customDialCallback.dialPath(s);
            }
        }
    }


}
