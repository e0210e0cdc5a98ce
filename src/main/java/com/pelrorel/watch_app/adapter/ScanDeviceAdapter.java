/*
 * Renders each scanned Bluetooth watch as a list row with a name label, a watch image, the device
 * sign as an id and a connect button whose background follows the connecting state. The
 * constructor reads cached watch info as JSON from shared storage into one lookup map. setUI first
 * asks setDeviceImage to load a server image from that map, and when that fails it picks a bundled
 * drawable by device name. Taps on the connect button are passed on by row position to a listener
 * the owner sets. A rebind that carries a payload refreshes only the button background, and
 * onDestroy drops the listener.
 */
package com.pelrorel.watch_app.adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleDevice;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.AdapterScanDeviceBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.net.been.WatchIdInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanDeviceAdapter extends BaseAdapter<AdapterScanDeviceBinding, EABleDevice> {

    private ConnectButtonClickListener connectButtonClickListener;

    private String[] productName = new String[]{"APEX A02", "APEX M02", "APEX M02L", "APEX M51"};
    /**
     * Stays null when nothing is cached under "device_info", and then setDeviceImage always
     * returns false, so every row falls back to bundled images. Codes and names share this single
     * key space, so a later put with the same string replaces the earlier entry.
     */
    private Map<String, WatchIdInfo.WatchInfo> mWatchInfoMap;


    public ScanDeviceAdapter(Context mContext, List<EABleDevice> dataList) {
        super(mContext, dataList);
        // An empty or missing cached string skips the whole block, which leaves mWatchInfoMap
        // null.
        String deviceInfo = SharedUtils.getString("device_info");
        if (!TextUtils.isEmpty(deviceInfo)) {
            Gson gson = new Gson();
            List<WatchIdInfo.WatchInfo> deviceInfos = gson.fromJson(deviceInfo, new TypeToken<List<WatchIdInfo.WatchInfo>>(){}.getType());
            mWatchInfoMap = new HashMap<>();
            for (WatchIdInfo.WatchInfo deviceInfo1 : deviceInfos){
                // Each entry is stored under both its code and its name, so setDeviceImage can
                // look it up either way; when two entries share a key, the one later in the list
                // wins.
                mWatchInfoMap.put(deviceInfo1.getCode(), deviceInfo1);
                mWatchInfoMap.put(deviceInfo1.getName(), deviceInfo1);
                LogUtils.d(TAG, deviceInfo1.getName() + "---" + deviceInfo1.getCode());
            }
        }

    }

    public void setConnectButtonClickListener(ConnectButtonClickListener connectButtonClickListener) {
        this.connectButtonClickListener = connectButtonClickListener;
    }

    @Override
    public int getResId() {
        return R.layout.adapter_scan_device;
    }

    @Override
    public void setUI(final int position, final BaseHoldView<AdapterScanDeviceBinding> holdView) {
        super.setUI(position, holdView);
        // The name is checked for emptiness before any icon work. With an empty name the type
        // label is hidden and the watch icon comes from the server map by sign, or else the
        // generic hint image.
        final EABleDevice EABleDevice = dataList.get(position);
        if (TextUtils.isEmpty(EABleDevice.getDeviceName())) {
            holdView.bindingHold.deviceType.setVisibility(View.GONE);
            if (!setDeviceImage(EABleDevice, holdView.bindingHold.watchIcon)) {
                Glide.with(mContext).load(com.common.lib.R.mipmap.bind_hint_watch).into(holdView.bindingHold.watchIcon);
            }
        } else {
            holdView.bindingHold.deviceType.setText(EABleDevice.getDeviceName());
            holdView.bindingHold.deviceType.setVisibility(View.VISIBLE);

            // A true result means a non-empty server image URL was already handed to Glide, so the
            // name table below is skipped for this row.
            boolean imageUrl = setDeviceImage(EABleDevice, holdView.bindingHold.watchIcon );

            if (imageUrl){
                LogUtils.i(TAG, "服务器有图标--" + EABleDevice.getDeviceName() + "  " + EABleDevice.getDeviceSign() + "  " + EABleDevice.getDeviceAddress());
            }

            // The branches are tried in order and the first match wins. Most use equalsIgnoreCase
            // on the whole name, so "apex m02l" matches the M02L branch, which loads the same
            // drawable as M02. Two branches use contains, which is case-sensitive and also matches
            // longer names. A name that matches nothing gets the generic hint image, the same
            // image an empty name gets.
            if (!imageUrl) {
                LogUtils.e(TAG, "服务器没图标--" + EABleDevice.getDeviceName() + "  " + EABleDevice.getDeviceSign() + "  " + EABleDevice.getDeviceAddress());
                if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX A02")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.a02_icon).into(holdView.bindingHold.watchIcon);
                }
                else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX M02")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.m02_icon).into(holdView.bindingHold.watchIcon);
                }
                else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX M02L")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.m02_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX M51")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.m51_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX M52")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.m52_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("3PLUS M51")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.m51_3plus_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().contains("APEX E03") || EABleDevice.getDeviceName().contains("APEX_E03")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.e03_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("iTouch Flex")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g01_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX G01")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g01_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX G02") || EABleDevice.getDeviceName().equalsIgnoreCase("APEX G06")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g02_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("3PLUS G02")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g02_3plus_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("3PLUS G06")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g06_3plus_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX G03")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g03_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX G07")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g07_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX G03A") || EABleDevice.getDeviceName().equalsIgnoreCase("Ranger Smart")
                        || EABleDevice.getDeviceName().equalsIgnoreCase("Wanderer Smart")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g07_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("Love & Sports Smartwatch") || EABleDevice.getDeviceName().equalsIgnoreCase("APEX G01A")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g01_a_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("Love & Sports Fit")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.dial_fit_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().contains("QCY Watch GTR")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g08l_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("FLEX CONNECT")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.flex_g06b_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("STRIDE VOICE")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.stride_voice_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("LEAP CALL")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.leap_call_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("M53")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g05_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX G06B")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g06_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("APEX G09")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g09_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("G03A")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.g03_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("S53")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.s53_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("M54")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.m54_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("M55") || EABleDevice.getDeviceName().equalsIgnoreCase("APEX G10")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.m55_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("S01") || EABleDevice.getDeviceName().equalsIgnoreCase("S_01")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.s01_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("S02")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.s02_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("S51")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.s51_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("M56") || EABleDevice.getDeviceName().equalsIgnoreCase("G05")
                        ||  EABleDevice.getDeviceName().equalsIgnoreCase("G08") ||  EABleDevice.getDeviceName().equalsIgnoreCase("G_05")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.m56_icon).into(holdView.bindingHold.watchIcon);
                }else if (EABleDevice.getDeviceName().equalsIgnoreCase("S52")) {
                    Glide.with(mContext).load(com.common.lib.R.drawable.s52_icon).into(holdView.bindingHold.watchIcon);
                }else {
                    Glide.with(mContext).load(com.common.lib.R.mipmap.bind_hint_watch).into(holdView.bindingHold.watchIcon);
                }
            }

        }


        // The background is set on both branches because a recycled row would otherwise keep the
        // previous device's connecting state.
        if (EABleDevice.isConnecting()) {
            holdView.bindingHold.deviceConnect.setBackgroundDrawable(mContext.getDrawable(com.common.lib.R.drawable.device_connecting));
        } else {
            holdView.bindingHold.deviceConnect.setBackgroundDrawable(mContext.getDrawable(com.common.lib.R.drawable.device_connect_button));
        }

        // The raw sign is shown even when setDeviceImage could not turn it into a code.
        holdView.bindingHold.deviceId.setText(EABleDevice.getDeviceSign());
        // The click reports the position captured at this bind. When the listener has been cleared
        // by onDestroy, the tap does nothing.
        holdView.bindingHold.deviceConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectButtonClickListener != null) {
                    connectButtonClickListener.clickListener(position);
                }
            }
        });
    }


    /**
     * Returns true only when it started a Glide load from a non-empty image URL in the map. It
     * first derives a lookup code, from the device sign or else from the name, and tries that
     * code. It then tries the full device name as a key. Any other outcome, including an
     * exception, returns false, and setUI then uses its own fallback.
     */
    private boolean setDeviceImage(EABleDevice EABleDevice, AppCompatImageView deviceImage){

        if (mWatchInfoMap == null || EABleDevice == null){
            return false;
        }

        try {
            String code = EABleDevice.getDeviceSign();
            // The sign counts as a code only when it is non-empty, at least six characters long
            // and not a valid MAC address once upper-cased. checkBluetoothAddress accepts only
            // upper-case hex in the form XX:XX:XX:XX:XX:XX, so a sign in lower case such as
            // "aa:bb:cc:dd:ee:ff" still counts as an address after upper-casing. Example: sign
            // "AB12CD9999" becomes code "AB12CD", while a sign of five characters or a MAC-form
            // sign sets code to null.
            if ( !TextUtils.isEmpty(code) && code.length() >= 6 && !BluetoothAdapter.checkBluetoothAddress(code.toUpperCase())){
                Log.e(TAG, "无code,通过SN号开始生成code");
                code = code.substring(0, 6);
            }else {
                code = null;
            }

            // With no usable sign, the code comes from fixed substrings of the name, and any other
            // non-empty name gets the catch-all code. An empty name leaves code null, so only the
            // name lookup below could run, and it also needs a non-empty name.
            if (TextUtils.isEmpty(code)){
                String deviceName = EABleDevice.getDeviceName();

                if (!TextUtils.isEmpty(deviceName)){
                    if (deviceName.contains("QCY Watch GTR")){
                        code = "011022";
                    }else if (deviceName.contains("Solar Lite")){
                        code = "012026";
                    }else if (deviceName.contains("TRUEFREE Watch")){
                        code = "014010";
                    }else if (deviceName.contains("HAYLOU Solar Neo")){
                        code = "012057";
                    }else if (deviceName.contains("Filwans GTR Lite")){
                        code = "012065";
                    }else {
                        code = "999999";
                    }
                }

            }

            // The map entry must also have a non-empty image. An entry without one falls through
            // to the lookup by name rather than returning.
            if (!TextUtils.isEmpty(code) && mWatchInfoMap.get(code) != null ){
                if(!TextUtils.isEmpty(mWatchInfoMap.get(code).getImage())){
                    Glide.with(mContext).load(mWatchInfoMap.get(code).getImage()).into(deviceImage);
                    return true;
                }
            }

            // This second lookup uses the full device name as the key, because the constructor
            // also stored every entry under its name.
            if (!TextUtils.isEmpty(EABleDevice.getDeviceName()) && mWatchInfoMap.get(EABleDevice.getDeviceName()) != null ){
                if(!TextUtils.isEmpty(mWatchInfoMap.get(EABleDevice.getDeviceName()).getImage())){
                    Glide.with(mContext).load(mWatchInfoMap.get(EABleDevice.getDeviceName()).getImage()).into(deviceImage);
                    return true;
                }
            }

        }catch (Exception e){
            // Any exception during lookup or loading is logged and treated as "no server image",
            // so the caller still shows a bundled or hint image.
            LogUtils.d(TAG, "加载失败--"+ e.getLocalizedMessage());
        }

        return false;
    }

    @Override
    public void onBindViewHolder(BaseHoldView<AdapterScanDeviceBinding> holder, int position, List<Object> payloads) {

        // A non-empty payload marks a partial update. Only the connect button background is
        // refreshed, so the label, icon and id are not rebound and the image is not loaded again.
        if (payloads != null && !payloads.isEmpty()) {
            EABleDevice EABleDevice = dataList.get(position);
            if (EABleDevice != null) {
                if (EABleDevice.isConnecting()) {
                    holder.bindingHold.deviceConnect.setBackgroundDrawable(mContext.getDrawable(com.common.lib.R.drawable.device_connecting));
                } else {
                    holder.bindingHold.deviceConnect.setBackgroundDrawable(mContext.getDrawable(com.common.lib.R.drawable.device_connect_button));
                }
            }
        } else {
            // With no payload the full bind in the base class runs.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listener releases the adapter's reference to its owner, and any later tap
        // is ignored by the null check in the click handler.
        connectButtonClickListener = null;
        super.onDestroy();
    }

    /**
     * Implemented by the owner to receive the adapter position of the row whose connect button was
     * tapped.
     */
    public interface ConnectButtonClickListener {

        void clickListener(int position);
    }
}
