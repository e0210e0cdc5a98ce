/*
 * Builds a custom watch dial from a cropped photo and a chosen font colour, previews it, then
 * installs it on the connected watch over Bluetooth LE. A photo comes from the camera or the
 * album, is cropped by UCrop to the watch resolution, and reaches mHandler as a file path. Each
 * background or colour change recomposes the preview in a background task that stores the result
 * in mDialPreViewBitmap. Install prepares dial data from that preview in a second task, then
 * starts the transfer. Transfer status from E03OnlineDialListener and a disconnect broadcast both
 * end in handler work that restores the UI and clears the shared isInstalling flag.
 */
package com.e03.bluetooth.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.R;
import com.common.lib.base.dialog.TakePhotoDialog;
import com.common.lib.common.AppCommon;
import com.common.lib.utils.FileUtils;
import com.pelrorel.watch_app.databinding.ActivityE03CustomDialBinding;
import com.e03.bluetooth.callback.OnItemClickListener;
import com.e03.bluetooth.ui.adapter.E03CustomDialAdapter;
import com.e03.bluetooth.ui.dialog.MoreColorDialog;
import com.yalantis.ucrop.UCrop;
import com.yc.pedometer.dial.OnlineDialUtil;
import com.yc.pedometer.dial.PicUtils;
import com.yc.pedometer.dial.Rgb;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.listener.WatchSyncProgressListener;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.SPUtil;

import java.io.File;

public class E03CustomDialActivity extends E03BaseActivity<ActivityE03CustomDialBinding> {
    private E03CustomDialAdapter e03CustomDialAdapter;
    private TakePhotoDialog takePhotoDialog;
    /**
     * Twelve colour cells: index 0 always applies white whatever its resource holds, indexes 1 to
     * 10 apply their resolved colour, and the last index opens the full palette dialog instead of
     * applying a colour.
     */
    private int[] fontColorIdList = {
            R.color.radar_third_color,
            com.pelrorel.watch_app.R.color.dialFontColor1, com.pelrorel.watch_app.R.color.dialFontColor2, com.pelrorel.watch_app.R.color.dialFontColor3,
            com.pelrorel.watch_app.R.color.dialFontColor4, com.pelrorel.watch_app.R.color.dialFontColor5, com.pelrorel.watch_app.R.color.dialFontColor6,
            com.pelrorel.watch_app.R.color.dialFontColor7, com.pelrorel.watch_app.R.color.dialFontColor8, com.pelrorel.watch_app.R.color.dialFontColor9,
            com.pelrorel.watch_app.R.color.dialFontColor10, com.pelrorel.watch_app.R.color.dialFontColor11};
    /**
     * Filled from a resource array in initData; a position from the palette dialog indexes it
     * directly and the entry is used as the font colour int.
     */
    private int[] colorPickerList = null;
    private MoreColorDialog moreColorDialog;
    /**
     * Passed with changeFontColor to changeDialBackgroundAndColor; changeFontColor stays false
     * until the first pick from the grid or the palette, and nothing here sets it back to false.
     */
    private int fontColor = Color.WHITE;
    /**
     * Read from the dial_type_key extra; the value "2" makes the preview square and gives the
     * cropped background rounded corners.
     */
    String type;
    private boolean changeFontColor;
    /**
     * Set only when a decoded crop exactly matches the watch resolution; otherwise it keeps its
     * previous value, which may be null.
     */
    Bitmap mDialBackgroundBitmap = null;
    /**
     * Set on install click; cleared when the connection check fails, when preparation fails, on
     * status 2, 3 or 4, and by the disconnect runnable. While it is true, back presses are
     * ignored.
     */
    private boolean isInstalling;

