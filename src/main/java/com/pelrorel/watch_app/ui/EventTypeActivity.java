/*
 * Lets the user pick a schedule event type from six labelled options and returns the choice to the
 * screen that started it. initData gives each option a leading icon sized in dp and a click
 * listener that puts the option's text under "eventType" and its id (1 to 6) under "eType", sets
 * the result and finishes. setTitle sets up the toolbar, whose back icon finishes without setting
 * a result. onDestroy releases customDialog if it is non-null.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.NickDialog;
import com.pelrorel.watch_app.databinding.ActivityEventTypeBinding;

public class EventTypeActivity extends BaseActivity<ActivityEventTypeBinding> {

    private NickDialog customDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_event_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setCompoundDrawables draws each icon using bounds the drawable already has, so
        // getFitDrawable must set them first. The pairs are width and height in dp, for example 17
        // by 16 for sleep.
        dataBinding.typeSleep.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_sleep,17,16),null,null,null);
        dataBinding.typeMotion.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_motion,17,20),null,null,null);
        dataBinding.typeDrink.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_drink,15,19),null,null,null);
        dataBinding.typeMedicine.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_drug,16,21),null,null,null);
        dataBinding.typeMeeting.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_meet,17,15),null,null,null);
        // The custom entry reuses the add icon at a square 16 by 16 dp.
        dataBinding.typeCustom.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.feed_add_icon,16,16),null,null,null);
        // Each type returns its label and type id to the caller with result code 128
        dataBinding.typeSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("eventType",dataBinding.typeSleep.getText().toString());
                intent.putExtra("eType",1);
                // The caller has to compare against 128, not RESULT_OK, to tell that a type was
                // chosen.
                setResult(128,intent);
                finish();
            }
        });
        dataBinding.typeMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("eventType",dataBinding.typeMotion.getText().toString());
                intent.putExtra("eType",2);
                setResult(128,intent);
                finish();
            }
        });
        dataBinding.typeDrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("eventType",dataBinding.typeDrink.getText().toString());
                intent.putExtra("eType",3);
                setResult(128,intent);
                finish();
            }
        });
        dataBinding.typeMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("eventType",dataBinding.typeMedicine.getText().toString());
                intent.putExtra("eType",4);
                setResult(128,intent);
                finish();
            }
        });
        dataBinding.typeMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("eventType",dataBinding.typeMeeting.getText().toString());
                intent.putExtra("eType",5);
                setResult(128,intent);
                finish();
            }
        });
        dataBinding.typeCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The custom option returns the button's own label text with id 6, like the fixed
                // types; this screen collects no extra input.
                intent.putExtra("eventType",dataBinding.typeCustom.getText().toString());
                intent.putExtra("eType",6);
                setResult(128,intent);
                finish();
            }
        });
    }

    /**
     * No observers are needed, since every listener is attached in initData.
     */
    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        // The base setup runs first, and the toolbar settings below are applied after it.
        super.setTitle();
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.ScheduleType));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clearing the action bar title leaves titleTxt as the only visible title once the toolbar
        // becomes the support action bar.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back icon never calls setResult, so the caller gets no
                // "eventType" or "eType" extras.
                finish();
            }
        });
    }


    /**
     * Loads the resource and sets its bounds from the origin to the given dp size converted to
     * pixels; the int casts drop any fractional pixel.
     */
    private  Drawable getFitDrawable(int id,int width,int height) {
        Drawable drawable = getDrawable(id);
        drawable.setBounds(0, 0,(int) SizeTransform.dp2px(width,this), (int) SizeTransform.dp2px (height,this));
        return drawable;
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null after destroyDialog means a later pass through this check
        // cannot destroy the dialog twice.
        if (customDialog != null){
            customDialog.destroyDialog();
            customDialog = null;
        }
        // The dialog is released before the superclass teardown runs.
        super.onDestroy();
    }

}
