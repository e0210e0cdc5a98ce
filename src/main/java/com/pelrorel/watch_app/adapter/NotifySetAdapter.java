/*
 * Shows one row per AppPush with its icon, name and an on/off switch for that app's notifications.
 * Toggling a switch writes the new state straight into the AppPush. It then tells an optional
 * ClickSwitchListen which position changed and to what. onDestroy drops that listener before the
 * base class cleans up.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;

import com.common.lib.base.been.AppPush;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.AdapterNotifySetBinding;

import java.util.List;

public class NotifySetAdapter extends BaseAdapter<AdapterNotifySetBinding, AppPush> {
    private ClickSwitchListen clickSwitchListen;

    int direction;
    /**
     * Worked out once, when the adapter is built, from the watch name saved under watch_name.
     */
    private boolean isE03 = new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name"));

    public NotifySetAdapter(Context context, List<AppPush> dataList) {
        super(context, dataList);

        // Layout direction of the context, read once at construction time.
        direction = context.getResources().getConfiguration().getLayoutDirection();
    }

    @Override
    public int getResId() {
        return R.layout.adapter_notify_set;
    }

    public void setClickSwitchListen(ClickSwitchListen clickSwitchListen) {
        this.clickSwitchListen = clickSwitchListen;
    }

    @Override
    public void setUI(final int position, BaseHoldView<AdapterNotifySetBinding> holdView) {
        AppPush appPush = dataList.get(position);

        holdView.bindingHold.appIcon.setImageDrawable(mContext.getDrawable(appPush.getAppIcon()));

        // Detaching the listener before setChecked stops a recycled switch from firing the
        // previous row's listener. Otherwise that listener would write this row's state into
        // another AppPush.
        holdView.bindingHold.appSwitch.setOnCheckedChangeListener(null);

        holdView.bindingHold.appName.setText(appPush.getAppName());
        holdView.bindingHold.appSwitch.setChecked(appPush.isPush());


        holdView.bindingHold.appSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override  //APP推送
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e(TAG, "点击了开关");
                appPush.setPush(isChecked);
                if (clickSwitchListen != null)
                    clickSwitchListen.switchListen(position, isChecked);
            }
        });
    }

    @Override
    public void onDestroy() {
        clickSwitchListen = null;
        super.onDestroy();
    }

    public interface ClickSwitchListen {
        void switchListen(int position, boolean isChecked);
    }

}
