/*
 * Runs a feedback screen where the user types a message, attaches up to six images and submits
 * both to the server. Tapping an image slot records its view id in currentImage and, after camera
 * and storage permission checks, opens TakePhotoDialog. onActivityResult sends the camera or album
 * result to UCrop for cropping, sets file from the crop output and posts message -1 to mHandler.
 * The handler uploads file, stores the returned URL in urlMap under the slot id, shows the local
 * preview and reveals the next slot. The send button joins the stored URLs into a FeedRequest, and
 * on success posts a delayed message 34 that closes the screen.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.common.lib.WatchApplication;
import com.common.lib.base.dialog.TakePhotoDialog;
import com.common.lib.common.AppCommon;
import com.common.lib.utils.FileUtils;
import com.common.lib.utils.NetUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.databinding.ActivityFeedBackBinding;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.BitmapUtils;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.FeedBackInfo;
import com.net.been.FileUploadInfo;
import com.net.request_api.FeedRequest;
import com.net.request_api.FileUploadRequest;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * dataBinding, waitingDialog, showToast and TAG are not declared here, so they come from
 * BaseActivity, which also calls initContentView, initData and setTitle.
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedBackBinding> {
    /**
     * The image now being processed: set by the crop result branches or by openCrop, then read by
     * the upload handler and by Glide for the preview, so only one pending image is held at a
     * time.
     */
    private File file;
    private TakePhotoDialog takePhotoDialog;
    /**
     * One name per slot, passed to starTakeImage by the matching click listener.
     */
    private final String feedFirstImage = "feedFirst.jpg";
    private final String feedSecondImage = "feedSecond.jpg";
    private final String feedThirdImage = "feedThird.jpg";
    private final String feedFourImage = "feedFour.jpg";
    private final String feedFiveImage = "feedFive.jpg";
    private final String feedSixImage = "feedSix.jpg";
    /**
     * View id of the slot tapped last. It is read only when an upload response arrives, both as
     * the urlMap key and to pick the preview view, so it must still name the slot that started
     * that upload.
     */
    private int currentImage;
    private final String PLATFORM = "ANDROID";
    private final String VERSION_2 = "5.3.6.1";
    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity, the main
     * thread; messages from other threads are therefore handled where views may be touched. Codes:
     * -1 uploads file, -2 sends file to the system crop screen, 34 closes the screen.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Needs file set beforehand; the waiting dialog shown here is dismissed in both
            // callbacks below.
            if(msg.what==-1){
                waitingDialog.show();
                //上传图片
                FileUploadRequest request = new FileUploadRequest();
                request.setFile(file);
                request.setSATOKEN(UIDataProvider.getToken());
                EasyHttp.post(FeedbackActivity.this).tag(FeedbackActivity.this).api(request).request(new OnHttpListener<String>() {

                    @Override
                    public void onSucceed(String result) {
                        waitingDialog.dismiss();
                        // An empty body only dismisses the dialog: no toast, no preview and no URL
                        // is stored.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                Gson gson = new Gson();
                                FileUploadInfo fileUploadInfo = gson.fromJson(result, new TypeToken<FileUploadInfo>(){}.getType());
                                if (fileUploadInfo != null) {
                                    // parseHttpStatus gives 0 for success; any other value is used
                                    // as a string resource id for the toast.
                                    int status = new HttpStatusParse().parseHttpStatus(fileUploadInfo.getStatus());
                                    if (status == 0) {
                                        FileUploadInfo.FileInfo fileInfo = fileUploadInfo.getData();
                                        if (fileInfo != null) {
                                            String url = fileInfo.getFile();
                                            if(!TextUtils.isEmpty(url)){
                                                // The map is created on the first successful upload.
                                                // Because the key is the slot's view id, uploading
                                                // again into the same slot replaces its URL instead
                                                // of adding a second one.
                                                if(urlMap==null){
                                                    urlMap = new HashMap<>();
                                                }
                                                urlMap.put(currentImage,url);
                                            }
                                        }
                                        // Runs whenever status is 0, whether or not a URL was
                                        // stored. It previews the local file rather than the
                                        // remote URL, and making the next slot visible reveals
                                        // slots one at a time up to six; the sixth reveals
                                        // nothing.
                                        if(currentImage==R.id.firstImage){
                                            dataBinding.secondImage.setVisibility(View.VISIBLE);
                                            Glide.with(FeedbackActivity.this).load(file).into(dataBinding.firstImage);
                                        }else if(currentImage==R.id.secondImage){
                                            dataBinding.thirdImage.setVisibility(View.VISIBLE);
                                            Glide.with(FeedbackActivity.this).load(file).into(dataBinding.secondImage);
                                        }else if(currentImage==R.id.thirdImage){
                                            dataBinding.fourImage.setVisibility(View.VISIBLE);
                                            Glide.with(FeedbackActivity.this).load(file).into(dataBinding.thirdImage);
                                        }else if(currentImage==R.id.fourImage){
                                            dataBinding.fiveImage.setVisibility(View.VISIBLE);
                                            Glide.with(FeedbackActivity.this).load(file).into(dataBinding.fourImage);
                                        }else if(currentImage==R.id.fiveImage){
                                            dataBinding.sixImage.setVisibility(View.VISIBLE);
                                            Glide.with(FeedbackActivity.this).load(file).into(dataBinding.fiveImage);
                                        }else{
                                            Glide.with(FeedbackActivity.this).load(file).into(dataBinding.sixImage);
                                        }
                                    } else {
                                        showToast(getString(status));
                                    }
                                }
                            } catch (Exception e) {
                                // JSON or other errors thrown inside the parsing block are turned
                                // into a message resource by parseHttpException.
                                int done = new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance());
                                showToast(getString(done));
                            }
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        waitingDialog.dismiss();
                        int done = new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance());
                        showToast(getString(done));
                        Log.e(TAG, "上传文件时出现异常:"+e.getMessage());
                    }
                });
            }else if(msg.what==-2){
                //裁剪图片
                if(file!=null){
                    // The authority string must match a FileProvider set up for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(
                            FeedbackActivity.this,
                            "com.pelrorel.watch_app.fileprovider", file);
                    openCrop(uri);
                }
            }else if(msg.what==34){
                finish();
            }
        }
    };
    private String APPNAME;
    /**
     * Slot view id to uploaded URL. HashMap iteration order is not defined, so the joined image
     * list sent on submit need not follow slot order.
     */
    private Map<Integer,String> urlMap;
    /**
     * Output URI of the system crop: a file URI up to API 29, a MediaStore content URI above it;
     * the REQUEST_CROP branch reads it back.
     */
    private Uri mUri;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        APPNAME = getString(com.common.lib.R.string.app_name);
        //调整上传图片的大小
        dataBinding.firstImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing runs once; setting params triggers another layout,
                // which would otherwise call this again.
                dataBinding.firstImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int imageSize = dataBinding.firstImage.getWidth();
                    // Assumes the parent is a TableRow; any other parent makes this cast throw.
                    // Height is set to width, so a 240 px wide slot becomes 240 by 240, and this
                    // single params object is shared by all six views.
                    TableRow.LayoutParams params = (TableRow.LayoutParams) dataBinding.firstImage.getLayoutParams();
                    params.height = imageSize;
                    dataBinding.firstImage.setLayoutParams(params);
                    dataBinding.secondImage.setLayoutParams(params);
                    dataBinding.thirdImage.setLayoutParams(params);
                    dataBinding.fourImage.setLayoutParams(params);
                    dataBinding.fiveImage.setLayoutParams(params);
                    dataBinding.sixImage.setLayoutParams(params);
            }
        });
        dataBinding.sendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps. The button is then disabled, and each early return and
                // failure path re-enables it; after success it stays disabled until the screen
                // closes.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                dataBinding.sendEmail.setEnabled(false);
                String inputText = dataBinding.inputText.getText().toString();
                // Only spaces are stripped for the emptiness test: "   " is rejected, but text
                // made of tabs or newlines passes.
                if(TextUtils.isEmpty(inputText)||TextUtils.isEmpty(inputText.replaceAll(" ",""))){
                    showToast(getString(com.common.lib.R.string.FeedbackTips));
                    dataBinding.sendEmail.setEnabled(true);
                    return;
                }

                // Two separate network checks; both must pass before a request is built.
                if(!new NetUtils().isActiveNet()){
                    showToast(getString(com.common.lib.R.string.Network_unreachable));
                    dataBinding.sendEmail.setEnabled(true);
                    return;
                }

                if(!NetUtils.isNetworkAvailable()){
                    showToast(getString(com.common.lib.R.string.Network_unreachable));
                    dataBinding.sendEmail.setEnabled(true);
                    return;
                }
                String fromMsg= "\r\nfrom "+PLATFORM+","+"Version:"+VERSION_2;
                inputText = inputText+fromMsg;
                String urlImage = "";
                // Builds "u1,u2," from the stored URLs; the trailing comma is cut off below to
                // give "u1,u2". With no uploads, no images are set on the request.
                if(urlMap!=null &&!urlMap.isEmpty()){
                    for(Integer key : urlMap.keySet()){
                        String url = urlMap.get(key);
                        urlImage+=url+",";
                    }
                }
                FeedRequest request = new FeedRequest();
                request.setContent(inputText);
                request.setSATOKEN(UIDataProvider.getToken());
                request.setAppTypeId(0);
                if(!TextUtils.isEmpty(urlImage)){
                    request.setImages(urlImage.substring(0,urlImage.length()-1));
                }
                //app意见反馈
                EasyHttp.post(FeedbackActivity.this).tag(FeedbackActivity.this).api(request).request(new OnHttpListener<String>() {

                    @Override
                    public void onSucceed(String result) {
                        // On a parsed response the return below skips the final re-enable; an
                        // empty body or a null parse falls through and only re-enables the button.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                Gson gson = new Gson();
                                FeedBackInfo feedBackInfo = gson.fromJson(result,new TypeToken<FeedBackInfo>(){}.getType());
                                if(feedBackInfo!=null){
                                    int status = new HttpStatusParse().parseHttpStatus(feedBackInfo.getStatus());
                                    if(status==0){
                                        showToast(getString(com.common.lib.R.string.FeedSuccess));
                                        // onDestroy nulls the handler, and the response can arrive
                                        // after the screen is gone.
                                        if(mHandler!=null){
                                            mHandler.sendEmptyMessageDelayed(34,2000);
                                        }
                                    }else{
                                        dataBinding.sendEmail.setEnabled(true);
                                        showToast(getString(status));
                                    }
                                    return;
                                }
                            } catch (Exception e) {
                                dataBinding.sendEmail.setEnabled(true);
                                int done = new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance());
                                showToast(getString(done));
                            }
                        }
                        dataBinding.sendEmail.setEnabled(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        dataBinding.sendEmail.setEnabled(true);
                        int done = new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance());
                        showToast(getString(done));
                        Log.e(TAG, "反馈问题时出现错误:"+e.getMessage());
                    }
                });


            }
        });
        // Every slot listener sets currentImage before starting the picker, because the upload
        // handler later uses it to know which slot to fill.
        dataBinding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = R.id.firstImage;
                starTakeImage(feedFirstImage);
            }
        });
        dataBinding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = R.id.secondImage;
                starTakeImage(feedSecondImage);
            }
        });
        dataBinding.thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = R.id.thirdImage;
                starTakeImage(feedThirdImage);
            }
        });
        dataBinding.fourImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = R.id.fourImage;
                starTakeImage(feedFourImage);
            }
        });
        dataBinding.fiveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = R.id.fiveImage;
                starTakeImage(feedFiveImage);
            }
        });
        dataBinding.sixImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = R.id.sixImage;
                starTakeImage(feedSixImage);
            }
        });
    }


    @Override
    protected void setTitle() {
        // The toolbar's own title is cleared so only titleTxt shows; the navigation icon closes
        // the screen.
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Feedback));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, album or crop screen leaves file, currentImage and urlMap unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // The camera writes to a URI held by TakePhotoDialog, so it is read from the dialog
        // instead of from data; camera and album results both go to UCrop.
        if (requestCode == AppCommon.REQUEST_TAKE) {
            if (takePhotoDialog != null) {
                Uri uri = takePhotoDialog.getUri();
                if (uri != null) {
                    startCropImage(uri);
                }
            }
        } else if (requestCode == AppCommon.REQUEST_ALBUM) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                startCropImage(uri);
            }
        }else if (requestCode == AppCommon.REQUEST_CROP) {
            // Above API 29 mUri is a MediaStore content URI, so its DATA column is queried to get
            // a file path. At or below 29 file was already set in openCrop. If the cursor is null
            // or empty, file keeps the path openCrop set.
            if(android.os.Build.VERSION.SDK_INT > 29) {
                // 将图片URI进行解析成真实文件地址
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor actualImageCursor = getContentResolver().query(mUri, proj, null, null, null);
                if (actualImageCursor != null) {
                    try {
                        if (actualImageCursor.moveToFirst()) {
                            String img_path = actualImageCursor.getString(actualImageCursor.getColumnIndex(proj[0]));
                            file = new File(img_path);
                        }
                    } finally {
                        actualImageCursor.close();
                    }
                }
            }
            mHandler.sendEmptyMessage(-1);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // The output is the file URI built in startCropImage, so getPath gives a file system
            // path usable by File.
            final Uri resultUri = UCrop.getOutput(data);
            if(resultUri!=null){
                file = new File(resultUri.getPath());
                mHandler.sendEmptyMessage(-1);
            }
        }
    }

    /**
     * Scales and saves the image on a background thread, then posts -1 so the upload runs on the
     * handler's thread.
     */
    private void updateIconFile(File file) {
        if(file!=null){
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    BitmapUtils bitmapUtils = new BitmapUtils();
                    bitmapUtils.scaleAndSave(file);
                    mHandler.sendEmptyMessage(-1);
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler's queue drops a pending upload message and the delayed close
        // message so they do not run after destroy.
        if(urlMap!=null){
            urlMap.clear();
            urlMap = null;
        }
        file = null;
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(takePhotoDialog!=null){
            takePhotoDialog.destroyDialog();
            takePhotoDialog = null;
        }
        mUri = null;
        super.onDestroy();
    }

    /**
     * The camera permission is checked first. From API 33 the dialog opens with no storage check;
     * below it, WRITE_EXTERNAL_STORAGE is also needed. Request codes 30 and 31 are handled in
     * onRequestPermissionsResult.
     */
    private void starTakeImage(String imageName){
        if(checkSelfPermission(Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED){
            if(Build.VERSION.SDK_INT >= 33){
                if(takePhotoDialog==null){
                    takePhotoDialog = new TakePhotoDialog(FeedbackActivity.this);
                }
                takePhotoDialog.show();
            }else {
                if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                    PermissionDialog permissionDialog = new PermissionDialog(FeedbackActivity.this, 4);
                    permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onSure() {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 31);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    permissionDialog.show();
                }else{
                    if(takePhotoDialog==null){
                        takePhotoDialog = new TakePhotoDialog(FeedbackActivity.this);
                    }
                    takePhotoDialog.show();
                }
            }
        }else{
            PermissionDialog permissionDialog = new PermissionDialog(FeedbackActivity.this,1);
            permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                @Override
                public void onSure() {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},30);
                }
                @Override
                public void onCancel() {
                }
            });
            permissionDialog.show();
        }
    }

    /**
     * The output file gets a millisecond timestamp name in a DCIM subfolder of the app's external
     * files directory. It is only assigned when the external cache directory is not null;
     * otherwise file keeps its previous value.
     */
    private void openCrop(Uri uri) {
        if(WatchApplication.getmContext().getExternalCacheDir()!=null){
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM +"/ApexWear"), System.currentTimeMillis() + ".jpg");
        }
        Intent in = new Intent("com.android.camera.action.CROP");
        //设置读写权限
        in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        in.setDataAndType(uri, "image/*");
        in.putExtra("crop", "true");
        // 裁剪框的比例，1：1(代表着宽高)
        in.putExtra("aspectX", 1);
        in.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        in.putExtra("outputX", 200);
        in.putExtra("outputY", 200);
        // Up to API 29 the crop app writes to a plain file URI. Above that the output is a new
        // MediaStore image entry whose DATA points at file, and its URI is kept in mUri for the
        // path lookup after the crop.
        if (android.os.Build.VERSION.SDK_INT <= 29) {
            Uri outputUri = Uri.fromFile(file);
            in.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            mUri = outputUri;
        } else {
            // 设置ContentValues
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // 插入到图库
            Uri outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            in.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            mUri = outputUri;
        }
        in.putExtra("outputFormat", "JPG");
        in.putExtra("noFaceDetection", true);
        in.putExtra("return-data", false);
        // The result comes back under AppCommon.REQUEST_CROP, which triggers the upload.
        startActivityForResult(in, AppCommon.REQUEST_CROP);
    }

    /**
     * The destination file comes from FileUtils.createImageFile. The UCrop result comes back under
     * UCrop.REQUEST_CROP and is read with UCrop.getOutput.
     */
    private void startCropImage(Uri source) {
        Uri destination = Uri.fromFile(FileUtils.createImageFile(FeedbackActivity.this));
        advancedConfig(basisConfig(UCrop.of(source, destination))).start(FeedbackActivity.this);
    }

    /**
     * Starts the crop frame at 1:1 and caps the saved image at 800 by 1200 pixels.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        uCrop = uCrop.withAspectRatio(1, 1);
        uCrop = uCrop.withMaxResultSize(800, 1200);
        return uCrop;
    }

    /**
     * JPEG at quality 100 keeps the crop free of added compression loss; freestyle crop lets the
     * user resize the frame, so 1:1 is only its starting shape.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults passes the loop as if granted. After camera permission is granted,
        // the storage logic in starTakeImage is repeated so the same checks apply.
        if(requestCode==30){
            //相机权限请求
           for(int result : grantResults){
               if(result!=PackageManager.PERMISSION_GRANTED){
                   showToast(getString(com.common.lib.R.string.Please_turn_on_camera_permissions));
                   return;
               }
           }
           //开启相机权限，获取图片
            if(Build.VERSION.SDK_INT >= 33){
                if(takePhotoDialog==null){
                    takePhotoDialog = new TakePhotoDialog(FeedbackActivity.this);
                }
                takePhotoDialog.show();
            }else {
                if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                    PermissionDialog permissionDialog = new PermissionDialog(FeedbackActivity.this,4);
                    permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onSure() {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},31);
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
                    permissionDialog.show();
                }else{
                    if(takePhotoDialog==null){
                        takePhotoDialog = new TakePhotoDialog(FeedbackActivity.this);
                    }
                    takePhotoDialog.show();
                }
            }
        }else if(requestCode==31){
            //读写外部存储权限
            for(int result : grantResults){
                if(result!=PackageManager.PERMISSION_GRANTED){
                    showToast(getString(com.common.lib.R.string.File_save_permission));
                    return;
                }
            }
            //权限已开启，选择图片
            if(takePhotoDialog==null){
                takePhotoDialog = new TakePhotoDialog(FeedbackActivity.this);
            }
            takePhotoDialog.show();
        }
    }
}
