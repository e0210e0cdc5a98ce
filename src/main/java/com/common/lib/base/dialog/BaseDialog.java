package com.common.lib.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs. The layout given by getResId() is inflated when the dialog is first
 * shown, set as its content and handed to initView(View), so values a subclass stores before
 * show() are there when initView runs. destroyDialog() closes the dialog for good; subclasses
 * release their own references and then call super.destroyDialog().
 */
public abstract class BaseDialog extends Dialog {
    protected final String TAG = getClass().getSimpleName();

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The layout resource of the dialog's content.
     */
    public abstract int getResId();

    /**
     * Called once with the inflated content view, before the dialog first shows.
     */
    public abstract void initView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(getResId(), null);
        setContentView(view);
        initView(view);
    }

    public void destroyDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
