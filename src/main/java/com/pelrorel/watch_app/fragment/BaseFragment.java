/*
 * Base class for the data-bound fragments. onCreateView inflates the binding from layoutId,
 * creates the WaitingDialog once and then calls initView, so subclasses can use layoutDataBinding
 * and waitingDialog from initView onward. onDestroy releases both, so a subclass that touches the
 * binding in its own onDestroy must do so before calling super.
 */
package com.pelrorel.watch_app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.common.lib.base.dialog.WaitingDialog;
import com.common.lib.utils.ToastUtils;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected T layoutDataBinding;

    protected final String TAG = getClass().getSimpleName();

    protected WaitingDialog waitingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutDataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        // Created only when null, so a recreated view reuses the same dialog until onDestroy.
        if (waitingDialog == null)
            waitingDialog = new WaitingDialog(getActivity());
        initView();
        return layoutDataBinding.getRoot();
    }

    public abstract void initView();
    public abstract int layoutId();

    public void setTitle(){

    }

    protected void showToast(String containt){
        ToastUtils.showToast(containt);
    }

    @Override
    public void onDestroy() {
        if (layoutDataBinding != null) {
            layoutDataBinding.unbind();
        }
        if (waitingDialog != null){
            waitingDialog.dismiss();
            waitingDialog.destroyDialog();
            waitingDialog = null;
        }
        layoutDataBinding = null;
        super.onDestroy();
    }
}
