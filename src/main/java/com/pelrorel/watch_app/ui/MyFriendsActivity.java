/*
 * Shows a friends page with a horizontal list of ten entries, today's date, and buttons that open
 * the QR-add and two-code pages. The more icon opens a drop-down popup with four links. While the
 * popup is open the whole window is dimmed to half opacity, and full opacity returns when it is
 * dismissed.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.MyFriendsAdapter;
import com.pelrorel.watch_app.databinding.ActivityMyFriendsBinding;
import com.pelrorel.watch_app.fit.EncodeWorkout;
import com.pelrorel.watch_app.utils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyFriendsActivity extends BaseActivity<ActivityMyFriendsBinding> {

    private PopupWindow mPopupWindow;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_friends;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Builds the strings "0" to "9" as the adapter's items.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        MyFriendsAdapter adapter = new MyFriendsAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        super.setTitle();
        // The pattern gives year, month and day separated by Chinese unit characters, formatted in
        // the default time zone.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy年MM月dd日");
        dataBinding.tooBar.setNavigationOnClickListener(v -> finish());
        dataBinding.ivMore.setOnClickListener(v -> {
            // Runs EncodeWorkout.main() on every tap before the popup is shown.
            EncodeWorkout.main();
            showPopupWindow();
        });
        dataBinding.addFriends.setOnClickListener(v -> startActivity(new Intent(MyFriendsActivity.this, QrAddFriendsActivity.class)));
        dataBinding.tvTwoCode.setOnClickListener(v -> startActivity(new Intent(MyFriendsActivity.this, TwoCodeActivity.class)));
        dataBinding.tvDate.setText(dt.format(new Date()));
        dataBinding.tvDate.setOnClickListener(v -> {

        });
    }

    private void showPopupWindow() {

        // The popup and its click listeners are built on the first call only and reused; it is 160
        // dp wide, as tall as its content, and the last argument makes it focusable.
        if (mPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_friends, null);
            mPopupWindow = new PopupWindow(view, DensityUtil.dip2px(this, 160), LinearLayout.LayoutParams.WRAP_CONTENT, true);

            // Every way the popup closes, including the item taps below, restores full opacity
            // through this listener.
            mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
            view.findViewById(R.id.tvQr).setOnClickListener(v -> {
                startActivity(new Intent(MyFriendsActivity.this, QrAddFriendsActivity.class));
                mPopupWindow.dismiss();
            });
            view.findViewById(R.id.tvFriendsManage).setOnClickListener(v -> {
                startActivity(new Intent(MyFriendsActivity.this, FriendsManageActivity.class));
                mPopupWindow.dismiss();
            });
            view.findViewById(R.id.tvMyQr).setOnClickListener(v -> {
                startActivity(new Intent(MyFriendsActivity.this, TwoCodeActivity.class));
                mPopupWindow.dismiss();
            });
            view.findViewById(R.id.tvInstructions).setOnClickListener(v -> {
                startActivity(new Intent(MyFriendsActivity.this, FriendsInstructionsActivity.class));
                mPopupWindow.dismiss();
            });
        }
        // Dims first so the popup appears over an already dimmed window, anchored below ivMore.
        backgroundAlpha(0.5f);
        mPopupWindow.showAsDropDown(dataBinding.ivMore);

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets alpha in the window's layout parameters, which fades the entire activity window
        // rather than a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
