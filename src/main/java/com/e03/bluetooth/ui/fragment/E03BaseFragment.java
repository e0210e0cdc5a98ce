/*
 * Base for data-bound fragments: onCreateView inflates the layout named by layoutId, creates one
 * Toast and one WaitingDialog, then calls initView before returning the root view. Because of that
 * order, subclasses can use layoutDataBinding, the toast and the dialog inside initView. The
 * binding lives from onCreateView to onDestroyView, while the toast and dialog are released only
 * in onDestroy.
 */
package com.e03.bluetooth.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.common.lib.base.dialog.WaitingDialog;

public abstract class E03BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    protected T layoutDataBinding;
    protected Toast toast;
    protected WaitingDialog waitingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutDataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        // The toast and dialog are created once and kept across view recreations until onDestroy.
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(getActivity());
        }
        initView();
        return layoutDataBinding.getRoot();
    }

    /**
     * Reuses the single toast, replacing its text. It needs onCreateView to have run first and
     * fails after onDestroy, when toast is null.
     */
    protected void showToast(String content) {
        toast.setText(content);
        toast.show();
    }

    public abstract int layoutId();

    public abstract void initView();

    public void setTitle() {

    }

    @Override
    public void onDestroyView() {
        if (layoutDataBinding != null) {
            layoutDataBinding.unbind();
            layoutDataBinding = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The binding is released in onDestroyView, so it lives only as long as the fragment's
        // view.
        if (layoutDataBinding != null) {
            layoutDataBinding.unbind();
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog.destroyDialog();
            waitingDialog = null;
        }

        layoutDataBinding = null;
        super.onDestroy();
    }
}
