/*
 * Centered dialog whose confirm button closes it and opens the store listing for the package in
 * FIT_PACKAGE. It first tries a market: link, which a store app handles, and falls back to the web
 * page of the same listing when nothing resolves that link. If neither link resolves, the click
 * only closes the dialog.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

/**
 * Asks the user to install Google Fit before health data can be shared with it; "Install" opens
 * its store page.
 */
public class ShareGoogleFitDialog extends BaseDialog {

    /**
     * The package name is used as the id query parameter in both store links.
     */
    private static final String FIT_PACKAGE = "com.google.android.apps.fitness";

    public ShareGoogleFitDialog(@NonNull Context context) {
        super(context, R.style.dialogCenter);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_share_google_fit;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        view.findViewById(com.pelrorel.watch_app.R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(com.pelrorel.watch_app.R.id.tvSure).setOnClickListener(v -> {
            dismiss();
            // The market: scheme targets an installed store app.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FIT_PACKAGE));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no activity takes the market: link, only the data is swapped to the https page;
            // the action and flags stay as they are.
            if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + FIT_PACKAGE));
            }
            // Checks again because the https link may have no handler either, and startActivity
            // with no match would throw ActivityNotFoundException.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }
        });
    }
}
