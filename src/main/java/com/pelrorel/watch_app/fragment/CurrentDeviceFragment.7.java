package com.pelrorel.watch_app.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import com.bumptech.glide.Glide;
import com.common.lib.utils.LogUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.net.been.WatchIdInfo;
import java.util.Map;

/**
 * Fragment showing the current watch: its picture and the switch listeners that pass control ids
 * to the DeviceFragmentModel.
 */
public class CurrentDeviceFragment extends BaseFragment<FragmentCurrentDeviceBinding> implements View.OnClickListener {

    private Map<String, WatchIdInfo.WatchInfo> mWatchInfoMap;
    private boolean isSwitch;
    private DeviceFragmentModel deviceFragmentModel;

    // Looks up the device picture by the first six characters of the address, then by the name.
    private boolean setDeviceImage(String address, String name, AppCompatImageView circleImageView) {
        // Called before the null check below, which reads mWatchInfoMap.
        initWatchInfo();
        if (mWatchInfoMap != null) {
            try {
                // An empty address skips the address lookups and goes straight to the name lookup.
                if (TextUtils.isEmpty(address)) {
                } else if (address.contains(":")) {
                    if (name.equalsIgnoreCase("QCY Watch GTR") || name.equalsIgnoreCase("Solar Lite")) {
                        Glide.with(getContext()).load(com.common.lib.R.drawable.g08l_icon).into(circleImageView);
                        return true;
                    }
                } else {
                    // Addresses shorter than six characters skip the prefix lookup. For example
                    // "A1B2C3D4" is looked up under "A1B2C3".
                    if (address.length() >= 6) {
                        String addrHead = address.substring(0, 6);
                        if (mWatchInfoMap.get(addrHead) != null) {
                            // A map entry with an empty image still falls through to the name
                            // lookup instead of returning.
                            if (!TextUtils.isEmpty(mWatchInfoMap.get(addrHead).getImage())) {
                                Glide.with(getContext()).load(mWatchInfoMap.get(addrHead).getImage()).into(circleImageView);
                                return true;
                            }
                        }
                    }
                }

                // The name is used as an exact map key, so case must match, unlike the
                // equalsIgnoreCase checks above.
                if (!TextUtils.isEmpty(name) && mWatchInfoMap.get(name) != null) {
                    if (!TextUtils.isEmpty(mWatchInfoMap.get(name).getImage())) {
                        Glide.with(getContext()).load(mWatchInfoMap.get(name).getImage()).into(circleImageView);
                        return true;
                    }
                }
            } catch (Exception e) {
                LogUtils.d(TAG, "加载失败--" + e.getLocalizedMessage());
            }
        }
        return false;
    }

    /**
     * Branches are tried in order, and the first match wins. Most compare the whole name ignoring
     * case, but the contains checks match substrings with case kept.
     */
    private void setNormalImage(String name) {
        // A detached fragment has no activity for Glide, so nothing is loaded.
        if (getActivity() == null) return;
        if (name.equalsIgnoreCase("APEX A02")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.a02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX M02")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX M02L")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX M51")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m51_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX M52")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m52_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("3PLUS M51")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m51_3plus_icon).into(layoutDataBinding.watchIcon);
        } else if (name.contains("APEX E03") || name.contains("APEX_E03")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.e03_icon).into(layoutDataBinding.watchIcon);

        } else if (name.equalsIgnoreCase("iTouch Flex")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g01_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G01")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g01_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G02") || name.equalsIgnoreCase("APEX G06")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("3PLUS G02")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g02_3plus_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("3PLUS G06")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g06_3plus_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G03")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g03_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G07")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g07_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G03A") || name.equalsIgnoreCase("Ranger Smart") || name.equalsIgnoreCase("Wanderer Smart")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g07_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("Love & Sports Smartwatch") || name.equalsIgnoreCase("APEX G01A")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g01_a_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("Love & Sports Fit")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.dial_fit_icon).into(layoutDataBinding.watchIcon);
        } else if (name.contains("QCY Watch GTR")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g08l_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("FLEX CONNECT")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.flex_g06b_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("STRIDE VOICE")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.stride_voice_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("LEAP CALL")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.leap_call_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("M53")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g05_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G06B")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g06_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("APEX G09")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g09_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("G03A")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.g03_icon).into(layoutDataBinding.watchIcon);
        }  else if (name.equalsIgnoreCase("S53")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s53_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("M54")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m54_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("M55") || name.equalsIgnoreCase("APEX G10")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m55_icon).into(layoutDataBinding.watchIcon);
        }  else if (name.equalsIgnoreCase("S01") || name.equalsIgnoreCase("S_01")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s01_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("S02")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s02_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("S51")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s51_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("M56") || name.equalsIgnoreCase("G05") || name.equalsIgnoreCase("G08") || name.equalsIgnoreCase("G_05")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.m56_icon).into(layoutDataBinding.watchIcon);
        } else if (name.equalsIgnoreCase("S52")) {
            Glide.with(getActivity()).load(com.common.lib.R.drawable.s52_icon).into(layoutDataBinding.watchIcon);
        } else {
            Glide.with(getActivity()).load(com.common.lib.R.mipmap.ota_device_icon).into(layoutDataBinding.watchIcon);
        }
    }
    /**
     * Every checked change, whatever checkedId is, only passes this switch's view id to the model.
     */
    class WearListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The model may not be set yet, so changes made before then are dropped.
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.wear_switch);
            }
        }
    }

    /**
     * Passes the raise-to-wake switch id to the model on each toggle. The new checked state itself
     * is not passed on.
     */
    class RaiseListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e(TAG,"设置抬手亮屏");
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.turn_switch);
            }
        }
    }

    /**
     * Passes the pressure switch id to the model on each toggle. The new checked state itself is
     * not passed on.
     */
    class PressureListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e(TAG,"设置压力");
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.press_switch);
            }
        }
    }

    /**
     * Passes the vibration mode control id to the model. The selected button id is not passed on.
     */
    class ModeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            Log.e(TAG,"设置振动模式");
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.mode_switch);
            }
        }
    }

    class LocationResult implements LocationResultListener {
        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult locationResult) {
            // A null result is ignored.
            if (locationResult == null) {
                return;
            }
            if (locationResult.getErrorCode() != 0) {
                locationResult.getErrorCode();
            }
        }
    }

    /**
     * Only error codes 4 and 5 change state here: they set isSwitch. Code 0, code 1 and any other
     * code leave it as it was.
     */
    class GoogleLocationResult implements LocationResultListener {
        @Override
        public void locationResult(com.pelrorel.watch_app.been.LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            if (locationResult.getErrorCode() != 0) {
                if (locationResult.getErrorCode() == 1) {
                } else if (locationResult.getErrorCode() == 4) {
                    // isSwitch is only ever set to true in this listener and is never cleared
                    // here.
                    isSwitch = true;
                } else if (locationResult.getErrorCode() == 5) {
                    isSwitch = true;
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
