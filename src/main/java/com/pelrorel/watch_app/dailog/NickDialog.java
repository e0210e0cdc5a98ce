/*
 * Presents a single-line input dialog whose title, hint, accepted characters and unit label depend
 * on flagTag, one of nick, high, weight, distance, eventType, eventName or goalWeight, matched
 * ignoring case. initView builds the views and wires the buttons, and showNickDialog shows the
 * dialog and refreshes the unit label from UIDataProvider's current uUnit. On submit, the numeric
 * modes parse the text and check a range chosen by uUnit, keeping the dialog open with a toast on
 * failure, while other modes accept any non-empty text. The raw text then goes to SubmitListener,
 * and in nick mode TxtListener cuts over-long input as it is typed.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.nio.charset.Charset;

public class NickDialog extends BaseDialog {

    private TextView dialogTitle;
    private EditText userNick;
    private TextView inputUnit;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    /**
     * Mode selector; an empty or unmatched value leaves hint, title and unit at the layout
     * defaults and skips every submit check.
     */
    private String flagTag;
    /**
     * Used for the unit and error strings; it is cleared in destroyDialog, and the unit-showing
     * paths of showNickDialog and submit read it.
     */
    private Context mContext;
    /**
     * Initial text, held until initView copies it into userNick.
     */
    private String text;
    private SubmitListener submitListener;

    public NickDialog(Context context, String flag) {
        super(context, R.style.dialogCenter);
        flagTag = flag;
        mContext = context;
    }

    /**
     * Stores the value for initView and, if the view already exists, writes it straight in; this
     * path makes no length cut of its own, though in nick mode the registered TxtListener reacts
     * to the change.
     */
    public void setContext( String text) {
        this.text = text;
        if (userNick != null) {
            userNick.setText(text);
        }
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_nick;
    }

    @Override
    public void initView(View rootView) {
        // Stretches the dialog to the full window width while its height follows the content.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialogTitle = rootView.findViewById(com.pelrorel.watch_app.R.id.dialog_title);
        userNick = rootView.findViewById(com.pelrorel.watch_app.R.id.user_nick);
        // Applies the same 24-byte cut as TxtListener to the initial text, in every mode. More
        // than 24 bytes means at least nine chars, since a char costs at most three bytes in UTF-8
        // (Android's default charset), so charAt(7) is in range. Keeping 7 chars when index 7 is a
        // high surrogate avoids splitting a surrogate pair; e.g. nine CJK characters (27 bytes)
        // become the first eight (24 bytes), and a 25-letter ASCII name also becomes its first
        // eight letters.
        if (!TextUtils.isEmpty(text)) {
            int len = text.getBytes(Charset.defaultCharset()).length;
            if (len > 24) {
                String user = text.substring(0, Character.isHighSurrogate(text.charAt(7)) ? 7 : 8);
                userNick.setText(user);
                // Puts the cursor at the end of the shortened text.
                userNick.setSelection(userNick.getText().length());
                Log.e(TAG, "修改数据 " + user);
            } else {
                userNick.setText(text);
            }
        }
        inputUnit = rootView.findViewById(com.pelrorel.watch_app.R.id.input_unit);
        cancel = rootView.findViewById(com.pelrorel.watch_app.R.id.cancel);
        submit = rootView.findViewById(com.pelrorel.watch_app.R.id.submit);

        if (!TextUtils.isEmpty(flagTag)) {
            if (flagTag.equalsIgnoreCase("nick")) {
                userNick.setHint(getContext().getResources().getString(R.string.NicknameTips));
                dialogTitle.setText(getContext().getResources().getString(R.string.Nickname));
                inputUnit.setVisibility(View.GONE);
                // The null check keeps a single watcher registered on userNick for this instance,
                // even if initView runs again.
                if (txtListener == null) {
                    txtListener = new TxtListener();
                    userNick.addTextChangedListener(txtListener);
                }
            } else if (flagTag.equalsIgnoreCase("high")) {
                userNick.setHint(getContext().getResources().getString(R.string.HeightTips));
                dialogTitle.setText(getContext().getResources().getString(R.string.Height));
                // Limits typing to digits and dots; text such as "1.2.3" or "." can still be
                // entered and is caught by the NumberFormatException branch on submit.
                userNick.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
                inputUnit.setVisibility(View.VISIBLE);
                // A uUnit of zero or below selects the Cm label and any positive value the Inch
                // label; the same split picks the submit range.
                if (UIDataProvider.getUserInfo().uUnit <= 0) {
                    inputUnit.setText(mContext.getString(R.string.Cm));
                } else {
                    inputUnit.setText(mContext.getString(R.string.Inch));
                }
            } else if (flagTag.equalsIgnoreCase("weight")) {
                userNick.setHint(getContext().getResources().getString(R.string.WeightTips));
                dialogTitle.setText(getContext().getResources().getString(R.string.Weight));
                userNick.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
                inputUnit.setVisibility(View.VISIBLE);
                if (UIDataProvider.getUserInfo().uUnit <= 0) {
                    inputUnit.setText(mContext.getString(R.string.Kg));
                } else {
                    inputUnit.setText(mContext.getString(R.string.Pound));
                }
            } else if (flagTag.equalsIgnoreCase("distance")) {
                userNick.setHint(getContext().getString(R.string.DistanceTips));
                dialogTitle.setText(getContext().getString(R.string.Distance));
                inputUnit.setVisibility(View.VISIBLE);
                userNick.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
                if (UIDataProvider.getUserInfo().uUnit <= 0) {
                    inputUnit.setText(mContext.getString(R.string.Kilometer));
                } else {
                    inputUnit.setText(mContext.getString(R.string.Mile));
                }
            } else if (flagTag.equalsIgnoreCase("eventType")) {
                dialogTitle.setText(getContext().getString(R.string.Custom));
                userNick.setHint(getContext().getString(R.string.ScheduleTypeTips));
                inputUnit.setVisibility(View.GONE);
            } else if(flagTag.equalsIgnoreCase("eventName")){
                dialogTitle.setText(getContext().getString(R.string.ScheduleName));
                userNick.setHint(getContext().getString(R.string.ScheduleNameTips));
                inputUnit.setVisibility(View.GONE);
            } else if (flagTag.equalsIgnoreCase("goalWeight")){
                dialogTitle.setText(getContext().getString(R.string.WeightGoal));
                userNick.setHint(getContext().getString(R.string.GoalWeightTips));
                userNick.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
                inputUnit.setVisibility(View.VISIBLE);
                if (UIDataProvider.getUserInfo().uUnit <= 0) {
                    inputUnit.setText(mContext.getString(R.string.Kg));
                } else {
                    inputUnit.setText(mContext.getString(R.string.Pound));
                }

            }
        }
        // Cancel only dismisses; the listener is not called.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = userNick.getText().toString();
                // Empty text is ignored and the dialog stays open.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Empty flagTag skips validation; nick, eventType and eventName match no branch
                // below and also fall through to the listener.
                if (TextUtils.isEmpty(flagTag)) {
                } else if (flagTag.equalsIgnoreCase("high")) {
                    try {
                        // Text that does not parse shows the realHighTips toast and keeps the
                        // dialog open.
                        float user_high = Float.parseFloat(s);
                        Log.e(TAG, "身高:" + user_high);
                        int user_unit = UIDataProvider.getUserInfo().uUnit;
                        Log.e(TAG, "当前获得的单位:" + user_unit);
                        // Bounds are inclusive: with uUnit 0, 100 and 250 pass and 251 fails; with
                        // a positive uUnit the span is 39.37 to 98.43, so 180 is rejected there.
                        if (user_unit <= 0) {
                            if (user_high > 250.0f || user_high < 100.0f) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.hight_limit_zh_hint));
                                return;
                            }
                        } else {
                            Log.e(TAG, "身高...:" + user_high);
                            if (user_high > 98.43f || user_high < 39.37f) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.hight_limit_en_hint));
                                return;
                            }
                        }

                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.realHighTips));
                        return;
                    }
                } else if (flagTag.equalsIgnoreCase("weight")) {
                    try {
                        // Same shape as height: 30 to 200 when uUnit is zero or below, otherwise
                        // 66.14 to 440.92, with the realWeightTips toast when the text does not
                        // parse.
                        float user_weight = Float.parseFloat(s);
                        Log.e(TAG, "体重:" + user_weight);
                        int user_unit = UIDataProvider.getUserInfo().uUnit;
                        if (user_unit <= 0) {
                            if (user_weight > 200.0f || user_weight < 30.0f) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.weight_limit_zh_hint));
                                return;
                            }
                        } else {
                            if (user_weight > 440.92f || user_weight < 66.14f) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.weight_limit_en_hint));
                                return;
                            }
                        }

                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.realWeightTips));
                        return;
                    }
                }else if (flagTag.equalsIgnoreCase("goalWeight")) {
                    try {
                        // Uses the same limits and messages as weight.
                        float weight = Float.parseFloat(s);
                        int user_unit = UIDataProvider.getUserInfo().uUnit;
                        if (user_unit <= 0) {
                            if (weight > 200.0f || weight < 30.0f) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.weight_limit_zh_hint));
                                return;
                            }
                        } else {
                            if (weight > 440.92f || weight < 66.14f) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.weight_limit_en_hint));
                                return;
                            }
                        }

                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.realWeightTips));
                        return;
                    }
                } else if (flagTag.equalsIgnoreCase("distance")) {
                    try {
                        // Accepts 1 to 10 when uUnit is zero or below, otherwise 0.62 to 6.21;
                        // e.g. 0.8 fails the first range and passes the second.
                        float user_distance = Float.parseFloat(s);
                        int user_unit = UIDataProvider.getUserInfo().uUnit;
                        if (user_unit <= 0) {
                            if (user_distance > 10.0f || user_distance < 1.0f) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.distance_limit_zh_hint));
                                return;
                            }
                        } else {
                            if (user_distance > 6.21f || user_distance < 0.62f) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.distance_limit_en_hint));
                                return;
                            }
                        }

                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.realDistanceTips));
                        return;
                    }
                }
                // Passes the unparsed string, so "170.0" arrives as typed rather than as a number;
                // with no listener set the dialog still closes.
                if (submitListener != null) {
                    submitListener.submitNick(s);
                }
                dismiss();
            }
        });

    }

    @Override
    public void destroyDialog() {
        submitListener = null;
        // txtListener is only set after initView has found userNick, so that view is non-null
        // here; the watcher is removed before the reference is dropped.
        if (txtListener != null) {
            userNick.removeTextChangedListener(txtListener);
            txtListener = null;
        }
        // Call this last: showNickDialog and the submit checks read mContext.
        mContext = null;
        super.destroyDialog();

    }

    /**
     * Receives the text that passed the dialog's checks, just before the dialog dismisses.
     */
    public interface SubmitListener {
        void submitNick(String nick);
    }

    /**
     * Shows the dialog, then re-reads uUnit so the unit label follows the current setting each
     * time it opens, not only when initView ran. It needs inputUnit already set by initView, and
     * unlike initView it touches only the unit label.
     */
    public void showNickDialog() {
        show();
        if (!TextUtils.isEmpty(flagTag)) {
            if (flagTag.equalsIgnoreCase("nick")) {
                inputUnit.setVisibility(View.GONE);
            } else if (flagTag.equalsIgnoreCase("high")) {
                inputUnit.setVisibility(View.VISIBLE);
                if (UIDataProvider.getUserInfo().uUnit <= 0) {
                    inputUnit.setText(mContext.getString(R.string.Cm));
                } else {
                    inputUnit.setText(mContext.getString(R.string.Inch));
                }
            } else if (flagTag.equalsIgnoreCase("weight")) {
                inputUnit.setVisibility(View.VISIBLE);
                if (UIDataProvider.getUserInfo().uUnit <= 0) {
                    inputUnit.setText(mContext.getString(R.string.Kg));
                } else {
                    inputUnit.setText(mContext.getString(R.string.Pound));
                }
            } else if (flagTag.equalsIgnoreCase("distance")) {
                inputUnit.setVisibility(View.VISIBLE);
                if (UIDataProvider.getUserInfo().uUnit <= 0) {
                    inputUnit.setText(mContext.getString(R.string.Kilometer));
                } else {
                    inputUnit.setText(mContext.getString(R.string.Mile));
                }
            } else if (flagTag.equalsIgnoreCase("eventType")) {
                inputUnit.setVisibility(View.GONE);
            } else if(flagTag.equalsIgnoreCase("eventName")){
                inputUnit.setVisibility(View.GONE);
            }else if (flagTag.equalsIgnoreCase("goalWeight")) {
                inputUnit.setVisibility(View.VISIBLE);
                if (UIDataProvider.getUserInfo().uUnit <= 0) {
                    inputUnit.setText(mContext.getString(R.string.Kg));
                } else {
                    inputUnit.setText(mContext.getString(R.string.Pound));
                }
            }
        }
    }


    /**
     * Non-null only in nick mode after initView; destroyDialog uses it to unregister the watcher.
     */
    TxtListener txtListener;


    class TxtListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text, including the nested call that setText(null) below causes, needs no
            // handling.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            String string = s.toString();
            if (TextUtils.isEmpty(string)) {
                return;
            }
            // Whitespace-only input clears the field, so a nick cannot consist of spaces alone.
            String trim = string.trim();
            if (TextUtils.isEmpty(trim)) {
                userNick.setText(null);
                userNick.setSelection(0);
                return;
            }

            // Same cut as in initView, measured on the trimmed text, so surrounding spaces are
            // removed only when a cut happens. The setText call re-enters onTextChanged, but eight
            // chars take at most 24 bytes, so the nested call leaves the text alone.
            int len = trim.getBytes(Charset.defaultCharset()).length;
            if (len > 24) {

                String user = trim.substring(0, Character.isHighSurrogate(trim.charAt(7)) ? 7 : 8);
                userNick.setText(user);
                userNick.setSelection(userNick.getText().length());

                Log.e(TAG, "修改数据 " + user);

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
