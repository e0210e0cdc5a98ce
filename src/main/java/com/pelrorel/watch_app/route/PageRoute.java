/*
 * Opens app screens through explicit Intents. Five of the starters read the stored "watch_name"
 * string on every call and pass it to BlueToothInfoUtils.isE03Watch, launching the E03 activity
 * when that returns true and the default one otherwise, so the choice follows whatever name is
 * stored at call time. startPage is the shared launcher; startSosPage and both startPageWithResult
 * overloads first check UIDataProvider.getConnectState and report through their boolean whether a
 * page was opened.
 */
package com.pelrorel.watch_app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.common.lib.common.AppCommon;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.DialSetActivity1;
import com.pelrorel.watch_app.ui.DisturbActivity;
import com.pelrorel.watch_app.ui.DrinkReminderActivity;
import com.pelrorel.watch_app.ui.HeartRateActivity;
import com.pelrorel.watch_app.ui.NotifySwitchActivity;
import com.pelrorel.watch_app.ui.SedentaryActivity;
import com.e03.bluetooth.ui.activity.E03DialSetActivity;
import com.e03.bluetooth.ui.activity.E03HeartRateActivity;
import com.e03.bluetooth.ui.activity.E03NotDisturbActivity;
import com.e03.bluetooth.ui.activity.E03NotifySwitchActivity;
import com.e03.bluetooth.ui.activity.E03SedentaryActivity;

public class PageRoute {
    /**
     * The choice is remade on each call, so a different stored watch name switches between
     * E03DialSetActivity and DialSetActivity1 with no reset needed here.
     */
    public void startDialSetPage(Context context) {
        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
        String watchName = SharedUtils.getString("watch_name");
        boolean isE03 = blueToothInfoUtils.isE03Watch(watchName);
        if (isE03) {
            startPage(context, E03DialSetActivity.class);
        } else {
            startPage(context,  DialSetActivity1.class);
        }
    }

    /**
     * Unlike the other starters, the drink reminder page has no E03 variant and opens the same
     * activity whatever watch name is stored.
     */
    public void startDrinkPage(Context context) {
        startPage(context, DrinkReminderActivity.class);
    }

    public void startHeartPage(Context context) {
        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
        String watchName = SharedUtils.getString("watch_name");
        boolean isE03 = blueToothInfoUtils.isE03Watch(watchName);
        if (isE03) {
            startPage(context, E03HeartRateActivity.class);
        } else {
            startPage(context, HeartRateActivity.class);
        }
    }

    public void startSedentary(Context context) {
        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
        String watchName = SharedUtils.getString("watch_name");
        boolean isE03 = blueToothInfoUtils.isE03Watch(watchName);
        if (isE03) {
            startPage(context, E03SedentaryActivity.class);
        } else {
            startPage(context, SedentaryActivity.class);
        }
    }

    public void startNotDisturb(Context context) {
        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
        String watchName = SharedUtils.getString("watch_name");
        boolean isE03 = blueToothInfoUtils.isE03Watch(watchName);
        if (isE03) {
            startPage(context, E03NotDisturbActivity.class);
        } else {
            startPage(context, DisturbActivity.class);
        }
    }

    public void startNotifySwitch(Context context) {
        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
        String watchName = SharedUtils.getString("watch_name");
        boolean isE03 = blueToothInfoUtils.isE03Watch(watchName);
        if (isE03) {
            startPage(context, E03NotifySwitchActivity.class);
        } else {
            startPage(context, NotifySwitchActivity.class);
        }
    }

    /**
     * Builds an explicit Intent for the given activity class and starts it from the supplied
     * context; every routing method above ends here.
     */
    public void startPage(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * Returns false and starts nothing when no watch is connected, so the caller must handle the
     * false case itself; true means the Intent was sent.
     */
    public boolean startSosPage(Context context, Class clazz) {
        if (UIDataProvider.getConnectState()) {
            Intent intent = new Intent(context, clazz);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 仅在已连接手表时打开页面并等待返回结果
     */
    public boolean startPageWithResult(Fragment fragment, Class clazz) {
        if (UIDataProvider.getConnectState()) {
            // The Intent is built from the fragment's context and sent through the fragment, so
            // the fragment's own onActivityResult receives request code AppCommon.REQUEST_CHANGE.
            Intent intent = new Intent(fragment.getContext(), clazz);
            fragment.startActivityForResult(intent, AppCommon.REQUEST_CHANGE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as the Fragment overload but started from an Activity; the result arrives in that
     * activity's onActivityResult with AppCommon.REQUEST_CHANGE, and nothing is launched when
     * disconnected.
     */
    public boolean startPageWithResult(Activity activity, Class clazz) {
        if (UIDataProvider.getConnectState()) {
            Intent intent = new Intent(activity, clazz);
            activity.startActivityForResult(intent, AppCommon.REQUEST_CHANGE);
            return true;
        } else {
            return false;
        }
    }
}
