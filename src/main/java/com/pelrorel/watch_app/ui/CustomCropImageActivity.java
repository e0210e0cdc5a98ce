/*
 * Hosts a crop screen: initData reads two ratio values and a show flag from the launching intent
 * and creates a Handler, setTitle builds the toolbar, and onDestroy empties that Handler's queue.
 * Tapping the title menu creates an image file through FileUtils and maps it to a content URI with
 * FileProvider.
 */
package com.pelrorel.watch_app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.common.lib.utils.FileUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityCropImageBinding;

import java.io.File;

public class CustomCropImageActivity extends BaseActivity<ActivityCropImageBinding> {

    private final int CROP_CODE=-20;

    Uri oriUri;

    int widthRatio,highRatio;

    boolean isShowOver;

    private Handler mHandler;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_crop_image;
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // If a ratio extra is missing, that ratio stays 0; a missing isShowOver falls back to
        // false.
        widthRatio=getIntent().getIntExtra("widthRatio",0);

        highRatio=getIntent().getIntExtra("highRatio",0);

        // The no-argument constructor binds the Handler to the looper of the thread that runs
        // initData.
        mHandler=new Handler();

        isShowOver=getIntent().getBooleanExtra("isShowOver",false);
    }



    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so nothing posted here runs
        // after destruction. Nulling the field makes any later pass skip this block.
        if(mHandler!=null){
            //清除handler消息队列及消息
            mHandler.removeCallbacksAndMessages(null);

            mHandler=null;
        }

        super.onDestroy();
    }

    @Override
    protected void setTitle() {
        super.setTitle();

        dataBinding.titleTxt.setText(getString(com.common.lib.R.string.main_action_title));

        dataBinding.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);

        setSupportActionBar(dataBinding.tooBar);

         // Clearing the action-bar title leaves titleTxt as the only visible title.
         getSupportActionBar().setTitle(null);

        dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataBinding.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File photoFile= FileUtils.createImageFile(CustomCropImageActivity.this);

                // The authority string has to equal the one declared for the FileProvider in the
                // manifest, otherwise getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(CustomCropImageActivity.this,
                        "com.pelrorel.watch_app.fileprovider",
                        photoFile);
            }
        });
    }


}