    /**
     * Holds the latest result of aysncTaskChange and is what install prepares; it stays null until
     * the first preview task finishes.
     */
    private Bitmap mDialPreViewBitmap;
    /**
     * Lets the progress text change only when the value differs; it is reset to 0 after each
     * finished or failed install so the next run redraws from its first value.
     */
    private int currentProgress;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_e03_custom_dial;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the same action string is matched in
        // mReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.east.apex.bluetooth.state.disconnect");
        // From Android 14 a receiver registered at runtime must declare whether it is exported, so
        // the flag form of the call is used there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        //接收传递过来的文件路径
        String dialPathSdKey = getIntent().getStringExtra("dial_path_sd_key");
        //表盘路径类型
        int dialPathWhereKey = getIntent().getIntExtra("dial_path_where_key", 0);
        type = getIntent().getStringExtra("dial_type_key");
        Log.e(TAG, "传递过来的表盘类型:" + type);

        //给离线保存的表盘文件夹赋值
        PicUtils.getInstance().setDialType(type);
        PicUtils.getInstance().setFolderDial(dialPathSdKey);
        PicUtils.getInstance().setPathStatus(dialPathWhereKey);
        //设置图片
        if (type.equals("2")) {
            //背景图按照正方形处理
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataBinding.currentImage.getLayoutParams();
            // Copies the width into the height, e.g. a 300 px wide preview becomes 300 x 300.
            params.height = params.width;
            dataBinding.currentImage.setLayoutParams(params);
        }
        colorPickerList = getResources().getIntArray(com.pelrorel.watch_app.R.array.colorPickerList);
        // Six columns, so the twelve colour cells fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.zodiacList.setLayoutManager(gridLayoutManager);
        e03CustomDialAdapter = new E03CustomDialAdapter(fontColorIdList, this);
        e03CustomDialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClickListener(int position) {
                if (position == (fontColorIdList.length - 1)) {
                    showMoreColor();
                } else {
                    changeFontColor = true;
                    if (position == 0) {
                        fontColor = Color.WHITE;
                    } else {
                        //这部分需要将当前选中的颜色字符串的颜色转换一下。变成int值
                        fontColor = E03CustomDialActivity.this.getColor(fontColorIdList[position]);
                    }
                    changeTextColor();
                }
            }
        });
        dataBinding.zodiacList.setAdapter(e03CustomDialAdapter);
        dataBinding.selectTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the camera permission is missing, the photo dialog opens later from
                // onRequestPermissionsResult, which matches the same request code 58350.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 58350);
                } else {
                    if (takePhotoDialog == null) {
                        takePhotoDialog = new TakePhotoDialog(E03CustomDialActivity.this);
                    }
                    if (!takePhotoDialog.isShowing()) {
                        takePhotoDialog.show();
                    }
                }
            }
        });
        //默认预置图形
        showDefaultImage();
        //处理安装的流程
        dataBinding.install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the screen before anything else: install hidden, up arrow off, back
                // blocked; all three are restored if the connection check below fails.
                dataBinding.install.setVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                isInstalling = true;
                // The status listener is attached before the connection check, and only when a
                // service instance exists.
                BluetoothLeService bluetoothLeService = BLEServiceOperate.getInstance(E03CustomDialActivity.this).getBleService();
                if (bluetoothLeService != null) {
                    //设置表盘状态回调
                    bluetoothLeService.setOnlineDialListener(new E03OnlineDialListener());
                }
                if (!SPUtil.getInstance(E03CustomDialActivity.this).getBleConnectStatus()) {
                    showToast(getString(R.string.DisconnectedAgain));
                    isInstalling = false;
                    dataBinding.install.setVisibility(View.VISIBLE);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    return;
                }
                prepareSyncWatch();
            }
        });
        // While an install runs, back does nothing; otherwise it finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isInstalling) return;
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Any denied entry returns without opening the photo dialog.
        if (requestCode == 58350) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            if (takePhotoDialog == null) {
                takePhotoDialog = new TakePhotoDialog(this);
            }
            if (!takePhotoDialog.isShowing()) {
                takePhotoDialog.show();
            }
        }
    }

    @Override
    protected void initViewObservable() {
    }

    /**
     * Each call queues a new composition that uses the background and colour fields as they are
     * when it runs.
     */
    private void changeTextColor() {
        new aysncTaskChange().execute();
    }

    /**
     * 加载预装的表盘图形
     */
    private void showDefaultImage() {
        // Without a default preview from PicUtils, the image view keeps its layout content and
        // only a log line is written.
        Bitmap bitmap = PicUtils.getInstance().getDialDefaultPreview(this);
        if (bitmap != null) {
            dataBinding.currentImage.setImageBitmap(Rgb.getInstance().zoomBitmap(bitmap, 1, 1));
        } else {
            Log.e(TAG, "默认的预览图形不存在");
        }
    }

    private void showMoreColor() {
        // Created once and reused; its selection sets the same two colour fields as the grid.
        if (moreColorDialog == null) {
            moreColorDialog = new MoreColorDialog(this, colorPickerList, new OnItemClickListener() {
                @Override
                public void itemClickListener(int position) {
                    changeFontColor = true;
                    fontColor = colorPickerList[position];
                    changeTextColor();
                }
            });
        }
        if (!moreColorDialog.isShowing()) {
            moreColorDialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code, including the crop.
        if (resultCode == RESULT_CANCELED) return;
        // The camera result carries no data, so the photo URI comes from the dialog that launched
        // the camera.
        if (requestCode == AppCommon.REQUEST_TAKE) {
            if (takePhotoDialog != null) {
                Uri uri = takePhotoDialog.getUri();
                if (uri != null) {
                    startCropImage(uri);
                }
            }
        } else if (requestCode == AppCommon.REQUEST_ALBUM) {
            if (data == null || data.getData() == null) return;
            startCropImage(data.getData());
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // The crop path goes through mHandler as message 58180, so decoding and preview
            // refresh share one code path in handleMessage.
            Uri output = UCrop.getOutput(data);
            if (output == null) return;
            if (mHandler != null) {
                Message message = new Message();
                message.what = 58180;
                message.obj = output.getPath();
                mHandler.sendMessage(message);
            }
        }
    }

    private void startCropImage(Uri uri) {
        // Each crop writes to a new file from FileUtils.createImageFile.
        File file = FileUtils.createImageFile(this);
        Uri destinationUri = Uri.fromFile(file);
        advancedConfig(basisConfig(UCrop.of(uri, destinationUri))).start(this);
    }

    private UCrop basisConfig(UCrop uCrop) {
        // Aspect ratio and maximum size both come from the watch resolution; e.g. 240 x 280 gives
        // a 240:280 frame capped at 240 x 280 px, so the result normally passes the exact size
        // check in handleMessage. A smaller source image can yield a smaller crop that fails that
        // check.
        int width = SPUtil.getInstance(this).getResolutionWidth();
        int height = SPUtil.getInstance(this).getResolutionHeight();
        Log.e(TAG, "剪切宽:" + width + ",剪切高:" + height);
        return uCrop.withAspectRatio(width, height).withMaxResultSize(width, height);
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Saves the crop as JPEG at quality 100 and hides UCrop's bottom control bar.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        return uCrop.withOptions(options);
    }

    @Override
    protected void onDestroy() {
        // Releases both dialogs and the adapter before the receiver and handler are torn down.
        if (takePhotoDialog != null) {
            takePhotoDialog.destroyDialog();
            takePhotoDialog = null;
        }
        if (moreColorDialog != null) {
            moreColorDialog.destroyDialog();
            moreColorDialog = null;
        }
        if (e03CustomDialAdapter != null) {
            e03CustomDialAdapter.destroyAdapter();
            e03CustomDialAdapter = null;
        }
        unregisterReceiver(mReceiver);
        colorPickerList = null;
        fontColorIdList = null;
        mDialBackgroundBitmap = null;
        // Removing callbacks drops queued status messages and any pending delayed disconnect
        // runnable; the listener and receiver check mHandler for null, so clearing it stops later
        // posts.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setTitle() {
        dataBinding.titleLayoutE3.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.titleLayoutE3.titleTxt.setText(getString(R.string.Picture));
        setSupportActionBar(dataBinding.titleLayoutE3.tooBar);
        getSupportActionBar().setTitle(null);
        // The toolbar navigation click always finishes, unlike the back callback, which checks
        // isInstalling.
        dataBinding.titleLayoutE3.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Composes the preview off the main thread and shows it on the main thread. AsyncTask.execute
     * runs tasks one at a time in call order, so the last requested preview is displayed last.
     */
    private class aysncTaskChange extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            long currentTime = System.currentTimeMillis();
            // Reads the background and colour fields when the task runs, not when it was queued.
            Bitmap dialPreViewBitmap = PicUtils.getInstance().changeDialBackgroundAndColor(E03CustomDialActivity.this,
                    mDialBackgroundBitmap, changeFontColor, fontColor);
            Rgb.LogD(" 耗时" + (System.currentTimeMillis() - currentTime) + " 豪秒");
            return dialPreViewBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            mDialPreViewBitmap = bitmap;
            dataBinding.currentImage.setImageBitmap(Rgb.getInstance().zoomBitmap(bitmap, 1, 1));
        }
    }

    /**
     * The CustomDial status must be set first because E03OnlineDialListener forwards callbacks
     * only in that state. The progress listener is attached before the preparation task reaches
     * onPostExecute on the main thread, so it is in place before the transfer starts.
     */
    private void prepareSyncWatch() {
        //表盘类型
        OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.CustomDial);
        Log.e(TAG, "Custom开始处理数据");
        dealWithSyncDialData();
        WriteCommandToBLE.getInstance(this).setWatchSyncProgressListener(new WatchSyncProgressListener() {
            @Override
            public void WatchSyncProgress(int progress) {
                Log.e(TAG, "当前进度:" + progress);
                // Repeated values are skipped; e.g. 5, 5, 6 changes the text twice.
                if (currentProgress != progress) {
                    currentProgress = progress;
                    dataBinding.progressText.setText(getString(R.string.Installing) + " " + progress + "%");
                }
            }
        });
    }

    private void dealWithSyncDialData() {
        // Rechecks the connection; when it is down, no preparation task starts.
        if (!SPUtil.getInstance(this).getBleConnectStatus())
            return;
        new aysncTaskDealWithSyncData().execute();
    }

    /**
     * Runs on the looper of the thread that creates the activity. Code 58180 carries a cropped
     * file path from onActivityResult; codes 1 to 4 are transfer status values passed unchanged as
     * Message.what by E03OnlineDialListener.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 58180) {
                //这里加载表盘的操作
                String path = (String) msg.obj;
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel and has no alpha, e.g. 240 x 280 takes 134,400
                // bytes instead of 268,800.
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
                if (bitmap == null) return;
                //获取界面上表盘的尺寸和当前表盘的尺寸是不是统一
                int wd = SPUtil.getInstance(E03CustomDialActivity.this).getResolutionWidth();
                int ht = SPUtil.getInstance(E03CustomDialActivity.this).getResolutionHeight();
                // Only an exact match with the watch resolution replaces the background; the
                // preview is recomposed in either case.
                if (bitmap.getWidth() == wd && bitmap.getHeight() == ht) {
                    //这里要做 类型的辨别
                    if (type.equals("2")) {
                        //如果是圆角才做圆角处理
                        mDialBackgroundBitmap = Rgb.getInstance().roundedCornerBitmap(bitmap);
                    } else {
                        mDialBackgroundBitmap = bitmap;
                    }
                }
                new aysncTaskChange().execute();
            } else if (msg.what == 1) {
                //开始推送数据
                boolean startSync = PicUtils.getInstance().syncCustomDialData(E03CustomDialActivity.this);
                Log.e(TAG, "Custom发送表盘数据 =" + startSync);
                if (startSync) {
                    dataBinding.progressText.setVisibility(View.VISIBLE);
                    dataBinding.progress.setVisibility(View.VISIBLE);
                    dataBinding.install.setVisibility(View.GONE);
                    dataBinding.dialProgress.setVisibility(View.GONE);
                    dataBinding.progressText.setText(getString(R.string.Installing));
                }
            } else if (msg.what == 2) {
                // Status 2 restores install and navigation, keeps the completed text visible and
                // resets progress.
                dataBinding.progressText.setText(getString(R.string.Completed));
                dataBinding.progressText.setVisibility(View.VISIBLE);
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.install.setVisibility(View.VISIBLE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                currentProgress = 0;
                isInstalling = false;
                Log.e(TAG, "Custom发送完成，成功");
            } else if (msg.what == 3) {
                // Statuses 3 and 4 apply the same UI reset and toast; only the log line differs.
                Log.e(TAG, "Custom发送完成，校验失败");
                dataBinding.progressText.setVisibility(View.GONE);
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.progressText.setVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                showToast(getString(R.string.Failed_to_install_dial));
                currentProgress = 0;
                dataBinding.install.setVisibility(View.VISIBLE);
                isInstalling = false;
            } else if (msg.what == 4) {
                Log.e(TAG, "Custom发送完成，表盘数据太大");
                dataBinding.progressText.setVisibility(View.GONE);
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.progressText.setVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                showToast(getString(R.string.Failed_to_install_dial));
                dataBinding.install.setVisibility(View.VISIBLE);
                currentProgress = 0;
                isInstalling = false;
            }
        }
    };

    /**
     * Builds dial data from mDialPreViewBitmap in the background and returns whether the transfer
     * can begin.
     */
    private class aysncTaskDealWithSyncData extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            long currentTime = System.currentTimeMillis();
            boolean isCanStart = PicUtils.getInstance().dealWithCustomDialData(E03CustomDialActivity.this, mDialPreViewBitmap);
            Rgb.LogD(" 处理数据完成" + "耗时 " + (System.currentTimeMillis() - currentTime) + " 豪秒,isCanStart =" + isCanStart);
            return isCanStart;
        }

        @Override
        protected void onPostExecute(Boolean isStart) {
            super.onPostExecute(isStart);
            if (isStart) {
                // The watch transfer starts only after the data is prepared. When preparation
                // fails, the install button, the up arrow and back are restored here.
                WriteCommandToBLE.getInstance(E03CustomDialActivity.this).prepareSendOnlineDialData();
                Rgb.LogD("处理数据完成" + " isCanStart = " + isStart);
            } else {
                Rgb.LogD("处理数据失败" + " isCanStart = " + isStart);
                showToast(getString(R.string.Failed_to_install_dial));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                dataBinding.install.setVisibility(View.VISIBLE);
                isInstalling = false;
            }
        }
    }

    /**
     * Drops callbacks unless OnlineDialUtil is in CustomDial state, then forwards the status as an
     * empty message whose what is the status value.
     */
    class E03OnlineDialListener implements OnlineDialListener {
        @Override
        public void onlineDialStatus(int status) {
            if (OnlineDialUtil.getInstance().getDialStatus() == OnlineDialUtil.DialStatus.CustomDial) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(status);
                }
            }
        }
    }

    /**
     * On the disconnect action, restores the install UI after a 1000 ms delay whether or not an
     * install was running. Posting through mHandler lets onDestroy cancel it.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if (action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                if (mHandler == null) return;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dataBinding.progressText.setVisibility(View.GONE);
                        dataBinding.progress.setVisibility(View.GONE);
                        dataBinding.progressText.setVisibility(View.GONE);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        showToast(getString(R.string.Failed_to_install_dial));
                        currentProgress = 0;
                        dataBinding.install.setVisibility(View.VISIBLE);
                        isInstalling = false;
                    }
                }, 1000);
            }
        }
    };
}
