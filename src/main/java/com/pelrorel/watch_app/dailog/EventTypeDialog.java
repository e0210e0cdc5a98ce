/*
 * Shows a menu of schedule types, each a labelled row with a scaled icon. A tap reports the row's
 * label and a fixed numeric code to the EventTypeListener, then closes the dialog. Whether the
 * custom row is shown depends on a feature list parsed as JSON from the user info held by
 * UIDataProvider. Icons are sized in dp through getFitDrawable. Without a listener, taps do
 * nothing and the dialog stays open.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableRow;
import android.widget.TextView;

import com.common.lib.base.dialog.BaseDialog;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

public class EventTypeDialog extends BaseDialog {

    TextView title_txt;
    TextView typeSleep, typeMotion, typeDrink, typeMedicine, typeMeeting, typeCustom;
    TableRow customRow;

    /**
     * Context used for the title string, icon loading and dp-to-pixel conversion.
     */
    private Context mContext;

    private EventTypeListener mEventTypeListener;

    public EventTypeDialog(Context context) {
        super(context, com.common.lib.R.style.dialogCenter);
        this.mContext = context;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_event_type;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        title_txt = view.findViewById(com.pelrorel.watch_app.R.id.title_txt);
        typeSleep = view.findViewById(com.pelrorel.watch_app.R.id.type_sleep);
        typeMotion = view.findViewById(com.pelrorel.watch_app.R.id.type_motion);
        typeDrink = view.findViewById(com.pelrorel.watch_app.R.id.type_drink);
        typeMedicine = view.findViewById(com.pelrorel.watch_app.R.id.type_medicine);
        typeMeeting = view.findViewById(com.pelrorel.watch_app.R.id.type_meeting);
        typeCustom = view.findViewById(com.pelrorel.watch_app.R.id.type_custom);
        customRow = view.findViewById(com.pelrorel.watch_app.R.id.custom_layout);

        title_txt.setText(mContext.getString(com.common.lib.R.string.ScheduleType));
        // setCompoundDrawables draws each icon at its current bounds, so getFitDrawable sets those
        // bounds first. The numbers are width and height in dp, for example 17 by 16 for the sleep
        // icon.
        typeSleep.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_sleep, 17, 16), null, null, null);
        typeMotion.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_motion, 17, 20), null, null, null);
        typeDrink.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_drink, 15, 19), null, null, null);
        typeMedicine.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_drug, 16, 21), null, null, null);
        typeMeeting.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.event_type_meet, 17, 15), null, null, null);
        typeCustom.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.feed_add_icon, 16, 16), null, null, null);

        // The custom row's visibility changes only when the user info has a non-empty
        // feature_info. Otherwise, or when parsing yields null, the row keeps the layout's
        // setting.
        Person personData = UIDataProvider.getUserInfo();
        if (personData != null && !TextUtils.isEmpty(personData.feature_info)) {    // 说明支持功能列表
            try {
                EABleFeatures feats = new Gson().fromJson(personData.feature_info, new TypeToken<EABleFeatures>() {
                }.getType());
                if (feats != null) {
                    // A schedule_setting_user value of 0 hides the custom row; any other value
                    // shows it.
                    if (feats.getSchedule_setting_user() == 0) {     // 不支持
                        customRow.setVisibility(View.GONE);
                    } else {
                        customRow.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Feature JSON that fails to parse is handled like an unsupported feature and
                // hides the row.
                customRow.setVisibility(View.GONE);
            }
        }

        // Type codes are fixed per row: sleep 1, motion 2, drink 3, medicine 4, meeting 5, custom
        // 6. The label passed along is the text currently shown on the row.
        typeSleep.setOnClickListener(v -> {
            if (mEventTypeListener != null) {
                mEventTypeListener.callBack(typeSleep.getText().toString(), 1);
                dismiss();
            }
        });
        typeMotion.setOnClickListener(v -> {
            if (mEventTypeListener != null) {
                mEventTypeListener.callBack(typeMotion.getText().toString(), 2);
                dismiss();
            }
        });
        typeDrink.setOnClickListener(v -> {
            if (mEventTypeListener != null) {
                mEventTypeListener.callBack(typeDrink.getText().toString(), 3);
                dismiss();
            }
        });
        typeMedicine.setOnClickListener(v -> {
            if (mEventTypeListener != null) {
                mEventTypeListener.callBack(typeMedicine.getText().toString(), 4);
                dismiss();
            }
        });
        typeMeeting.setOnClickListener(v -> {
            if (mEventTypeListener != null) {
                mEventTypeListener.callBack(typeMeeting.getText().toString(), 5);
                dismiss();
            }
        });
        typeCustom.setOnClickListener(v -> {
            if (mEventTypeListener != null) {
                mEventTypeListener.callBack(typeCustom.getText().toString(), 6);
                dismiss();
            }
        });
    }

    /**
     * Loads the resource and sets its bounds to the dp sizes converted to pixels and truncated to
     * int. These bounds are what setCompoundDrawables uses to size the icon.
     */
    private Drawable getFitDrawable(int drawableId, int fitWidth, int fitHeight) {
        Drawable drawable = mContext.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(fitWidth, mContext), (int) SizeTransform.dp2px(fitHeight, mContext));
        return drawable;
    }

    public void setEventTypeListener(EventTypeListener eventTypeListener) {
        mEventTypeListener = eventTypeListener;
    }

    /**
     * Receives the tapped row's label text and its type code, from 1 to 6.
     */
    public interface EventTypeListener {
        void callBack(String text, int type);
    }
}
