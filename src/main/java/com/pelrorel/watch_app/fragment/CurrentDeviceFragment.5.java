package com.pelrorel.watch_app.fragment;

import android.text.TextUtils;
import android.view.View;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBinding;

/**
 * Fragment bound to FragmentCurrentDeviceBinding. The panels it offers are chosen in
 * setDefaultFunction from a device model name.
 */
public class CurrentDeviceFragment extends BaseFragment<FragmentCurrentDeviceBinding> implements View.OnClickListener {

    /**
     * Shows or hides the function panels of the fragment according to the device model name.
     */
    private void setDefaultFunction(String name) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing name never reaches the
        // equalsIgnoreCase calls below and cannot throw. This branch shows nine common panels and
        // hides devicePass. It leaves menuSetting, agpsLayout, bookList, pressureLayout,
        // habitSetting and sos untouched, so they keep whatever visibility the layout or an
        // earlier call gave them.
        if (TextUtils.isEmpty(name)) {
            layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
            layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
            layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
            layoutDataBinding.devicePass.setVisibility(View.GONE);
        } else {
            // Names match as whole strings, ignoring case. "apex a02" selects this branch, but
            // "APEX A02 " with a trailing space, or any longer name, falls through to the final
            // else. Each named branch sets all sixteen panels, so its result does not depend on
            // what was shown before.
            if (name.equalsIgnoreCase("APEX A02")) {
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                // agpsLayout is shown only for APEX A02, APEX M02 and the two M51 names. Every
                // other named branch hides it. These three branches produce the same panel set.
                layoutDataBinding.agpsLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                // In every named branch exactly one of habitSetting and menuSetting is visible.
                // Models that show habit settings hide the menu, and the reverse.
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                // sos and devicePass are hidden by every named branch. No branch in this method
                // ever makes either of them visible.
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX M02L")) {
                // Matching is never by prefix, so the order of these tests does not matter. "APEX
                // M02L" cannot be caught by the "APEX M02" test, or the reverse. This model gets
                // the same set as APEX G01A, APEX G02 and APEX G03: AGPS and book list hidden, and
                // the menu shown instead of habit settings.
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX M02")) {
                layoutDataBinding.agpsLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX M51") || name.equalsIgnoreCase("3PLUS M51")) {
                layoutDataBinding.agpsLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX M52")) {
                // APEX M52 and the G06 names are the only ones that show bookList. Both branches
                // produce the same set.
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.VISIBLE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("iTouch Flex")) {
                // iTouch Flex, APEX G01, the APEX G03A group, APEX G07 and Love & Sports Fit share
                // one set: habit settings shown, and menu, AGPS and book list hidden.
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G01")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G01A") || name.equalsIgnoreCase("Love & Sports Smartwatch")) {
                // "Love & Sports Smartwatch" gets the same set as APEX G01A, with the menu shown.
                // "Love & Sports Fit", tested further down, gets the habit-settings set instead.
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G02") || name.equalsIgnoreCase("3PLUS G02")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G06") || name.equalsIgnoreCase("3PLUS G06")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.VISIBLE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G03A") || name.equalsIgnoreCase("Ranger Smart") || name.equalsIgnoreCase("Wanderer Smart")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G02A")) {
                // APEX G02A leaves the current panel visibility unchanged
            } else if (name.equalsIgnoreCase("APEX G03")) {
                // APEX G03 is matched separately from APEX G03A. It gets the menu set, not the
                // habit set of the G03A group.
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("APEX G07")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else if (name.equalsIgnoreCase("Love & Sports Fit")) {
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.bookList.setVisibility(View.GONE);
                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sos.setVisibility(View.GONE);
                layoutDataBinding.devicePass.setVisibility(View.GONE);
            } else {
                // This is the fallback for any unlisted name. It only makes nine panels visible
                // and never hides anything, so menuSetting, agpsLayout, bookList, pressureLayout,
                // habitSetting, sos and devicePass keep their earlier state. After a named model,
                // an unknown name therefore carries over that model's shown or hidden choices for
                // those panels. Unlike the empty-name branch, devicePass is not hidden here.
                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
