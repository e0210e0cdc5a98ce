/*
 * Shows a centered, full-width hint image that the user closes with one button. The image depends
 * on language: the Chinese variant when LanguageUtils.isChinese() is true, and the English one
 * otherwise, loaded through Glide into hintImage. Tapping close dismisses the dialog and caches
 * the flag close_menu_dialog as true through SharedUtils.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;

public class MenuHintDialog extends BaseDialog {

    private AppCompatImageView hintImage;
    private AppCompatButton closeHint;
    /**
     * Context used for the Glide load; cleared in destroyDialog.
     */
    private Context mContext;

    public MenuHintDialog(@NonNull Context context) {
        super(context, R.style.dialogCenter);
        mContext = context;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_menu_hint;
    }

    @Override
    public void initView(View view) {
        // Only the size is changed here; placement comes from the dialogCenter style given to the
        // base constructor.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        hintImage = view.findViewById(com.pelrorel.watch_app.R.id.hintImage);
        if (LanguageUtils.isChinese()) Glide.with(mContext).load(R.mipmap.menu_dialog_hint).into(hintImage);
        else Glide.with(mContext).load(R.mipmap.menu_dialog_english_hint).into(hintImage);
        closeHint = view.findViewById(com.pelrorel.watch_app.R.id.close_hint);
        closeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The flag is written only on this button's tap; closing the dialog any other way
                // leaves it unset.
                SharedUtils.cacheBoolean("close_menu_dialog",true);
            }
        });
    }

    @Override
    public void destroyDialog() {
        super.destroyDialog();
        // Cleared after the base teardown so the dialog stops holding the caller's context.
        mContext = null;
    }
}
