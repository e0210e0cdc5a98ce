/*
 * Runs one on-device measurement (heart rate, stress or blood oxygen) while the dialog is open and
 * shows its progress, result or failure on an animated arc. Opening the dialog sends a start-check
 * order and switches to the measuring state. The owner must forward the device's order
 * acknowledgement to onUiOrderInfo and its measurement reports to onReportMonitorData, and these
 * move the view to success or failure. mMeasuring records the switch value of the order still
 * awaiting a reply, so the same start or stop order is not sent twice in a row.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.base.dialog.BaseDialog;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.model.EABleReportMonitorData;
import com.pelrorel.taihe_bluetooth.model.EABleStartCheck;
import com.pelrorel.taihe_bluetooth.model.enumeration.CheckType;
import com.google.gson.Gson;
import com.view.semicircleview.AnimationArcTextView;

public class PressureDialog extends BaseDialog {
    TextView tvTitle;
    TextView tvCancel;
    TextView tvOK;
    TextView tvRestart;
    View view_line;
    AnimationArcTextView mArcTextView;

    /**
     * -1 means no order is pending. A value of 1 or 0 is the switch value of the start or stop
     * order just sent, and it is cleared when an acknowledgement or report arrives.
     */
    private int mMeasuring = -1;
    private CheckType mCheckType;
    /**
     * Holds the last completed report, which the success state reads to show the value.
     */
    private EABleReportMonitorData mData;
    private CountDownTimer mCountDownTimer;
    private boolean mStartReportSuccess;

    public PressureDialog(@NonNull Context context, CheckType checkType) {
        super(context, R.style.dialogCenter);
        this.mCheckType = checkType;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_pressure;
    }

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
        tvTitle = (TextView) view.findViewById(com.pelrorel.watch_app.R.id.tvTitle);
        tvCancel = (TextView) view.findViewById(com.pelrorel.watch_app.R.id.tvCancel);
        tvOK = (TextView) view.findViewById(com.pelrorel.watch_app.R.id.tvOK);
        tvRestart = (TextView) view.findViewById(com.pelrorel.watch_app.R.id.tvRestart);
        view_line = view.findViewById(com.pelrorel.watch_app.R.id.view_line);
        mArcTextView = (AnimationArcTextView) view.findViewById(com.pelrorel.watch_app.R.id.arctView);
        setCanceledOnTouchOutside(false);
        // The measuring state is shown at once, before the device acknowledges the start order.
        startMeasuring(1);

        updateUI(0);

        /**
         * 取消按钮
         */
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        /**
         * 完成按钮
         */
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Sends a fresh start order; the guard in startMeasuring skips it only while an earlier
        // start order is still unanswered.
        tvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMeasuring(1);
                updateUI(0);
            }
        });
    }

    /**
     * Type 0 is measuring, 1 is success and 2 is failure, and any other value changes nothing. The
     * work is posted to tvTitle so that it runs on the UI thread, whichever thread calls this
     * method.
     */
    private void updateUI(int type) {
        tvTitle.post(() -> {
                    if (type == 0) {
                        //测量中
                        tvTitle.setText(R.string.measuring);
                        tvCancel.setVisibility(View.VISIBLE); //取消
                        view_line.setVisibility(View.GONE);
                        tvOK.setVisibility(View.GONE);
                        tvRestart.setVisibility(View.GONE);

                        mArcTextView.setTxt("--");
                        mArcTextView.setStartColor(getContext().getColor(R.color.color_FE6FAB));
                        mArcTextView.setMiddleColor(getContext().getColor(R.color.color_7FFE6FAB));
                        mArcTextView.setEndColor(getContext().getColor(R.color.color_E4EAEF));
                        //开始动画
                        mArcTextView.startAnimation(true, 2);

                        if (mCountDownTimer != null) {
                            mCountDownTimer.start();
                        }
                    } else if (type == 1) {
                        //测量成功
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        tvTitle.setText(R.string.measurement_success);
                        tvCancel.setVisibility(View.GONE); //取消
                        view_line.setVisibility(View.GONE);
                        tvOK.setVisibility(View.VISIBLE);
                        tvRestart.setVisibility(View.GONE);
                        mArcTextView.stopAnimation();

                        if (mData != null){
                            // For example, a blood-oxygen reading of 98 shows as "98%", while
                            // heart rate and stress show the bare number.
                            mArcTextView.setTxt(mData.getMonitorData()+(mCheckType == CheckType.blood_oxygen?"%":""));
                        }
                        mArcTextView.setStartColor(getContext().getColor(R.color.color_0FD88F));
                        mArcTextView.setMiddleColor(getContext().getColor(R.color.color_0FD88F));
                        mArcTextView.setEndColor(getContext().getColor(R.color.color_0FD88F));
                    } else if (type == 2) {
                        //测量失败
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        tvTitle.setText(R.string.measurement_failed);
                        tvCancel.setVisibility(View.VISIBLE); //取消
                        view_line.setVisibility(View.VISIBLE);
                        tvOK.setVisibility(View.GONE);
                        tvRestart.setVisibility(View.VISIBLE);
                        mArcTextView.stopAnimation();

                        mArcTextView.setTxt("--");
                        mArcTextView.setStartColor(getContext().getColor(R.color.color_FF368B));
                        mArcTextView.setMiddleColor(getContext().getColor(R.color.color_FF368B));
                        mArcTextView.setEndColor(getContext().getColor(R.color.color_FF368B));
                    }
                }
        );
    }

    /**
     * Any report clears the pending order. Status 1 keeps the data, shows success and requests a
     * data sync. Status 0 or a null report shows failure. Any other status leaves the view
     * unchanged.
     */
    public void onReportMonitorData(EABleReportMonitorData bleReportMonitorData) {
        Gson gson = new Gson();
        String json = gson.toJson(bleReportMonitorData);
        LogUtils.i(TAG, json);
        mMeasuring = -1;
        if (bleReportMonitorData != null) {
            if (bleReportMonitorData.getMonitorStatus() == 1) {//测量完成
                mData = bleReportMonitorData;
                updateUI(1);
                UiSendDeviceOrder.syncData();
            } else if (bleReportMonitorData.getMonitorStatus() == 0) { //停止测量
                updateUI(2);
            }
        } else {
            updateUI(2);
        }
    }

    /**
     * An acknowledgement affects the view only when a start order is pending. Result code 0
     * re-enters the measuring state, and anything else, including a null info, shows failure. A
     * pending stop order is simply cleared.
     */
    public void onUiOrderInfo(UiOrderInfo orderInfo) {
        if (orderInfo != null && orderInfo.resultCode == 0) {
            if (mMeasuring == 1) {
                //测量中
                updateUI(0);
            }
            mMeasuring = -1;
        } else {
            if (mMeasuring == 1) {
                //测量异常
                updateUI(2);
            }
            mMeasuring = -1;
        }
    }

    private void startRealTimeDataReport(int type) {
    }

    private void startMeasuring(int type) {
        // Skips sending when the same switch value is already awaiting a reply; for example, a
        // second dismiss made while the first stop order is unanswered sends nothing.
        if (mMeasuring == type) return;
        EABleStartCheck bleStartCheck = new EABleStartCheck();
        bleStartCheck.setSw(type);
        // Check types other than these three leave the operation type unset.
        if (mCheckType == CheckType.hr) {
            //心率
            bleStartCheck.setE_app_ops_type(1);
        } else if (mCheckType == CheckType.stress) {
            //压力
            bleStartCheck.setE_app_ops_type(2);
        } else if (mCheckType == CheckType.blood_oxygen) {
            bleStartCheck.setE_app_ops_type(3);
        }
        Gson gson = new Gson();
        String json = gson.toJson(bleStartCheck);
        LogUtils.d(TAG, json);
        // Set before sending, so the acknowledgement handler can tell whether the reply belongs to
        // a start or a stop order.
        mMeasuring = type;
        UiSendDeviceOrder.startCheck(gson.toJson(bleStartCheck));
    }


    /**
     * Stops the timer and the animation, sends the stop order and then closes. The stop order is
     * skipped if one is already pending.
     */
    @Override
    public void dismiss() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mArcTextView.stopAnimation();
        startMeasuring(0);
        super.dismiss();
    }
}
