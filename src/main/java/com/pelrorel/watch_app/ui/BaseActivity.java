/*
 * Base for data-bound activities. onCreate sets the refresh header and footer text and the status
 * bar, inflates the layout id given by initContentView, and creates the waiting dialog. It then
 * calls setTitle, initData and initViewObservable in that order, so each can use dataBinding and
 * waitingDialog. Touch dispatch drops ACTION_DOWN events that arrive within 300 ms of the last one
 * it accepted, unless a subclass overrides allowMultiClick. onDestroy unbinds the layout and
 * releases the dialog.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.dialog.WaitingDialog;
import com.common.lib.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public abstract class BaseActivity<VD extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Taken from the runtime subclass, so each activity logs under its own name.
     */
    protected final String  TAG = getClass().getSimpleName();

    protected WaitingDialog waitingDialog;
    protected VD dataBinding;
    public abstract int initContentView(Bundle savedInstanceState);
    protected abstract void initViewObservable();
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are static fields, so the text applies to every header and footer created
        // afterwards in the process.
        initRefresh();
        //沉色状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimaryDark)
                .statusBarDarkFont(true)
                .init();
        // Must come before setTitle and initData, which reach views through dataBinding.
        initViewDataBinding(savedInstanceState);
        if(waitingDialog == null){
            waitingDialog =new WaitingDialog(this);
        }
        // Hooks run after binding and dialog setup: title first, then data, then observers.
        setTitle();
        initData(savedInstanceState);
        initViewObservable();
    }

    /**
     * Runs on every activity creation, so the shared strings follow the current resource locale.
     */
    private void initRefresh() {
        //  刷新加载控件的中英文提示
        ClassicsHeader.REFRESH_HEADER_PULLING =  getString(R.string.Drop_down_to_refresh);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.Release_immediate_refresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.Refresh_complete);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.Refresh_failure);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.Last_update);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getString(R.string.Release_into_second_floor);
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.Pull_up_to_load_more);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.Release_immediate_load);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.Load_complete);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.Load_failure);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.No_more_data);
    }

    /**
     * Empty by default; subclasses override it to configure their toolbar.
     */
    protected void setTitle(){


    }

    @Override
    protected void onDestroy() {
        if(dataBinding !=null){
            // Releases the binding before the reference is cleared.
            dataBinding.unbind();
            dataBinding =null;
        }
        if(waitingDialog!=null){
            // Dismissed before destroyDialog, so a dialog that is still showing is closed first.
            waitingDialog.dismiss();
            waitingDialog.destroyDialog();
            waitingDialog = null;
        }
        super.onDestroy();
    }

    protected void showToast(String con){
        ToastUtils.showToast(con);
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
    }

    /**
     * The model is scoped to the given activity, so fragments passing the same activity get the
     * same instance.
     */
    protected <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity).get(cls);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Example: a down at 1000 ms is accepted and stored; one at 1200 ms (200 ms later) is rejected
     * and the stored time stays 1000; one at 1350 ms is accepted. Math.abs also lets the check
     * work if the clock moves backwards.
     */
    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long TIME_INTERVAL = 300L;
        if (Math.abs(currentTime - LAST_CLICK_TIME) >= TIME_INTERVAL) {
            LAST_CLICK_TIME = currentTime;
            return false;
        }
        return true;
    }
    /**
     * Subclasses return true to turn off the fast-touch filter.
     */
    public boolean allowMultiClick() {
        return false;
    }
    private long LAST_CLICK_TIME;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {//防止多次点击BUG
        // Only down events are filtered; returning true consumes the down, so no view starts a
        // press and no click fires for that gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !allowMultiClick()) {
            if (isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the tab fragments that the fragment manager restored after a recreation, so that only
     * the checked tab's fragment is shown again, and returns the last one found (null if none).
     */
    protected Fragment hideRestored(FragmentManager fragmentManager, Fragment... fragments) {
        Fragment last = null;
        // All hides go into one transaction, so the restored fragments disappear together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
                last = fragment;
            }
        }
        // Allowing state loss avoids an exception if the state is already saved; the commit itself
        // runs asynchronously.
        transaction.commitAllowingStateLoss();
        return last;
    }
}
