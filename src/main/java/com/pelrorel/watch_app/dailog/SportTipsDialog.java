/*
 * Shows a message in a full-width sheet pinned to the bottom of the window, with a cancel button
 * and a submit button that callers can hide. Each setter stores its value and, once the views are
 * bound, applies it at once, while initView applies whatever was stored, so the setters work
 * before or after initView. Cancel reports finish and submit reports resume to the optional
 * TipsListener, and either button then dismisses the dialog.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

public class SportTipsDialog extends BaseDialog {

    private final Context mContext;
    /**
     * Held so setContext can be called before the views exist; initView copies it into tvContent.
     */
    private String contentText;
    private boolean mVisible = true;//是否显示 提交按钮
    Button submitButton;
    View center_line;
    Button cancelButton;
    TextView tvTitle;
    TextView tvContent;

    /**
     * Only stored and returned here, so its meaning is up to the caller.
     */
    private int mType;


    public void setType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setContext(String context) {
        this.contentText = context;
        // tvContent is null until initView runs; the stored text covers that case.
        if (tvContent != null) {
            tvContent.setText(context);
        }
    }

    public void setButtonVisible(boolean visible) {
        mVisible = visible;
        // submitButton and center_line are assigned together in initView, so a non-null
        // submitButton means both can be updated.
        if (submitButton != null) {
            if (mVisible) {
                submitButton.setVisibility(View.VISIBLE);
                // center_line always follows the submit button's visibility.
                center_line.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.GONE);
                center_line.setVisibility(View.GONE);
            }
        }
    }

    public SportTipsDialog(Context context) {
        super(context, R.style.dialogBottom);
        mContext = context;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_sport_tips;
    }

    @Override
    public void initView(View view) {
        tvTitle = view.findViewById(com.pelrorel.watch_app.R.id.tvTitle);
        tvContent = view.findViewById(com.pelrorel.watch_app.R.id.tvContent);
        submitButton = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        center_line = view.findViewById(com.pelrorel.watch_app.R.id.center_line);
        cancelButton = view.findViewById(com.pelrorel.watch_app.R.id.cancel);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // The title view is always hidden; only the content text is shown.
        tvTitle.setVisibility(View.GONE);
        tvContent.setText(contentText);
        if (mVisible) {
            submitButton.setVisibility(View.VISIBLE);
            center_line.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
            center_line.setVisibility(View.GONE);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener is told before dismiss, while the dialog is still showing.
                    mListener.finish();
                }
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.resume();
                }
                dismiss();
            }
        });
    }


    /**
     * Optional; with no listener both buttons just dismiss.
     */
    private TipsListener mListener;

    public void setTipsListener(TipsListener listener) {
        mListener = listener;
    }

    public interface TipsListener {

        void resume();

        void finish();
    }


}
