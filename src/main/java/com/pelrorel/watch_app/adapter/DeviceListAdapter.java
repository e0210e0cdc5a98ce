/*
 * Binds a list of UideviceInfo records into item_device_list rows, showing each device's name, its
 * icon, and either its serial number or a current-device label. Each bind wires the row's switch
 * button to the registered CallBackListener, which receives that row's record. The handler reads
 * the listener field at tap time, so setCallBackListener works whether it is called before or
 * after binding.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.lib.R;
import com.common.lib.model.UideviceInfo;
import com.pelrorel.watch_app.databinding.ItemDeviceListBinding;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter<ItemDeviceListBinding, UideviceInfo> {

    private DeviceListAdapter.CallBackListener mCallBackListener;
    /**
     * Shared by every row: Glide shows ota_device_icon in deviceImage until the uDeviceIcon load
     * completes.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.ota_device_icon);

    public DeviceListAdapter(Context ctx, List<UideviceInfo> datas) {
        super(ctx, datas);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.item_device_list;
    }

    @Override
    public void setUI(int position, BaseHoldView<ItemDeviceListBinding> holder) {
        super.setUI(position, holder);
        UideviceInfo bleUserDeviceInfo = dataList.get(position);
        //是否是当前穿戴的设备
        if (bleUserDeviceInfo.isCurrentDevice) {
            holder.bindingHold.deviceSwitch.setVisibility(View.GONE);
            //操作当前穿戴的手表
            holder.bindingHold.deviceSn.setText(mContext.getResources().getString(R.string.current_device));
        } else {
            holder.bindingHold.deviceSwitch.setVisibility(View.VISIBLE);
            holder.bindingHold.deviceSn.setText(bleUserDeviceInfo.deviceSn);
        }

        holder.bindingHold.deviceName.setText(bleUserDeviceInfo.deviceName);
        //加载图片
        Glide.with(mContext)
                .load(bleUserDeviceInfo.uDeviceIcon)
                .apply(options)
                .into(holder.bindingHold.deviceImage);
        // The lambda captures this bind's record and reads mCallBackListener only when tapped;
        // with no listener set, the tap does nothing.
        holder.bindingHold.deviceSwitch.setOnClickListener(v -> {
            if (mCallBackListener != null) {
                mCallBackListener.deviceSwitch(bleUserDeviceInfo);
            }

        });
    }


    public interface CallBackListener {

        void deviceSwitch(UideviceInfo bleUserDeviceInfo);

        void addDevice();

    }

    public void setCallBackListener(DeviceListAdapter.CallBackListener callBackListener) {
        this.mCallBackListener = callBackListener;
    }

}
