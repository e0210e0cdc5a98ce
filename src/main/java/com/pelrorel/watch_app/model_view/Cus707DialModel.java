/*
 * Prepares a custom dial background for a watch. It reads the stored watch info, renders a shaped
 * preview of a picked image, and writes the image to a cache file before sending a dial order.
 * Each public method starts its own thread and reports through a LiveData with postValue.
 * queryWatchInfo and prewviewImage post null on failure, while updateDial posts a null path when
 * no image was written. updateDial posts the written path to backImageMutable and, only when a
 * path exists, serialises a Jieli707CusDial to JSON for UiSendDeviceOrder.updateJieliCusDial.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.been.Jieli707CusDial;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;

/**
 * 这款手表，直接传图就行，但是可能还需要做一些预处理
 */
public class Cus707DialModel extends AndroidViewModel {
    public Cus707DialModel(Application application) {
        super(application);
    }
    final  String  TAG=this.getClass().getSimpleName();


    /**
     * 查询的手表状态
     */
    public MutableLiveData<EABleWatchInfo> watchMutable=new MutableLiveData<>();
    /**
     * 如果是背景图，改变了可用图片
     */
    public MutableLiveData<String > backImageMutable=new MutableLiveData<>();
    /**
     * 预览图片
     */
    public MutableLiveData<Bitmap > previewMutable=new MutableLiveData<>();


    /**
     * 查询手表的状态吧
     */
    public void queryWatchInfo(){
        // A missing person, empty watch_info or JSON that fails to parse each post null, so every
        // call posts exactly one value.
        new Thread(){
            @Override
            public void run() {
                super.run();
                //查询存储的手表信息，要根据圆屏，还是方屏来做一些处理
                Person person = UIDataProvider.getUserInfo();
                if (person==null || TextUtils.isEmpty(person.watch_info) || "".equalsIgnoreCase(person.watch_info)){
                    if (watchMutable!=null){
                        watchMutable.postValue(null);
                    }
                    return;
                }
                try {
                    Gson gson = new Gson();
                    //封装一个typeToken，传入JSON字符串对应的类型就可以转为对应的对象
                    Type listType = new TypeToken<EABleWatchInfo>() {}.getType();
                    EABleWatchInfo wifo = gson.fromJson(person.watch_info, listType);
                    if (watchMutable!=null){
                        watchMutable.postValue(wifo);
                    }
                }catch (Exception e){
                    if (watchMutable!=null){
                        watchMutable.postValue(null);
                    }
                }
            }
        }.start();
    }

    /**
     * 自定义707这款手表文件，实时预览效果图，注意，返回的宽度，高度，需要做一些特殊处理的，分为方形屏幕和圆形屏幕
     */
    public void prewviewImage(Uri uri,int width,int height,int cornerT,int corner){
        // The result is a width×height ARGB bitmap in which the image shows only inside the chosen
        // shape.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    //处理图片状态
                    String imageType=getApplication().getApplicationContext().getContentResolver().getType(uri);//这个返回值为null，或则image/png 或者image/jpeg，
                    if (imageType!=null){
                       String type= imageType.equalsIgnoreCase("image/jpeg")?".jpg" : ".png";
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // uri.getPath() is read as a file path. When nothing decodes, bitmap is null,
                    // drawBitmap throws and the catch posts null.
                    Bitmap bitmap = BitmapFactory .decodeFile(uri.getPath(), options);
                    Bitmap canvasBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(canvasBmp);
                    final Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // cornerT 1 draws a circle of radius min(width,height)/2 at the canvas centre,
                    // e.g. 240×280 gives radius 120 at (120,140). Any other value draws a rounded
                    // rectangle with corner radius corner. The shape is drawn first so that SRC_IN
                    // keeps image pixels only where the shape is opaque.
                    if (cornerT==1){//这是圆形
                        int radius=Math.min(height,width)/2;
                        canvas.drawCircle(width/2,height/2,radius,paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    }else {//这个是方形
                        RectF rectF = new RectF(0, 0, width, height);
                        canvas.drawRoundRect(rectF, corner, corner, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    }
                    // The image is drawn at its own size from the top-left corner without scaling,
                    // so a larger image is cropped and a smaller one leaves transparent areas.
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                    // The source can be recycled here because its pixels have already been drawn
                    // into canvasBmp, which is what gets posted.
                    bitmap.recycle();
                    if (previewMutable!=null){
                        previewMutable.postValue(canvasBmp);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (previewMutable!=null){
                        previewMutable.postValue(null);
                    }
                }

            }
        }.start();

    }



    /**
     * 自定义表盘
     * @param direction 方向
     * @param colorPos 颜色
     * @param eaBleWatchInfo 手表信息，要求转字符串
     * @param realStyle 返回真实的描述时间
     * @param styleType 这个是样式描述，比如哪位数是什么
     */
    public void updateDial(Uri uri, int direction, int colorPos, EABleWatchInfo eaBleWatchInfo,int realStyle,int styleType){
        new Thread(){
            @Override
            public void run() {
                super.run();
               String canvaImagePath=null;
                try {
                    //处理图片状态
                    String imageType=getApplication().getApplicationContext().getContentResolver().getType(uri);//这个返回值为null，或则image/png 或者image/jpeg，
                    // A null MIME type, or anything other than image/jpeg, is saved as PNG, e.g.
                    // image/webp becomes temp.png.
                    String type= imageType!=null && imageType.equalsIgnoreCase("image/jpeg") ? ".jpg" : ".png";
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // As in the preview, the URI path is decoded as a file. A null result skips
                    // writing and leaves the path null.
                    Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
                    if (bitmap!=null){
                        if (getApplication().getExternalCacheDir()!=null&&getApplication().getExternalCacheDir().exists()){//存储是否可用
                            // Always writes to the fixed name temp.jpg or temp.png, so each call
                            // overwrites the previous background. Without external storage the
                            // internal cache directory is used instead.
                            canvaImagePath=getApplication().getApplicationContext().getExternalCacheDir().getAbsolutePath()+"/"+"temp"+type;
                        }else {
                            canvaImagePath=getApplication().getApplicationContext().getCacheDir().getAbsolutePath() + "/" + "temp" + type;
                        }
                        File file = new File(canvaImagePath);
                        if (file.exists()){
                            file.delete();
                        }
                        file.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(canvaImagePath);
                        if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase(".jpg")){
                            // Quality 100 matters only for JPEG; the PNG encoder ignores the
                            // quality argument.
                            bitmap.compress(Bitmap.CompressFormat.JPEG,100, fileOutputStream);
                        }else {
                            bitmap.compress(Bitmap.CompressFormat.PNG,100, fileOutputStream);
                        }
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        bitmap.recycle();
                    }else {
                        Log.i(TAG,"图片不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // This is posted in every case, null when nothing was written, so observers learn
                // the outcome even when no order follows.
                if (backImageMutable!=null){
                    backImageMutable.postValue(canvaImagePath);
                }
                if (TextUtils.isEmpty(canvaImagePath)){
                    return;
                }
                //准备发送指令
                Jieli707CusDial dial = new Jieli707CusDial();
                dial.color=colorPos;
                dial.eaBleWatchInfo=eaBleWatchInfo;
                dial.imagePath=canvaImagePath;
                dial.style=direction;
                dial.realStyle=realStyle;
                dial.styleType=styleType;
                Gson gson = new Gson();
                // 表盘信息转成json字符串
                String jString = gson.toJson(dial);
                UiSendDeviceOrder.updateJieliCusDial(jString);
            }
        }.start();

    }
}
