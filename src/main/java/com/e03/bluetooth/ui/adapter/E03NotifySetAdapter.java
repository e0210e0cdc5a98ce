/*
 * Lists apps with an icon, a name and a switch that shows and edits whether notifications from
 * that app are pushed. A switch change writes the new state straight into the row's AppPush
 * object. It then reports the position and state through ClickSwitchListen, if one is set.
 * onDestroy drops the listener, context and list.
 */
package com.e03.bluetooth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.base.been.AppPush;
import com.pelrorel.watch_app.R;

import java.util.List;

public class E03NotifySetAdapter extends RecyclerView.Adapter<E03NotifySetAdapter.NotifyHold> {
    /**
     * Backing list. The switches change its AppPush items in place.
     */
    private List<AppPush> pushList;
    private ClickSwitchListen clickSwitchListen;
    private Context context;

    public E03NotifySetAdapter(Context context, List<AppPush> pushList) {
        this.context = context;
        this.pushList = pushList;
    }

    public void setClickSwitchListen(ClickSwitchListen clickSwitchListen) {
        this.clickSwitchListen = clickSwitchListen;
    }

    @NonNull
    @Override
    public NotifyHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotifyHold(LayoutInflater.from(context).inflate(R.layout.adapter_e03_notify_set, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotifyHold holder, int position) {
        if (pushList == null || pushList.isEmpty()) {
            return;
        }
        final AppPush appPush = pushList.get(position);
        // 刷新数据
        holder.iconImage.setImageDrawable(context.getDrawable(appPush.getAppIcon()));
        // 置为null，让之前的状态消失，选择需要的状态
        holder.appSwitch.setOnCheckedChangeListener(null);
        holder.appName.setText(appPush.getAppName());
        // Without clearing the listener first, this setChecked would fire the listener kept from
        // the holder's previous item. That would write this row's state into the previous item's
        // AppPush.
        holder.appSwitch.setChecked(appPush.isPush());

        holder.appSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // The list entry is updated before the callback, so a listener that reads the list
                // sees the new state.
                appPush.setPush(isCheck);
                if (clickSwitchListen != null) {
                    clickSwitchListen.switchListen(position, isCheck);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pushList == null ? 0 : pushList.size();
    }

    /**
     * Callback for switch changes. The position is the one captured when the row was bound.
     */
    public interface ClickSwitchListen {
        void switchListen(int position, boolean isPush);
    }

    public void onDestroy() {
        clickSwitchListen = null;
        context = null;
        pushList = null;
    }

    class NotifyHold extends RecyclerView.ViewHolder {
        AppCompatImageView iconImage;
        Switch appSwitch;
        TextView appName;

        public NotifyHold(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.app_icon);
            appSwitch = itemView.findViewById(R.id.app_switch);
            appName = itemView.findViewById(R.id.app_name);
        }
    }
}
