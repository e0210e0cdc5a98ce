/*
 * Base activity for screens that use data binding: onCreate styles the status bar, inflates the
 * subclass layout into dataBinding, prepares one reusable Toast and a WaitingDialog, then calls
 * setTitle, initData and initViewObservable in that order. The pause, stop and destroy callbacks
 * cancel the toast, and onDestroy also releases the binding and the dialog.
 */
package com.e03.bluetooth.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.dialog.WaitingDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 基础activity
 */


public abstract class E03BaseActivity<VD extends ViewDataBinding> extends AppCompatActivity{
    /**
     * Taken from the runtime subclass, so each concrete screen gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Toast toast;
    protected VD dataBinding;
    protected WaitingDialog waitingDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimaryDark)
                .statusBarDarkFont(true)
                .init();
        //databing绑定页面
        initViewDataBinding(savedInstanceState);

        // A single Toast is kept per activity, so showToast replaces the visible text instead of
        // stacking new toasts.
        if(toast == null){
            toast = Toast.makeText(getApplicationContext(),"", Toast.LENGTH_SHORT);
        }

        if(waitingDialog == null){
            waitingDialog = new WaitingDialog(this);
        }

        // Runs after the binding exists, so setTitle and initData can use dataBinding.
        setTitle();

        //初始化数据
        initData(savedInstanceState);
        //初始化页面观察者
        initViewObservable();
    }


    protected void setTitle(){

    }

    @Override
    protected void onDestroy() {
        // Fields are nulled after release, so showToast only works between onCreate and onDestroy.
        if(this.dataBinding != null){
            this.dataBinding.unbind();
            this.dataBinding = null;
        }

        if(this.toast != null){
            this.toast.cancel();
            this.toast = null;
        }

        if(waitingDialog != null){
            waitingDialog.dismiss();
            waitingDialog.destroyDialog();
            waitingDialog = null;
        }
        super.onDestroy();
    }


    protected void showToast(String msg){
        toast.setText(msg);
        toast.show();
    }


    /**
     * 绑定databing对象，显示UI对象
     *
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        // The layout id comes from the subclass, which is asked for it with the same saved state.
        dataBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
    }

    /**
     * 页面绑定资源ID
     * @return 布局资源ID
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化页面观察者
     */
    protected abstract void initViewObservable();

    /**
     * 创建viewModel
     */
    protected <T extends ViewModel>  T createViewModel(FragmentActivity activity, Class<T> cls) {
        // Scoped to the given activity, so the same class returns the same ViewModel instance for
        // that activity's lifetime.
        ViewModel target = new ViewModelProvider(activity).get(cls);
        return (T)target;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only cancelled, not cleared, so the toast can be reused if the activity is restarted.
        if(this.toast != null){
            this.toast.cancel();
        }
    }

    @Override
    protected void onPause() {
        if(this.toast != null){
            this.toast.cancel();
        }
        super.onPause();
    }
}
