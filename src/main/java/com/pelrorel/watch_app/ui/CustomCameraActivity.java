/*
 * Runs a camera screen that takes photos on request from a connected watch or from on-screen
 * buttons, and saves each photo to storage. Watch requests arrive as in-app broadcasts, go through
 * mHandler as message -1, and lead to captureStillPicture; the resulting image reaches
 * mOnImageAvailableListener and is decoded, rotated and saved by ImageSaveTask, which then loads
 * the saved file into the album thumbnail. Three shared flags gate every entry point: isSaving
 * allows one capture at a time, isSwitching blocks most actions during a camera switch, and
 * isDestroy is set by whichever close path runs first and is never cleared. binding is assigned in
 * initData(Bundle) and must be set before onStart calls initData(), which dereferences it.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.media.Image;
import android.media.ImageReader;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.watch_app.camera.CameraProxy;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.databinding.ActivityCustomCameraBinding;
import com.pelrorel.watch_app.utils.BitmapUtils;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.e03.bluetooth.core.E03Manager;
import com.gyf.immersionbar.ImmersionBar;

import java.nio.ByteBuffer;

public class CustomCameraActivity extends BaseActivity<ActivityCustomCameraBinding> {
    private final String TAG = getClass().getSimpleName();
    private ActivityCustomCameraBinding binding;
    private CameraProxy mCameraProxy;
    PermissionDialog permissionDialog;
    /**
     * Set to true by the first of the toolbar exit, back press, watch end broadcast, camera
     * failure or onStop; every later close path and capture request checks it and returns early,
     * so each close sequence runs at most once.
     */
    boolean isDestroy;
    /**
     * Set when a capture starts and cleared only in onPostExecute, so while one image is being
     * decoded and written, further captures from the watch or the on-screen shutter are dropped.
     */
    private volatile boolean isSaving;
    /**
     * True from the start of clickSwitch until its one-second delayed runnable clears it; while
     * set, the shutter, the toolbar exit, the back key and the watch end broadcast are all
     * ignored.
     */
    private volatile boolean isSwitching;
    /**
     * Requested only below API 33; from API 33 on, the check in initData() skips this permission
     * entirely.
     */
    String savePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Read from the shared preference "watch_name"; BlueToothInfoUtils.isE03Watch(wName) decides
     * whether watch photograph mode is entered and exited through E03Manager, or closed through
     * UiSendDeviceOrder.shutCamera.
     */
    String wName;
    /**
     * Non-null means initData() has already run, so the check in onStart keeps the receiver from
     * being registered twice when the activity returns to the foreground.
     */
    private TakePhotoBroadcast takePhotoBroadcast;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_custom_camera;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null == takePhotoBroadcast) initData();
    }

    protected void initData() {
        // Both watch actions share one filter, and RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from being delivered to this receiver.
        IntentFilter okFilter = new IntentFilter("com.east.apex.start.take.photo");
        okFilter.addAction("com.east.apex.end.take.photo");
        if (null == takePhotoBroadcast) takePhotoBroadcast = new TakePhotoBroadcast();
        ContextCompat.registerReceiver(this, takePhotoBroadcast, okFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        initCamera();

        binding.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(binding.tooBar);
        getSupportActionBar().setTitle(null);
        binding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDestroy || isSwitching) {
                    return;
                }
                isDestroy = true;
                EABleFileUtils.getEaBleFileUtils().saveLog("顶部返回键关闭页面");
                if (null == mHandler) return;
                // The camera is released at once, but the watch notification and finish wait one
                // second; removeCallbacksAndMessages first drops any queued capture message so
                // that it cannot run against the released camera.
                cameraProxyOnDestroy();
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Watches that match isE03Watch leave photograph mode through E03Manager;
                        // all other watches are told to close the camera through
                        // UiSendDeviceOrder.
                        if (new BlueToothInfoUtils().isE03Watch(wName)) {
                            exitShakeTake();
                        } else {
                            UiSendDeviceOrder.shutCamera();
                        }

                        CustomCameraActivity.this.finish();
                    }
                }, 1000L);
            }
        });

        binding.flashLight.setImageResource(R.mipmap.flash_off);
        binding.flashLight.setVisibility(View.VISIBLE);

        // Seeds the album button with a thumbnail of the latest saved image; when there is none,
        // the layout's default image stays.
        BitmapUtils bitmapUtils = new BitmapUtils();
        Bitmap latestThumbBitmap = bitmapUtils.getLatestThumbBitmap(this);
        if (null != latestThumbBitmap) {
            binding.album.setImageBitmap(latestThumbBitmap);
        }

        // The storage prompt runs only below API 33 and only while the permission is not yet
        // granted.
        if (Build.VERSION.SDK_INT >= 33 || checkSelfPermission(savePermission) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (null == permissionDialog) {
            permissionDialog = new PermissionDialog(this, 4);
            permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                @Override
                public void onSure() {
                    requestPermissions(new String[]{savePermission}, 120);
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // The isShowing check prevents the same dialog from being shown twice.
        if (!permissionDialog.isShowing()) permissionDialog.show();
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * onReceive runs on the main thread. A start request is forwarded to mHandler as message -1
     * instead of capturing directly, so handleMessage can check the flags again when the message
     * is handled. An end request closes the screen.
     */
    class TakePhotoBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.d(TAG, action);
            if (TextUtils.isEmpty(action)) return;
            if (action.equalsIgnoreCase("com.east.apex.start.take.photo")) {
                // Start requests that arrive while an image is still being saved are dropped, not
                // queued.
                if (isSaving || isDestroy || null == mHandler) return;
                mHandler.sendEmptyMessage(-1);
            } else if (action.equalsIgnoreCase("com.east.apex.end.take.photo")) {
                Log.e(TAG, "结束拍照");
                EABleFileUtils.getEaBleFileUtils().saveLog("手表通知结束拍照");
                if (isDestroy || isSwitching) return;
                isDestroy = true;
                // Watch photograph mode is left at once here, unlike the toolbar path's one-second
                // delay. The camera is not released on this path: finish leads to onStop, which
                // returns early because isDestroy is set, and then onDestroy releases the camera.
                if (new BlueToothInfoUtils().isE03Watch(wName)) exitShakeTake();
                if (null == mHandler) return;
                mHandler.removeCallbacksAndMessages(null);
                EABleFileUtils.getEaBleFileUtils().saveLog("删除所有的任务,延迟300毫秒关闭页面");
                // Pending messages are cleared first, so a queued capture cannot run during the
                // 300 ms before finish.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300L);
            }
        }
    }

    /**
     * Created in a field initializer, so it is bound to the main looper. Message -1 starts a
     * capture and message 34 reports a camera open failure.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                // Flags are checked again because a save may have started, or a close may have
                // begun, between the send and this dispatch.
                if (isSaving || isDestroy) return;
                isSaving = true;
                // The listener is set before every capture so the next image is delivered to
                // mOnImageAvailableListener.
                mCameraProxy.setImageAvailableListener(mOnImageAvailableListener);
                try {
                    mCameraProxy.captureStillPicture();
                } catch (CameraAccessException e) {
                    // Clearing the flag when the capture call throws lets the next request go
                    // ahead; otherwise every later capture would be blocked.
                    isSaving = false;
                    e.printStackTrace();
                }
            } else if (msg.what == 34) {
                //打开相机失败,3秒关闭页面
                ToastUtils.showToast(getString(R.string.open_camera_permissions));
                if (null == mHandler) return;
                // The screen stays open for three seconds so the toast can be read, then it
                // closes.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "执行页面关闭");
                        EABleFileUtils.getEaBleFileUtils().saveLog("执行页面关闭");
                        CustomCameraActivity.this.finish();
                    }
                }, 3000L);
            }
        }
    };

    private ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            try {
                // The image is handed to the background task without being closed here;
                // doInBackground closes it once it finishes, whether or not the save succeeds.
                Image image = reader.acquireNextImage();
                LogUtils.i(TAG, "开始保存图片:" + System.currentTimeMillis());
                // AsyncTask.execute runs tasks one after another on its serial executor, so
                // decoding and writing happen off the main thread.
                new ImageSaveTask().execute(image);
            } catch (Exception e) {
                // isSaving is only cleared here when acquiring or dispatching the image throws; on
                // success, onPostExecute clears it.
                isSaving = false;
                Log.e(TAG, "保存图片时发生异常:" + e.getMessage());
            }
        }
    };

    private void initCamera() {
        // The proxy belongs to the camera view, and its connect callback reports whether the
        // camera opened.
        mCameraProxy = binding.viewCamera.getCameraProxy();
        mCameraProxy.setDeviceConnectCallback(new CameraProxy.DeviceConnectCallback() {
            @Override
            public void connectSuccess(boolean isSuccess) {
                if (isSuccess) {
                    Log.e(TAG, "相机初始化成功");
                    BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                    // Watch photograph mode is entered only after the camera is ready, so watch
                    // requests cannot arrive before a capture is possible.
                    if (blueToothInfoUtils.isE03Watch(wName)) enterShakeTake();
                } else {
                    // Setting isDestroy blocks further captures and close paths before the delayed
                    // close from message 34 runs.
                    isDestroy = true;
                    Log.e(TAG, "相机初始化失败");
                    EABleFileUtils.getEaBleFileUtils().saveLog("相机初始化失败,延迟3秒关闭页面");
                    if (null != mHandler) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessage(34);
                    } else {
                        Log.e(TAG, "Handler不存在");
                        EABleFileUtils.getEaBleFileUtils().saveLog("Handler不存在");
                    }
                }
            }
        });
    }

    /**
     * 进入手表拍照模式
     */
    private void enterShakeTake() {
        E03Manager.getE03Manager().enterPhotograph();
    }

    /**
     * 退出手表拍照模式
     */
    private void exitShakeTake() {
        E03Manager.getE03Manager().exitPhotograph();
    }

    private class ImageSaveTask extends AsyncTask<Image, Void, String> {
        /**
         * The proxy reference is copied when the task is created, because cameraProxyOnDestroy
         * sets mCameraProxy to null; the task still needs it to read the facing and the
         * orientation.
         */
        private final CameraProxy cameraProxy = mCameraProxy;

        @Override
        protected String doInBackground(Image... params) {
            try {
                LogUtils.i(TAG, "正式开始保存图片:" + System.currentTimeMillis());
                if (null == params || params.length <= 0) {
                    return null;
                }
                Image.Plane[] planes = params[0].getPlanes();
                if (null == planes || planes.length <= 0) return null;
                // Only plane 0 is read, and its bytes go to BitmapFactory.decodeByteArray, which
                // decodes encoded image data; this relies on the reader delivering a single-plane
                // encoded format.
                ByteBuffer byteBuffer = params[0].getPlanes()[0].getBuffer();
                byte[] bytes = new byte[byteBuffer.remaining()];
                byteBuffer.get(bytes);

                long t1 = System.currentTimeMillis();
                cameraProxy.getShowDegree();
                BitmapUtils bitmapUtils = new BitmapUtils();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                Log.d(TAG, "BitmapFactory.decodeByteArray time: " + (System.currentTimeMillis() - t1));
                t1 = System.currentTimeMillis();
                String model = Build.MODEL;
                String brand = Build.BRAND;
                Bitmap newBitmap = null;
                // Device models that match this list are not rotated and only get the front-camera
                // flag. Other devices rotate by the sensor orientation: a back camera at 90
                // rotates 90, and a front camera at 270 rotates -(360-270) = -90.
                if (model.contains("ONEPLUS") || model.equalsIgnoreCase("HMA-AL00") || model.equalsIgnoreCase("MHA-AL00") ||
                        model.equalsIgnoreCase("HLK-AL00") || model.contains("PRO") || model.contains("R9sk")
                        || model.contains("Note 8 Pro")) {
                    newBitmap = bitmapUtils.rotateBitmap(bitmap, 0, cameraProxy.isFrontCamera(), false);
                } else {
                    newBitmap = bitmapUtils.rotateBitmap(bitmap, cameraProxy.isFrontCamera() ? -(360 - cameraProxy.getOrientation()) : cameraProxy.getOrientation(), cameraProxy.isFrontCamera(), false);

                }
                Log.d(TAG, "rotateBitmap time: " + (System.currentTimeMillis() - t1) + "  " + model + "  " + brand);
                t1 = System.currentTimeMillis();
                // The returned path is passed to onPostExecute, which loads it into the album
                // thumbnail; a null or empty path leaves the thumbnail unchanged.
                String path = bitmapUtils.saveBitmap(newBitmap, CustomCameraActivity.this);
                Log.d(TAG, "saveBitmap time: " + (System.currentTimeMillis() - t1));

                newBitmap.recycle();

                bitmap.recycle();
                params[0].close();
                LogUtils.i(TAG, "结束保存图片:" + System.currentTimeMillis());
                return path;
            } catch (Exception e) {
                LogUtils.e(TAG, "保存图片报错:" + e.getLocalizedMessage());
                e.printStackTrace();
            } finally {
                // This close also runs when decoding, rotating or saving throws before the close
                // above, so the reader's buffer is released on the error path too.
                if (null != params && params.length > 0 && null != params[0]) params[0].close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String url) {
            try {
                LogUtils.e(TAG, "正式图片保存结束:" + System.currentTimeMillis());
                // An empty url, whether from a failed save or an exception, skips the thumbnail
                // update but still clears isSaving below.
                if (null != binding.album && !TextUtils.isEmpty(url)) {
                    Glide.with(CustomCameraActivity.this).load(url).into(binding.album);;
                }
                // isSaving is cleared here once the save task ends, and on a failed capture.
                isSaving = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clickAlbum() {
        // Repeated taps in quick succession are ignored, so only one gallery is opened.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand) && brand.equalsIgnoreCase("MEIZU")) {
            try {
                ComponentName cName = new ComponentName("com.meizu.media.gallery", "com.meizu.media.gallery.GalleryActivity");
                Intent intent = new Intent();
                intent.setComponent(cName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                // Reached when that component cannot be started; a toast is shown instead.
                ToastUtils.showToast(getString(R.string.Open_album_hint));
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("vnd.android.cursor.dir/image");
                startActivity(intent);
            } catch (Exception e) {
                try {
                    // Reached when no app handles the directory type; a generic image viewer is
                    // tried next.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("image/*");
                    startActivity(intent);
                } catch (Exception e1) {
                    ToastUtils.showToast(getString(R.string.Open_album_hint));
                }
            }
        }
    }

    public void clickPhoto() {
        // Follows the same rules as the watch path: no capture while closing, switching or saving.
        if (!isDestroy && !isSwitching && !isSaving) {
            // Like the watch path, the on-screen shutter checks and sets isSaving, so repeated
            // taps cannot start overlapping saves.
            isSaving = true;
            mCameraProxy.setImageAvailableListener(mOnImageAvailableListener);
            try {
                mCameraProxy.captureStillPicture();
            } catch (CameraAccessException e) {
                isSaving = false;
                e.printStackTrace();
            }
        }
    }

    public void clickSwitch() {
        if (isDestroy) {
            EABleFileUtils.getEaBleFileUtils().saveLog("切换的时候页面正在销毁");
            return;
        }
        if (isSwitching) {
            EABleFileUtils.getEaBleFileUtils().saveLog("相机正在切换");
            ToastUtils.showToast(getString(R.string.Hand_off));
            return;
        }
        // Reached when the proxy was released; the camera is set up again from the view's proxy
        // before switching.
        if (null == mCameraProxy && !isDestroy) {
            EABleFileUtils.getEaBleFileUtils().saveLog("相机代理不存在,且页面正常,开始初始化");
            initCamera();
        }
        if (null != mCameraProxy && !isDestroy) {
            Log.e(TAG, "开始切换");
            isSwitching = true;
            // The switch uses the view's current size and surface texture, then preview is
            // restarted on the new camera.
            mCameraProxy.switchCamera(binding.viewCamera.getWidth(), binding.viewCamera.getHeight(), binding.viewCamera.getSurfaceTexture());
            mCameraProxy.startPreview();
            //切换1秒后才允许再次拍照或切换
            if (null == mHandler) return;
            // isSwitching is cleared only after one second, so shutter taps and close requests
            // during the switch are ignored.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSwitching = false;
                    Log.e(TAG, "切换完成");
                }
            }, 1000L);
        } else {
            EABleFileUtils.getEaBleFileUtils().saveLog("再次判断相机代理,页面是否正在销毁");
        }
    }

    public void clickLight() {
        if (isDestroy) return;
        // The icon is changed only when the proxy reports success, so it keeps matching the real
        // flash state when toggling fails.
        boolean flashState = mCameraProxy.isFlashState();
        if (flashState) {
            boolean success = mCameraProxy.closeFlash();
            if (success)
                binding.flashLight.setImageResource(R.mipmap.flash_off);
        } else {
            boolean success = mCameraProxy.startFlash();
            if (success)
                binding.flashLight.setImageResource(R.mipmap.flash_on);
        }
    }

    /**
     * Releases the camera, destroys the proxy and sets it to null, so repeated calls from the
     * toolbar, back, onStop and onDestroy do nothing after the first.
     */
    private void cameraProxyOnDestroy() {
        if (null != mCameraProxy) {
            mCameraProxy.releaseCamera();
            mCameraProxy.onDestroy();
            mCameraProxy = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (null != takePhotoBroadcast) {
            // Unregistered exactly once; setting the field to null keeps a second onDestroy pass
            // from unregistering again.
            unregisterReceiver(takePhotoBroadcast);
            takePhotoBroadcast = null;
        }
        if (null != permissionDialog) {
            permissionDialog.destroyDialog();
            permissionDialog = null;
        }
        cameraProxyOnDestroy();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            // Pending work is cleared before the field is set to null; the null checks elsewhere
            // stop new posts after destruction.
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Moving the screen to the background closes it: watch camera mode is shut and the camera is
     * released.
     */
    @Override
    protected void onStop() {
        Log.e(TAG, "stop");
        super.onStop();
        // If another close path has already set isDestroy, that path has its own finish scheduled,
        // so nothing else happens here.
        if (isDestroy) return;
        isDestroy = true;
        EABleFileUtils.getEaBleFileUtils().saveLog("当页面处于stop状态时,关闭页面");
        UiSendDeviceOrder.shutCamera();
        cameraProxyOnDestroy();
        // While a save is running, finish is delayed by 500 ms after clearing pending messages;
        // otherwise the screen finishes at once.
        if (isSaving) {
            if (null == mHandler) {
                return;
            }
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500L);
        } else {
            finish();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        //点亮屏幕并保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Black status bar with light icons, to match the camera screen.
        ImmersionBar.with(this).statusBarColorInt(Color.BLACK).statusBarDarkFont(false).init();
        wName = SharedUtils.getString("watch_name");
        // Must be assigned before onStart calls initData(), which uses binding for the toolbar,
        // the flash button and the album.
        binding = this.dataBinding;
        binding.flashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLight();
            }
        });
        binding.cameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSwitch();
            }
        });
        binding.takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPhoto();
            }
        });
        binding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAlbum();
            }
        });
        // The callback is enabled from the start, so this handler consumes every back press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                /**
                 * 拦截物理返回键
                 */
                if (isSwitching) {
                    Log.e(TAG, "正在切换中....");
                    return;
                }

                if (isDestroy) {
                    EABleFileUtils.getEaBleFileUtils().saveLog("返回键关闭页面时,页面已处在关闭状态");
                    return;
                }
                // Unlike the toolbar exit, back always sends shutCamera, whatever the watch type,
                // and releases the camera before the 300 ms delay.
                isDestroy = true;
                EABleFileUtils.getEaBleFileUtils().saveLog("返回键关闭页面");
                UiSendDeviceOrder.shutCamera();
                cameraProxyOnDestroy();
                if (null == mHandler) return;
                mHandler.removeCallbacksAndMessages(null);
                // Pending captures were cleared just above, so nothing runs against the released
                // camera before finish.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300L);
            }
        });
    }
}
