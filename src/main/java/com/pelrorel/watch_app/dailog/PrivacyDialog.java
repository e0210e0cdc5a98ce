/*
 * Asks the user to accept the user agreement and the privacy policy, showing a message in which
 * both document titles are tappable links. The choice is reported as a boolean through
 * SubmitListener. initView sizes the window, wires the decline and accept buttons, and then builds
 * a SpannableString from the formatted reminder text with one ClickableSpan per title. Tapping
 * either title opens H5ShowActivity with a page chosen by the device language.
 */
package com.pelrorel.watch_app.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.WatchApplication;
import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.ui.H5ShowActivity;

import java.util.Locale;

public class PrivacyDialog extends BaseDialog {

    private TextView contentView;
    private AppCompatButton btnCancel;
    private AppCompatButton submitButton;

    /**
     * Receives false from the decline button and true from the accept button, in both cases after
     * the dialog has been dismissed.
     */
    public interface SubmitListener {
        void submitButton(boolean isAgree);
    }

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.dialogCenter);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_privacy;
    }

    private SubmitListener submitListener;

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        // Both buttons dismiss the dialog first and then notify the listener if one is set; with
        // no listener the choice is dropped.
        btnCancel = view.findViewById(com.pelrorel.watch_app.R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (submitListener != null) {
                    submitListener.submitButton(false);
                }
            }
        });

        submitButton = view.findViewById(com.pelrorel.watch_app.R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (submitListener != null) {
                    submitListener.submitButton(true);
                }
            }
        });

        contentView = view.findViewById(com.pelrorel.watch_app.R.id.reminderContent);
        String content = getContext().getString(R.string.Reminder_content);
        String agreement_content = getContext().getString(R.string.login_user_agreement);
        String privacy_content = getContext().getString(R.string.login_user_privacy);
        // The reminder string takes the agreement title as its first format argument and the
        // privacy title as its second.
        String content_gt = String.format(content, agreement_content, privacy_content);
        // Span ranges are found by searching the formatted text. For example, in "Read Terms and
        // Privacy" with the agreement title "Terms", start is 5 and end is 10. The first
        // occurrence wins, and both titles must be present, because indexOf returns -1 otherwise
        // and setSpan rejects a negative start.
        int startAgree = content_gt.indexOf(agreement_content);
        int endAgree = startAgree + agreement_content.length();
        int startPrivacy = content_gt.indexOf(privacy_content);
        int endPrivacy = startPrivacy + privacy_content.length();
        SpannableString spannableString = new SpannableString(content_gt);
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                // Clears the tap highlight so the pressed title does not keep a coloured
                // background.
                contentView.setHighlightColor(Color.TRANSPARENT);
                Log.e(TAG, "用户协议");
                // Chinese ("zh", in any case) selects one page; every other language, or an empty
                // language code, selects the other.
                String userLanguage = Locale.getDefault().getLanguage();
                Intent contentIntent = new Intent(WatchApplication.getmContext(), H5ShowActivity.class);
                if (!TextUtils.isEmpty(userLanguage)){
                    if (userLanguage.equalsIgnoreCase("zh")){
                        contentIntent.putExtra("contentLink", "https://docs.example/yszc");
                    }else{
                        contentIntent.putExtra("contentLink", "https://docs.example/privacy");
                    }
                }else{
                    contentIntent.putExtra("contentLink", "https://docs.example/privacy");
                }
                // This flag is needed because the activity is started from the application object
                // rather than from an activity.
                contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WatchApplication.getInstance().startActivity(contentIntent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
                Log.e(TAG, "updateDrawState");
            }
        };

        // Behaves the same as the agreement span, including the page chosen for each language.
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                Log.e(TAG, "隐私政策");
                contentView.setHighlightColor(Color.TRANSPARENT);
                String userLanguage = Locale.getDefault().getLanguage();
                Intent contentIntent = new Intent(WatchApplication.getmContext(), H5ShowActivity.class);
                if (!TextUtils.isEmpty(userLanguage)){
                    if (userLanguage.equalsIgnoreCase("zh")){
                        contentIntent.putExtra("contentLink", "https://docs.example/yszc");
                    }else{
                        contentIntent.putExtra("contentLink", "https://docs.example/privacy");
                    }
                }else{
                    contentIntent.putExtra("contentLink", "https://docs.example/privacy");
                }
                contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WatchApplication.getInstance().startActivity(contentIntent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
                Log.e(TAG, "updateDrawState");
            }
        };

        // SPAN_EXCLUSIVE_EXCLUSIVE stops a span from growing when text is inserted at its edges.
        spannableString.setSpan(clickableSpanAgreement, startAgree, endAgree, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPrivacy, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches on to the ClickableSpans,
        // so the titles would not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableString);
        contentView.setHighlightColor(Color.TRANSPARENT);
    }
}
