/*
 * Lets the user reorder the first-level menu entries and send the new order. Each onStart asks the
 * model for the person, whose uSex is kept and handed to processingData along with each menu page.
 * That page arrives as JSON in a query_menu event. The rows that dataMutable emits fill menuList,
 * which is shown with drag-to-reorder and sent to changeData on submit. A set_menu event then
 * reports whether the change was accepted. A receiver for a disconnect broadcast and an optional
 * hint dialog are set up in initData and released in onDestroy.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.adapter.MenuSetAdapter;
import com.pelrorel.watch_app.adapter.TouchHelp;
import com.pelrorel.watch_app.been.HomePage;
import com.pelrorel.watch_app.been.MenuInfo;
import com.pelrorel.watch_app.dailog.MenuHintDialog;
import com.pelrorel.watch_app.databinding.ActivityMenuSetBinding;
import com.pelrorel.watch_app.model_view.MenuSetModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MenuSetActivity extends BaseActivity<ActivityMenuSetBinding> {
    MenuSetModel menuSetModel;
    /**
     * Last known sex value from the person, 0 until the person observer sets it, and passed to
     * processingData with every parsed menu page.
     */
    int uSex;
    private BluetoothStateRecv bluetoothStateRecv;
    private MenuSetAdapter menuSetAdapter;
    /**
     * The adapter is built over this same list instance and the submit button sends it, so it is
     * refilled in place rather than replaced.
     */
    private List<MenuInfo> menuList;
    private MenuHintDialog menuHintDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_menu_set;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        menuSetModel = new ViewModelProvider(this).get(MenuSetModel.class);
        IntentFilter filter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From Android 14 a receiver registered at runtime must declare whether it is exported;
        // RECEIVER_EXPORTED lets the disconnect broadcast arrive from outside this app, while
        // older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, filter);
        }
        dataBinding.menuHome.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.menu_home_icon, 17, 17), null, null, null);
        dataBinding.menuSport.setCompoundDrawablesRelative(getFitDrawable(R.mipmap.menu_sport_icon, 17, 17), null, null, null);

        // The hint is shown unless the close_menu_dialog preference is true; the dialog instance
        // is created once and reused.
        if (!SharedUtils.getBoolean("close_menu_dialog")) {
            if (menuHintDialog == null) {
                menuHintDialog = new MenuHintDialog(this);
            }
            menuHintDialog.show();
        }

        menuList = new ArrayList<>();

        dataBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // 校验是否还处于连接状态
                if (!UIDataProvider.getConnectState()) {
                    showToast(getString(R.string.DisconnectedAgain));
                    return;
                }

                // Sends menuList in its current order; the outcome comes back later as a set_menu
                // event.
                menuSetModel.changeData(menuList);
            }
        });

        LiveEventBus.get("query_menu", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // Returns early after destruction because onDestroy nulls menuSetModel, which the
                // parsing branch below would call.
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (uiOrderInfo == null) {
                    return;
                }
                // Only a zero result code with a non-empty message is parsed; any parse or
                // processing exception is swallowed, so the list on screen stays as it was.
                if (uiOrderInfo.resultCode == 0) {
                    if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                        try {
                            Gson gson = new Gson();
                            Type typeT = new TypeToken<HomePage>() {
                            }.getType();
                            HomePage homePage = gson.fromJson(uiOrderInfo.mess, typeT);
                            menuSetModel.processingData(homePage, uSex);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
        LiveEventBus.get("set_menu", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {

                // A null event or any non-zero result code counts as failure; only success closes
                // the page.
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    showToast(getString(R.string.ChangeSucc));
                    finish();
                } else showToast(getString(R.string.ChangeFail));
            }
        });
        menuSetModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    uSex = person.uSex;
                }
                // The menu is queried even when person is null, in which case uSex keeps its
                // previous value.
                menuSetModel.queryMenuPage();
            }
        });
        menuSetModel.dataMutable.observe(this, new Observer<List<MenuInfo>>() {
            @Override
            public void onChanged(List<MenuInfo> data) {
                // Null or empty data only shows a toast and leaves the current list and adapter
                // untouched.
                if (data == null || data.isEmpty()) {
                    showToast(getString(R.string.NoData));
                    return;
                }
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                // Cleared and refilled so the same list object is both shown by the adapter and
                // later given to changeData.
                menuList.clear();
                menuList.addAll(data);
                if (menuSetAdapter != null) {
                    menuSetAdapter.notifyDataSetChanged();
                    return;
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MenuSetActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                menuSetAdapter = new MenuSetAdapter(MenuSetActivity.this, menuList);
                dataBinding.showMenuList.setLayoutManager(linearLayoutManager);
                dataBinding.showMenuList.setAdapter(menuSetAdapter);
                // Dragging is allowed up and down only; the swipe directions are 0, so rows cannot
                // be swiped away.
                TouchHelp touchHelp = new TouchHelp(menuSetAdapter, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                ItemTouchHelper helper = new ItemTouchHelper(touchHelp);
                helper.attachToRecyclerView(dataBinding.showMenuList);
            }
        });

    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.FirstLevelMeauSetting));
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
    protected void onDestroy() {
        // Releases the dialog, adapter, list and receiver before super.onDestroy(); each field is
        // nulled after release so it is not released twice.
        if (menuHintDialog != null) {
            menuHintDialog.destroyDialog();
            menuHintDialog = null;
        }
        if (menuSetAdapter != null) {
            menuSetAdapter.onDestroy();
            menuSetAdapter = null;
        }
        if (menuList != null) {
            menuList.clear();
            menuList = null;
        }
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        menuSetModel = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the page reads the person again and, through its
        // observer, the menu page.
        menuSetModel.queryPerson();
    }

    /**
     * Loads a drawable and sets its bounds to width by height given in dp, converted to pixels
     * with SizeTransform.dp2px.
     */
    private Drawable getFitDrawable(int resourceId, int width, int height) {
        Drawable drawable = getDrawable(resourceId);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, MenuSetActivity.this), (int) SizeTransform.dp2px(height, MenuSetActivity.this));
        return drawable;
    }

    /**
     * Inner, non-static receiver so it can call the activity's showToast; it only warns and does
     * not close the page.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            // The action is matched ignoring case; intents with a null or empty action were
            // already dropped above.
            if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                showToast(getString(R.string.DisconnectedAgain));
            }
        }
    }
}
