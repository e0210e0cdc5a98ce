/*
 * Holds typed references to the views of the fragment_current_device layout, so a fragment can
 * reach them without looking each one up, and supplies the static inflate and bind entry points
 * that create a binding for that layout. Each public field is final and is set once by the
 * protected constructor, which takes the views in the same alphabetical order as the fields. A
 * concrete subclass finds each view in the inflated tree and passes it in. The inflate overloads
 * without a component fall through to the deprecated ones with DataBindingUtil's default
 * component, and all four inflate overloads end in ViewDataBinding.inflateInternal with the same
 * layout id.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Abstract because it only stores views. Finding them in the inflated tree and tracking whether a
 * rebind is pending is left to a subclass such as FragmentCurrentDeviceBindingImpl.
 */
public abstract class FragmentCurrentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDevice;

  /**
   * Taken from slot 67 (R.id.addDeviceLayout). It sits next to rlAddDevice in slot 68 and
   * addDevice in slot 69.
   */
  @NonNull
  public final LinearLayout addDeviceLayout;

  @NonNull
  public final TableRow agpsLayout;

  @NonNull
  public final TextView alarmSetting;

  @NonNull
  public final TextView batterStatus;

  @NonNull
  public final TextView bodyCheck;

  @NonNull
  public final TextView bookList;

  @NonNull
  public final AppCompatImageView classic;

  @NonNull
  public final LinearLayout classicLayout;

  @NonNull
  public final AppCompatImageView connectButton;

  @NonNull
  public final AppCompatImageView connectIcon;

  @NonNull
  public final AppCompatImageView connectQr;

  @NonNull
  public final AppCompatImageView connectScan;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final AppCompatButton deviceDelete;

  /**
   * Slot 1 in the Impl's table, the lowest slot after the root LinearLayout in slot 0.
   */
  @NonNull
  public final ScrollView deviceInfo;

  @NonNull
  public final TextView devicePass;

  @NonNull
  public final AppCompatButton deviceSubmit;

  /**
   * The three dial text fields come from slots 10, 13 and 16. Each is placed just after the image
   * and layout slots that belong to the same dial entry.
   */
  @NonNull
  public final TextView dialText1;

  @NonNull
  public final TextView dialText2;

  @NonNull
  public final TextView dialText3;

  @NonNull
  public final TableRow disturbLayout;

  @NonNull
  public final TextView disturbSetting;

  /**
   * Declared as a TextView, like rateSwitch, drinkSwitch, modeSwitch and weatherSwitch, so it has
   * no checked state of its own. Only pressSwitch and turnSwitch are Switch widgets.
   */
  @NonNull
  public final TextView disturbSwitch;

  @NonNull
  public final TextView drinkCheck;

  @NonNull
  public final TableRow drinkLayout;

  @NonNull
  public final TextView drinkSwitch;

  @NonNull
  public final TextView envCheck;

  @NonNull
  public final TextView firmwareVersion;

  @NonNull
  public final TextView gpsVersion;

  @NonNull
  public final TextView habitSetting;

  @NonNull
  public final TableRow heartLayout;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView menuSetting;

  @NonNull
  public final TextView modeCheck;

  @NonNull
  public final TableRow modeLayout;

  @NonNull
  public final TextView modeSwitch;

  @NonNull
  public final TextView more;

  @NonNull
  public final AppCompatImageView mountain;

  @NonNull
  public final LinearLayout mountainLayout;

  @NonNull
  public final TextView music;

  @NonNull
  public final TextView notifyReminder;

  @NonNull
  public final TextView pressCheck;

  /**
   * A Switch taken from slot 36, after pressCheck in slot 34 and pressTxt in slot 35. Callers can
   * read or set its checked state directly.
   */
  @NonNull
  public final Switch pressSwitch;

  @NonNull
  public final TextView pressTxt;

  @NonNull
  public final LinearLayout pressureLayout;

  @NonNull
  public final TextView rateCheck;

  @NonNull
  public final TextView rateSwitch;

  /**
   * RelativeLayout from slot 68 (R.id.rl_addDevice). The field keeps the id's prefix as written.
   */
  @NonNull
  public final RelativeLayout rlAddDevice;

  @NonNull
  public final TextView searchWatch;

  @NonNull
  public final TableRow sedentaryLayout;

  @NonNull
  public final TextView shakeTake;

  @NonNull
  public final TextView sitCheck;

  @NonNull
  public final TextView sitTxt;

  @NonNull
  public final TextView sos;

  @NonNull
  public final TableRow systemDial;

  @NonNull
  public final TextView turnCheck;

  @NonNull
  public final RelativeLayout turnLayout;

  /**
   * The second Switch in this binding, taken from slot 19. turnLayout in slot 17 and turnCheck in
   * slot 18 come just before it.
   */
  @NonNull
  public final Switch turnSwitch;

  @NonNull
  public final AppCompatImageView universe;

  @NonNull
  public final TextView versionDescription;

  @NonNull
  public final TextView versionGps;

  @NonNull
  public final AppCompatImageView watchIcon;

  @NonNull
  public final TextView watchSerial;

  @NonNull
  public final TextView watchType;

  @NonNull
  public final TextView wearCheck;

  @NonNull
  public final RelativeLayout wearLayout;

  @NonNull
  public final RadioButton wearLeft;

  @NonNull
  public final RadioButton wearRight;

  /**
   * A RadioGroup in slot 22. wearLeft and wearRight are RadioButtons in slots 23 and 24, so a
   * selection can be read from the group or from either button.
   */
  @NonNull
  public final RadioGroup wearSwitch;

  @NonNull
  public final TableRow weatherLayout;

  @NonNull
  public final TextView weatherSetting;

  @NonNull
  public final TextView weatherSwitch;

  /**
   * Parameter order is the contract with subclasses. The Impl passes cast entries of its bindings
   * array in exactly this sequence. Many neighbouring parameters are TextViews, so inserting or
   * reordering one can still compile while every later view lands in the wrong field.
   */
  protected FragmentCurrentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDevice, LinearLayout addDeviceLayout, TableRow agpsLayout, TextView alarmSetting,
      TextView batterStatus, TextView bodyCheck, TextView bookList, AppCompatImageView classic,
      LinearLayout classicLayout, AppCompatImageView connectButton, AppCompatImageView connectIcon,
      AppCompatImageView connectQr, AppCompatImageView connectScan, TextView connectStatus,
      AppCompatButton deviceDelete, ScrollView deviceInfo, TextView devicePass,
      AppCompatButton deviceSubmit, TextView dialText1, TextView dialText2, TextView dialText3,
      TableRow disturbLayout, TextView disturbSetting, TextView disturbSwitch, TextView drinkCheck,
      TableRow drinkLayout, TextView drinkSwitch, TextView envCheck, TextView firmwareVersion,
      TextView gpsVersion, TextView habitSetting, TableRow heartLayout, TextView language,
      TextView menuSetting, TextView modeCheck, TableRow modeLayout, TextView modeSwitch,
      TextView more, AppCompatImageView mountain, LinearLayout mountainLayout, TextView music,
      TextView notifyReminder, TextView pressCheck, Switch pressSwitch, TextView pressTxt,
      LinearLayout pressureLayout, TextView rateCheck, TextView rateSwitch,
      RelativeLayout rlAddDevice, TextView searchWatch, TableRow sedentaryLayout, TextView shakeTake,
      TextView sitCheck, TextView sitTxt, TextView sos, TableRow systemDial, TextView turnCheck,
      RelativeLayout turnLayout, Switch turnSwitch, AppCompatImageView universe,
      TextView versionDescription, TextView versionGps, AppCompatImageView watchIcon,
      TextView watchSerial, TextView watchType, TextView wearCheck, RelativeLayout wearLayout,
      RadioButton wearLeft, RadioButton wearRight, RadioGroup wearSwitch, TableRow weatherLayout,
      TextView weatherSetting, TextView weatherSwitch) {
    // _localFieldCount tells the base class how many observable fields to track. The Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null check, so the @NonNull promise holds only if the caller
    // supplies a view for every slot.
    this.addDevice = addDevice;
    this.addDeviceLayout = addDeviceLayout;
    this.agpsLayout = agpsLayout;
    this.alarmSetting = alarmSetting;
    this.batterStatus = batterStatus;
    this.bodyCheck = bodyCheck;
    this.bookList = bookList;
    this.classic = classic;
    this.classicLayout = classicLayout;
    this.connectButton = connectButton;
    this.connectIcon = connectIcon;
    this.connectQr = connectQr;
    this.connectScan = connectScan;
    this.connectStatus = connectStatus;
    this.deviceDelete = deviceDelete;
    this.deviceInfo = deviceInfo;
    this.devicePass = devicePass;
    this.deviceSubmit = deviceSubmit;
    this.dialText1 = dialText1;
    this.dialText2 = dialText2;
    this.dialText3 = dialText3;
    this.disturbLayout = disturbLayout;
    this.disturbSetting = disturbSetting;
    this.disturbSwitch = disturbSwitch;
    this.drinkCheck = drinkCheck;
    this.drinkLayout = drinkLayout;
    this.drinkSwitch = drinkSwitch;
    this.envCheck = envCheck;
    this.firmwareVersion = firmwareVersion;
    this.gpsVersion = gpsVersion;
    this.habitSetting = habitSetting;
    this.heartLayout = heartLayout;
    this.language = language;
    this.menuSetting = menuSetting;
    this.modeCheck = modeCheck;
    this.modeLayout = modeLayout;
    this.modeSwitch = modeSwitch;
    this.more = more;
    this.mountain = mountain;
    this.mountainLayout = mountainLayout;
    this.music = music;
    this.notifyReminder = notifyReminder;
    this.pressCheck = pressCheck;
    this.pressSwitch = pressSwitch;
    this.pressTxt = pressTxt;
    this.pressureLayout = pressureLayout;
    this.rateCheck = rateCheck;
    this.rateSwitch = rateSwitch;
    this.rlAddDevice = rlAddDevice;
    this.searchWatch = searchWatch;
    this.sedentaryLayout = sedentaryLayout;
    this.shakeTake = shakeTake;
    this.sitCheck = sitCheck;
    this.sitTxt = sitTxt;
    this.sos = sos;
    this.systemDial = systemDial;
    this.turnCheck = turnCheck;
    this.turnLayout = turnLayout;
    this.turnSwitch = turnSwitch;
    this.universe = universe;
    this.versionDescription = versionDescription;
    this.versionGps = versionGps;
    this.watchIcon = watchIcon;
    this.watchSerial = watchSerial;
    this.watchType = watchType;
    this.wearCheck = wearCheck;
    this.wearLayout = wearLayout;
    this.wearLeft = wearLeft;
    this.wearRight = wearRight;
    this.wearSwitch = wearSwitch;
    this.weatherLayout = weatherLayout;
    this.weatherSetting = weatherSetting;
    this.weatherSwitch = weatherSwitch;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the new view tree is added to
   * root. Otherwise root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static FragmentCurrentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurrentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_current_device and returns the binding for it.
    // The explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentCurrentDeviceBinding>inflateInternal(inflater, R.layout.fragment_current_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurrentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrentDeviceBinding>inflateInternal(inflater, R.layout.fragment_current_device, null, false, component);
  }

  @NonNull
  public static FragmentCurrentDeviceBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component. The view is expected to
    // be the root of fragment_current_device.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurrentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding looked up by the
    // layout id.
    return (FragmentCurrentDeviceBinding)bind(component, view, R.layout.fragment_current_device);
  }
}
