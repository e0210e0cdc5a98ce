/*
 * Slides up a full-width sheet from the bottom. Its download button opens a fixed web address in
 * whatever app can view it, then closes the sheet.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

public class GoogleVoiceSetDialog extends BaseDialog {

    TextView tvTitle;

    /**
     * The context is kept from the constructor so the click handler can reach the package manager
     * and launch the viewer.
     */
    private final Context mContext;

    Button downButton;
    Button settingButton;

    public GoogleVoiceSetDialog(Context context) {
        super(context, R.style.dialogBottom);
        this.mContext = context;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_google_voice_set;
    }


    @Override
    public void initView(View parent) {
        Window window = getWindow();
        if (window != null) {
            // Gravity BOTTOM pins the window to the lower edge. The width fills the screen and the
            // height follows the content.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        tvTitle = parent.findViewById(com.pelrorel.watch_app.R.id.tvTitle);
        downButton = parent.findViewById(com.pelrorel.watch_app.R.id.to_download);
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri contentUrl = Uri.parse("https://api.32r.com/down/91156");
                Intent it  = new Intent(Intent.ACTION_VIEW,contentUrl);
                // resolveActivity returns null when no installed app handles the view intent, and
                // startActivity would then throw. In that case the link is skipped.
                if (it.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(it);
                }
                // The sheet closes whether or not an app was found.
                dismiss();
            }
        });

    }
}
