package com.common.lib.base.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.common.lib.R;
import com.common.lib.common.AppCommon;

import java.io.File;

/**
 * Bottom sheet that lets the user take a photo or pick one. Taking a photo starts the camera with
 * request code 80 and an output file whose Uri getUri() returns afterwards; picking starts the
 * image picker with request code 81, and the picked Uri comes back in the result intent.
 */
public class TakePhotoDialog extends BaseDialog {
    private Activity mActivity;
    private Uri uri;

    public TakePhotoDialog(Activity activity) {
        super(activity, R.style.dialogBottom);
        mActivity = activity;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_take_photo;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        view.findViewById(com.pelrorel.watch_app.R.id.take_photo).setOnClickListener(v -> {
            dismiss();
            takePhoto();
        });
        view.findViewById(com.pelrorel.watch_app.R.id.album).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            mActivity.startActivityForResult(intent, AppCommon.REQUEST_ALBUM);
        });
        view.findViewById(com.pelrorel.watch_app.R.id.cancel).setOnClickListener(v -> dismiss());
    }

    private void takePhoto() {
        try {
            File dir = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
            File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
            uri = FileProvider.getUriForFile(mActivity, "com.pelrorel.watch_app.fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mActivity.startActivityForResult(intent, AppCommon.REQUEST_TAKE);
        } catch (Exception e) {
            Log.e(TAG, "打开相机失败:" + e.getMessage());
        }
    }

    /**
     * The Uri the camera wrote the last photo to.
     */
    public Uri getUri() {
        return uri;
    }

    @Override
    public void destroyDialog() {
        super.destroyDialog();
        mActivity = null;
    }
}
