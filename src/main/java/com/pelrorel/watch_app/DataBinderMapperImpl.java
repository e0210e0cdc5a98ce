/*
 * Resolves Android layout resources to their data-binding classes through three chained lookups.
 * InnerLayoutIdLookup maps a tag string such as "layout/activity_main_0" to an R.layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP maps that id to a dense internal number from 1 to 179. getDataBinder
 * then sends the number to one of four switch helpers in blocks of 50, and that helper checks the
 * view's tag before it builds a binding object. All tables are static, are filled once in static
 * initializers, and are only read afterwards. convertBrIdToString answers from a three-entry
 * table, and collectDependencies hands back three further mappers.
 */
package com.pelrorel.watch_app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.databinding.ActivityAboutBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAccessBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAddAlarmBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAddEventBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAddFriendsBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAddFriendsFinishBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAddG03HabitBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAddHabitBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAddWatchBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityAddressBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityBindHintBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityBookListBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityCircleBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityCropImageBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityCus707BindingImpl;
import com.pelrorel.watch_app.databinding.ActivityCustomCameraBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityDelete707BindingImpl;
import com.pelrorel.watch_app.databinding.ActivityDevicePassBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityDialSetBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityDisturbBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityDrinkReminderBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityE03CustomDialBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityE03DialSetBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityE03DisturbBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityE03HeartRateBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityE03LocalOrNetDialInstallBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityE03NotifySwitchBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityE03SedentaryBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityE03StyleDialBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityEditFriendsNameBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityEventBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityEventTypeBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityFeedBackBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityFindDeviceBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityFriendsInfoBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityFriendsInstructionsBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityFriendsManageBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityGenderBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityGoalAchievedBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityGonggaoBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityH5ShowBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityHabitBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityHealthAccessBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityHeartRateBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityHintTxtBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityHisOtaTestBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityLanguageBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityLocalOrNetDialInstallBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityLoginBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityMainBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityMenuSetBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityMultiSportBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityMultiSportDetails1BindingImpl;
import com.pelrorel.watch_app.databinding.ActivityMusicBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityMyFriendsBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityNewDialSetBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityNotifySwitchBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityOtaBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPasswordBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPeriodBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPeriodSetBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPermissionSetBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPersonInfoBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPersonalSettingBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPhotoDialSetBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPressureDetectionBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityPressureNewBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityQrAddFriendsBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityQrCodeBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityRankingListBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityRateBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityRegisterBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityRemindBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityRemindModeBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityRestingHeartRateBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySafetyPrivacyBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityScanDeviceBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySearchPhoneBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySedentaryBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySetDevicePassBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySetGoalBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityShareBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityShareFriendsBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySharedOtherAppBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySosContactBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySportGoalSettingsBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySportHeartRateBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySportIndoorBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySportOutdoorBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySportReminderBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySportReminderCycleBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySportSettingBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySportSortBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySpotifyBindingImpl;
import com.pelrorel.watch_app.databinding.ActivitySpotifyControlsBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityStartPageBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityStepBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityStopSearchWatchBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityStravaAuthBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityStyleDialBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityTestBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityTimeFormatBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityTwoCodeBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityUnitBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityUserInfoBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityValidationFriendsBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityVibrateModeBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityWeatherBindingImpl;
import com.pelrorel.watch_app.databinding.ActivityWeightInputBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterAddressBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterDialListBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterE03NotifySetBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterEventListBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterHomeBloodOxygenBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterHomeHeartRateBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterHomeMensesBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterHomeOutdoorWalkBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterHomePressureBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterHomeSleepBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterHomeWeightBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterMultiPaceBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterNotifySetBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterPeriodBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterRankingListBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterScanDeviceBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterShareBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterSportReminderBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterThirdBindBindingImpl;
import com.pelrorel.watch_app.databinding.AdapterThirdLoginBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentAllDialBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentBloodOxygenBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentBmiBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDayBloodOxygenBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDayBmiBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDayPressureBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDayPressureNewBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDayRateBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDaySleepBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDayWeightBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDeviceBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDeviceListBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentDialBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentE03AllOnlineDialBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentHomeBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentMyselfBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentNewHomeBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentOnlineDialBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentOutdoorSportBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentPeriodBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentPressureBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentRankingBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentRateBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentSleepBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentSportBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentSportGoalDistanceBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentStepBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentStepWeekBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentTestDayRateBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentTestStepBindingImpl;
import com.pelrorel.watch_app.databinding.FragmentWeightBindingImpl;
import com.pelrorel.watch_app.databinding.ItemDeviceListBindingImpl;
import com.pelrorel.watch_app.databinding.ItemFriendsBindingImpl;
import com.pelrorel.watch_app.databinding.ItemFriendsListBindingImpl;
import com.pelrorel.watch_app.databinding.ItemHomeHeartRateBindingImpl;
import com.pelrorel.watch_app.databinding.ItemHomeSleepBindingImpl;
import com.pelrorel.watch_app.databinding.ItemHomeSpO2BindingImpl;
import com.pelrorel.watch_app.databinding.ItemHomeStressWeightBindingImpl;
import com.pelrorel.watch_app.databinding.ItemHomeWomenHealthBindingImpl;
import com.pelrorel.watch_app.databinding.ItemHomeWorkoutRecordsBindingImpl;
import com.pelrorel.watch_app.databinding.ItemNewFriendsBindingImpl;
import com.pelrorel.watch_app.databinding.ItemShareFriendsBindingImpl;
import com.pelrorel.watch_app.databinding.ItemSportDataBindingImpl;
import com.pelrorel.watch_app.databinding.ItemWalkBindingImpl;
import com.pelrorel.watch_app.databinding.ItemWomenDayBindingImpl;
import com.pelrorel.watch_app.databinding.LayoutSportBottomBindingImpl;
import com.pelrorel.watch_app.databinding.TitleLayoutBindingImpl;
import com.pelrorel.watch_app.databinding.TitleLayoutE3BindingImpl;
import com.pelrorel.watch_app.databinding.TitleSecondLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every table is static and final, so any number of instances give the
 * same answers. The public methods share one convention: an unknown layout, tag or id gives null
 * or 0 rather than an exception. In getDataBinder, a known layout whose view has no tag, or the
 * wrong tag, throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats a result of 0 or below as unknown. A layout numbered 0 could therefore
   * never be reached. These values must stay compile-time constants, since the four helpers use
   * them as switch case labels.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Numbers rise by one with no gaps from 1 to 179. getDataBinder relies on that, because it picks
   * a helper by arithmetic on the number rather than through a table, so a gap or a jump would
   * shift layouts into the wrong block.
   */
  private static final int LAYOUT_ACTIVITYACCESS = 2;

  private static final int LAYOUT_ACTIVITYADDALARM = 3;

  private static final int LAYOUT_ACTIVITYADDEVENT = 4;

  private static final int LAYOUT_ACTIVITYADDFRIENDS = 5;

  private static final int LAYOUT_ACTIVITYADDFRIENDSFINISH = 6;

  private static final int LAYOUT_ACTIVITYADDG03HABIT = 7;

  private static final int LAYOUT_ACTIVITYADDHABIT = 8;

  /**
   * Declared before ADDWATCH but numbered one higher. The numbers follow the order of the puts in
   * the static block, where activity_add_watch comes before activity_address, not the order of
   * these declarations. Two constants with equal values could not both label cases in one switch,
   * so each value must stay unique.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 10;

  /**
   * Both 9 and its neighbour 10 fall in the first helper: (9 - 1) / 50 = 0 and (10 - 1) / 50 = 0.
   * Swapping their values would therefore keep both cases in internalGetViewDataBinding0, provided
   * the put, the case label and the tag literal for each layout still agree.
   */
  private static final int LAYOUT_ACTIVITYADDWATCH = 9;

  private static final int LAYOUT_ACTIVITYBINDHINT = 11;

  private static final int LAYOUT_ACTIVITYBOOKLIST = 12;

  private static final int LAYOUT_ACTIVITYCIRCLE = 13;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 14;

  private static final int LAYOUT_ACTIVITYCUS707 = 15;

  private static final int LAYOUT_ACTIVITYCUSTOMCAMERA = 16;

  private static final int LAYOUT_ACTIVITYDELETE707 = 17;

  private static final int LAYOUT_ACTIVITYDEVICEPASS = 18;

  private static final int LAYOUT_ACTIVITYDIALSET = 19;

  private static final int LAYOUT_ACTIVITYDISTURB = 20;

  private static final int LAYOUT_ACTIVITYDRINKREMINDER = 21;

  private static final int LAYOUT_ACTIVITYE03CUSTOMDIAL = 22;

  private static final int LAYOUT_ACTIVITYE03DIALSET = 23;

  private static final int LAYOUT_ACTIVITYE03DISTURB = 24;

  private static final int LAYOUT_ACTIVITYE03HEARTRATE = 25;

  private static final int LAYOUT_ACTIVITYE03LOCALORNETDIALINSTALL = 26;

  private static final int LAYOUT_ACTIVITYE03NOTIFYSWITCH = 27;

  private static final int LAYOUT_ACTIVITYE03SEDENTARY = 28;

  private static final int LAYOUT_ACTIVITYE03STYLEDIAL = 29;

  private static final int LAYOUT_ACTIVITYEDITFRIENDSNAME = 30;

  private static final int LAYOUT_ACTIVITYEVENT = 31;

  private static final int LAYOUT_ACTIVITYEVENTTYPE = 32;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 33;

  private static final int LAYOUT_ACTIVITYFINDDEVICE = 34;

  private static final int LAYOUT_ACTIVITYFRIENDSINFO = 35;

  private static final int LAYOUT_ACTIVITYFRIENDSINSTRUCTIONS = 36;

  private static final int LAYOUT_ACTIVITYFRIENDSMANAGE = 37;

  private static final int LAYOUT_ACTIVITYGENDER = 38;

  private static final int LAYOUT_ACTIVITYGOALACHIEVED = 39;

  private static final int LAYOUT_ACTIVITYGONGGAO = 40;

  private static final int LAYOUT_ACTIVITYH5SHOW = 41;

  private static final int LAYOUT_ACTIVITYHABIT = 42;

  private static final int LAYOUT_ACTIVITYHEALTHACCESS = 43;

  private static final int LAYOUT_ACTIVITYHEARTRATE = 44;

  private static final int LAYOUT_ACTIVITYHINTTXT = 45;

  private static final int LAYOUT_ACTIVITYHISOTATEST = 46;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 47;

  private static final int LAYOUT_ACTIVITYLOCALORNETDIALINSTALL = 48;

  private static final int LAYOUT_ACTIVITYLOGIN = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0: (50 - 1) / 50 = 0, while 51 gives
   * (51 - 1) / 50 = 1. Moving a layout across this boundary means moving its case to the other
   * helper as well. Otherwise the helper that is called will not find it and returns null.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 50;

  /**
   * First number of the second block, which internalGetViewDataBinding1 serves for 51 through 100.
   * A block always spans 50 numbers because getDataBinder divides (internalId - 1) by 50, so the
   * helper boundaries sit at 50, 100 and 150.
   */
  private static final int LAYOUT_ACTIVITYMENUSET = 51;

  private static final int LAYOUT_ACTIVITYMULTISPORT = 52;

  private static final int LAYOUT_ACTIVITYMULTISPORTDETAILS1 = 53;

  private static final int LAYOUT_ACTIVITYMUSIC = 54;

  private static final int LAYOUT_ACTIVITYMYFRIENDS = 55;

  private static final int LAYOUT_ACTIVITYNEWDIALSET = 56;

  private static final int LAYOUT_ACTIVITYNOTIFYSWITCH = 57;

  private static final int LAYOUT_ACTIVITYOTA = 58;

  private static final int LAYOUT_ACTIVITYPASSWORD = 59;

  private static final int LAYOUT_ACTIVITYPERIOD = 60;

  private static final int LAYOUT_ACTIVITYPERIODSET = 61;

  private static final int LAYOUT_ACTIVITYPERMISSIONSET = 62;

  /**
   * A second pair whose declaration order is the reverse of its numbers: 64 here, 63 for
   * PERSONINFO below. Both still belong to the second helper, since (63 - 1) / 50 = 1 and (64 - 1)
   * / 50 = 1, and their cases there appear in numeric order.
   */
  private static final int LAYOUT_ACTIVITYPERSONALSETTING = 64;

  /**
   * Numbered below PERSONALSETTING because activity_person_info is put into the lookup table
   * before activity_personal_setting. Each constant only has to be unique and placed in the right
   * block of 50.
   */
  private static final int LAYOUT_ACTIVITYPERSONINFO = 63;

  private static final int LAYOUT_ACTIVITYPHOTODIALSET = 65;

  private static final int LAYOUT_ACTIVITYPRESSUREDETECTION = 66;

  private static final int LAYOUT_ACTIVITYPRESSURENEW = 67;

  private static final int LAYOUT_ACTIVITYQRADDFRIENDS = 68;

  private static final int LAYOUT_ACTIVITYQRCODE = 69;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 70;

  private static final int LAYOUT_ACTIVITYRATE = 71;

  private static final int LAYOUT_ACTIVITYREGISTER = 72;

  private static final int LAYOUT_ACTIVITYREMIND = 73;

  private static final int LAYOUT_ACTIVITYREMINDMODE = 74;

  private static final int LAYOUT_ACTIVITYRESTINGHEARTRATE = 75;

  private static final int LAYOUT_ACTIVITYSAFETYPRIVACY = 76;

  private static final int LAYOUT_ACTIVITYSCANDEVICE = 77;

  private static final int LAYOUT_ACTIVITYSEARCHPHONE = 78;

  private static final int LAYOUT_ACTIVITYSEDENTARY = 79;

  private static final int LAYOUT_ACTIVITYSETDEVICEPASS = 80;

  private static final int LAYOUT_ACTIVITYSETGOAL = 81;

  private static final int LAYOUT_ACTIVITYSHARE = 82;

  /**
   * A third reversed pair: 84 here, 83 for SHAREFRIENDS below. (83 - 1) / 50 and (84 - 1) / 50 are
   * both 1, so both layouts are served by internalGetViewDataBinding1, where case SHAREFRIENDS
   * precedes case SHAREDOTHERAPP.
   */
  private static final int LAYOUT_ACTIVITYSHAREDOTHERAPP = 84;

  private static final int LAYOUT_ACTIVITYSHAREFRIENDS = 83;

  private static final int LAYOUT_ACTIVITYSOSCONTACT = 85;

  private static final int LAYOUT_ACTIVITYSPORTGOALSETTINGS = 86;

  private static final int LAYOUT_ACTIVITYSPORTHEARTRATE = 87;

  private static final int LAYOUT_ACTIVITYSPORTINDOOR = 88;

  private static final int LAYOUT_ACTIVITYSPORTOUTDOOR = 89;

  private static final int LAYOUT_ACTIVITYSPORTREMINDER = 90;

  private static final int LAYOUT_ACTIVITYSPORTREMINDERCYCLE = 91;

  private static final int LAYOUT_ACTIVITYSPORTSETTING = 92;

  private static final int LAYOUT_ACTIVITYSPORTSORT = 93;

  private static final int LAYOUT_ACTIVITYSPOTIFY = 94;

  private static final int LAYOUT_ACTIVITYSPOTIFYCONTROLS = 95;

  private static final int LAYOUT_ACTIVITYSTARTPAGE = 96;

  private static final int LAYOUT_ACTIVITYSTEP = 97;

  private static final int LAYOUT_ACTIVITYSTOPSEARCHWATCH = 98;

  private static final int LAYOUT_ACTIVITYSTRAVAAUTH = 99;

  /**
   * Still in the second block, since (100 - 1) / 50 = 1. This is the last case of
   * internalGetViewDataBinding1. One more, 101, already divides to 2.
   */
  private static final int LAYOUT_ACTIVITYSTYLEDIAL = 100;

  /**
   * Opens the third block of 101 to 150. internalGetViewDataBinding2 begins with this layout's
   * case, and getDataBinder reaches it through case 2 of its dispatch switch.
   */
  private static final int LAYOUT_ACTIVITYTEST = 101;

  private static final int LAYOUT_ACTIVITYTIMEFORMAT = 102;

  private static final int LAYOUT_ACTIVITYTWOCODE = 103;

  private static final int LAYOUT_ACTIVITYUNIT = 104;

  private static final int LAYOUT_ACTIVITYUSERINFO = 105;

  private static final int LAYOUT_ACTIVITYVALIDATIONFRIENDS = 106;

  private static final int LAYOUT_ACTIVITYVIBRATEMODE = 107;

  private static final int LAYOUT_ACTIVITYWEATHER = 108;

  /**
   * Last of the activity_ layouts. The numbering runs straight on into the adapter_ layouts at
   * 110, so name prefixes do not line up with the helper blocks. internalGetViewDataBinding2 mixes
   * activity, adapter and fragment cases.
   */
  private static final int LAYOUT_ACTIVITYWEIGHTINPUT = 109;

  /**
   * 110 follows 109 with no gap even though the layout prefix changes. Any number skipped here
   * would leave a slot that SparseIntArray never returns, which is harmless for lookups but breaks
   * the tidy block arithmetic described above.
   */
  private static final int LAYOUT_ADAPTERADDRESS = 110;

  private static final int LAYOUT_ADAPTERDIALLIST = 111;

  private static final int LAYOUT_ADAPTERE03NOTIFYSET = 112;

  private static final int LAYOUT_ADAPTEREVENTLIST = 113;

  private static final int LAYOUT_ADAPTERHOMEBLOODOXYGEN = 114;

  private static final int LAYOUT_ADAPTERHOMEHEARTRATE = 115;

  private static final int LAYOUT_ADAPTERHOMEMENSES = 116;

  private static final int LAYOUT_ADAPTERHOMEOUTDOORWALK = 117;

  private static final int LAYOUT_ADAPTERHOMEPRESSURE = 118;

  private static final int LAYOUT_ADAPTERHOMESLEEP = 119;

  private static final int LAYOUT_ADAPTERHOMEWEIGHT = 120;

  private static final int LAYOUT_ADAPTERMULTIPACE = 121;

  private static final int LAYOUT_ADAPTERNOTIFYSET = 122;

  private static final int LAYOUT_ADAPTERPERIOD = 123;

  private static final int LAYOUT_ADAPTERRANKINGLIST = 124;

  private static final int LAYOUT_ADAPTERSCANDEVICE = 125;

  private static final int LAYOUT_ADAPTERSHARE = 126;

  private static final int LAYOUT_ADAPTERSPORTREMINDER = 127;

  private static final int LAYOUT_ADAPTERTHIRDBIND = 128;

  /**
   * Last adapter_ layout at 129. The fragment_ layouts continue from 130 within the same third
   * block, since (129 - 1) / 50 and (130 - 1) / 50 are both 2.
   */
  private static final int LAYOUT_ADAPTERTHIRDLOGIN = 129;

  /**
   * First fragment_ layout. Fragment numbers run from 130 to 161, so they straddle the boundary
   * between the third and fourth helpers at 150.
   */
  private static final int LAYOUT_FRAGMENTALLDIAL = 130;

  private static final int LAYOUT_FRAGMENTBLOODOXYGEN = 131;

  private static final int LAYOUT_FRAGMENTBMI = 132;

  private static final int LAYOUT_FRAGMENTCURRENTDEVICE = 133;

  private static final int LAYOUT_FRAGMENTDAYBLOODOXYGEN = 134;

  private static final int LAYOUT_FRAGMENTDAYBMI = 135;

  private static final int LAYOUT_FRAGMENTDAYPRESSURE = 136;

  private static final int LAYOUT_FRAGMENTDAYPRESSURENEW = 137;

  private static final int LAYOUT_FRAGMENTDAYRATE = 138;

  private static final int LAYOUT_FRAGMENTDAYSLEEP = 139;

  private static final int LAYOUT_FRAGMENTDAYWEIGHT = 140;

  private static final int LAYOUT_FRAGMENTDEVICE = 141;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 142;

  private static final int LAYOUT_FRAGMENTDIAL = 143;

  private static final int LAYOUT_FRAGMENTE03ALLONLINEDIAL = 144;

  private static final int LAYOUT_FRAGMENTHOME = 145;

  private static final int LAYOUT_FRAGMENTMYSELF = 146;

  private static final int LAYOUT_FRAGMENTNEWHOME = 147;

  private static final int LAYOUT_FRAGMENTONLINEDIAL = 148;

  private static final int LAYOUT_FRAGMENTOUTDOORSPORT = 149;

  /**
   * Ends the third block: (150 - 1) / 50 = 2. This is the last case that
   * internalGetViewDataBinding2 handles before it falls through to its null return.
   */
  private static final int LAYOUT_FRAGMENTPERIOD = 150;

  /**
   * Starts the fourth and final block: (151 - 1) / 50 = 3. internalGetViewDataBinding3 serves 151
   * up to the highest number, 179.
   */
  private static final int LAYOUT_FRAGMENTPRESSURE = 151;

  private static final int LAYOUT_FRAGMENTRANKING = 152;

  private static final int LAYOUT_FRAGMENTRATE = 153;

  private static final int LAYOUT_FRAGMENTSLEEP = 154;

  private static final int LAYOUT_FRAGMENTSPORT = 155;

  private static final int LAYOUT_FRAGMENTSPORTGOALDISTANCE = 156;

  private static final int LAYOUT_FRAGMENTSTEP = 157;

  private static final int LAYOUT_FRAGMENTSTEPWEEK = 158;

  private static final int LAYOUT_FRAGMENTTESTDAYRATE = 159;

  private static final int LAYOUT_FRAGMENTTESTSTEP = 160;

  /**
   * Last fragment_ layout at 161. The item_ layouts follow at 162 inside the same fourth block.
   */
  private static final int LAYOUT_FRAGMENTWEIGHT = 161;

  /**
   * First item_ layout. Item numbers run from 162 to 175 and are all served by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMDEVICELIST = 162;

  private static final int LAYOUT_ITEMFRIENDS = 163;

  private static final int LAYOUT_ITEMFRIENDSLIST = 164;

  private static final int LAYOUT_ITEMHOMEHEARTRATE = 165;

  private static final int LAYOUT_ITEMHOMESLEEP = 166;

  private static final int LAYOUT_ITEMHOMESPO2 = 167;

  private static final int LAYOUT_ITEMHOMESTRESSWEIGHT = 168;

  private static final int LAYOUT_ITEMHOMEWOMENHEALTH = 169;

  private static final int LAYOUT_ITEMHOMEWORKOUTRECORDS = 170;

  private static final int LAYOUT_ITEMNEWFRIENDS = 171;

  private static final int LAYOUT_ITEMSHAREFRIENDS = 172;

  private static final int LAYOUT_ITEMSPORTDATA = 173;

  private static final int LAYOUT_ITEMWALK = 174;

  /**
   * Last item_ layout. The remaining four numbers, 176 to 179, go to layouts with their own
   * prefixes: layout_sport_bottom and the three title layouts.
   */
  private static final int LAYOUT_ITEMWOMENDAY = 175;

  private static final int LAYOUT_LAYOUTSPORTBOTTOM = 176;

  private static final int LAYOUT_TITLELAYOUT = 177;

  private static final int LAYOUT_TITLELAYOUTE3 = 178;

  /**
   * Highest number and equal to the table's capacity of 179. (179 - 1) / 50 = 3, the top case of
   * the dispatch switch. Room remains up to 200 in this block, but 201 would divide to 4, for
   * which getDataBinder has no case and returns null.
   */
  private static final int LAYOUT_TITLESECONDLAYOUT = 179;

  /**
   * SparseIntArray stores int keys and int values in parallel arrays without boxing them. The
   * initial capacity of 179 equals the number of puts below, so filling it needs no extra
   * allocation. A get is a binary search: at most 8 probes for 179 keys, since 2^8 = 256.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

  static {
    // Runs once, when DataBinderMapperImpl is first initialised, so the table is complete before
    // any getDataBinder call reads it. Each put keys on an R.layout resource id. If two puts used
    // the same key, the later value would replace the earlier one, so each layout appears exactly
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access, LAYOUT_ACTIVITYACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_alarm, LAYOUT_ACTIVITYADDALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_event, LAYOUT_ACTIVITYADDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friends, LAYOUT_ACTIVITYADDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friends_finish, LAYOUT_ACTIVITYADDFRIENDSFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_g03_habit, LAYOUT_ACTIVITYADDG03HABIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_habit, LAYOUT_ACTIVITYADDHABIT);
    // activity_add_watch is put before activity_address, matching their numbers 9 and 10. That is
    // the order the constants' values follow, not their order of declaration.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_watch, LAYOUT_ACTIVITYADDWATCH);
    // The order of these puts does not affect lookups: SparseIntArray inserts each key at its
    // sorted position. Only the pairing of resource id and internal number matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_hint, LAYOUT_ACTIVITYBINDHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_list, LAYOUT_ACTIVITYBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle, LAYOUT_ACTIVITYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cus_707, LAYOUT_ACTIVITYCUS707);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_camera, LAYOUT_ACTIVITYCUSTOMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_707, LAYOUT_ACTIVITYDELETE707);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_pass, LAYOUT_ACTIVITYDEVICEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dial_set, LAYOUT_ACTIVITYDIALSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disturb, LAYOUT_ACTIVITYDISTURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_reminder, LAYOUT_ACTIVITYDRINKREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e03_custom_dial, LAYOUT_ACTIVITYE03CUSTOMDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e03_dial_set, LAYOUT_ACTIVITYE03DIALSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e03_disturb, LAYOUT_ACTIVITYE03DISTURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e03_heart_rate, LAYOUT_ACTIVITYE03HEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e03_local_or_net_dial_install, LAYOUT_ACTIVITYE03LOCALORNETDIALINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e03_notify_switch, LAYOUT_ACTIVITYE03NOTIFYSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e03_sedentary, LAYOUT_ACTIVITYE03SEDENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e03_style_dial, LAYOUT_ACTIVITYE03STYLEDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_friends_name, LAYOUT_ACTIVITYEDITFRIENDSNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_type, LAYOUT_ACTIVITYEVENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_device, LAYOUT_ACTIVITYFINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_info, LAYOUT_ACTIVITYFRIENDSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_instructions, LAYOUT_ACTIVITYFRIENDSINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_manage, LAYOUT_ACTIVITYFRIENDSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gender, LAYOUT_ACTIVITYGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_achieved, LAYOUT_ACTIVITYGOALACHIEVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gonggao, LAYOUT_ACTIVITYGONGGAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_show, LAYOUT_ACTIVITYH5SHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_habit, LAYOUT_ACTIVITYHABIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_access, LAYOUT_ACTIVITYHEALTHACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate, LAYOUT_ACTIVITYHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hint_txt, LAYOUT_ACTIVITYHINTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_his_ota_test, LAYOUT_ACTIVITYHISOTATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_or_net_dial_install, LAYOUT_ACTIVITYLOCALORNETDIALINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Worked trace: getDataBinder(component, view, R.layout.activity_main) reads 50 here. It
    // computes (50 - 1) / 50 = 0 and calls internalGetViewDataBinding0, which returns an
    // ActivityMainBindingImpl only if the view's tag equals "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // activity_menu_set gets 51, the first number past the first helper's range. Its lookup
    // therefore dispatches to internalGetViewDataBinding1 even though this put sits directly after
    // activity_main's.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_set, LAYOUT_ACTIVITYMENUSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_sport, LAYOUT_ACTIVITYMULTISPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_sport_details1, LAYOUT_ACTIVITYMULTISPORTDETAILS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_friends, LAYOUT_ACTIVITYMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_dial_set, LAYOUT_ACTIVITYNEWDIALSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_switch, LAYOUT_ACTIVITYNOTIFYSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ota, LAYOUT_ACTIVITYOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_period, LAYOUT_ACTIVITYPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_period_set, LAYOUT_ACTIVITYPERIODSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_set, LAYOUT_ACTIVITYPERMISSIONSET);
    // activity_person_info is put before activity_personal_setting and takes 63. The reversed
    // constant declarations above do not change which number each resource id receives here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_setting, LAYOUT_ACTIVITYPERSONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_dial_set, LAYOUT_ACTIVITYPHOTODIALSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pressure_detection, LAYOUT_ACTIVITYPRESSUREDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pressure_new, LAYOUT_ACTIVITYPRESSURENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_add_friends, LAYOUT_ACTIVITYQRADDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate, LAYOUT_ACTIVITYRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind, LAYOUT_ACTIVITYREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind_mode, LAYOUT_ACTIVITYREMINDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resting_heart_rate, LAYOUT_ACTIVITYRESTINGHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safety_privacy, LAYOUT_ACTIVITYSAFETYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_device, LAYOUT_ACTIVITYSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_phone, LAYOUT_ACTIVITYSEARCHPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sedentary, LAYOUT_ACTIVITYSEDENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_device_pass, LAYOUT_ACTIVITYSETDEVICEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_goal, LAYOUT_ACTIVITYSETGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_friends, LAYOUT_ACTIVITYSHAREFRIENDS);
    // activity_shared_other_app follows activity_share_friends and takes 84, one more than the 83
    // given on the line before.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_other_app, LAYOUT_ACTIVITYSHAREDOTHERAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sos_contact, LAYOUT_ACTIVITYSOSCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_goal_settings, LAYOUT_ACTIVITYSPORTGOALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_heart_rate, LAYOUT_ACTIVITYSPORTHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_indoor, LAYOUT_ACTIVITYSPORTINDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_outdoor, LAYOUT_ACTIVITYSPORTOUTDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_reminder, LAYOUT_ACTIVITYSPORTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_reminder_cycle, LAYOUT_ACTIVITYSPORTREMINDERCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_setting, LAYOUT_ACTIVITYSPORTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_sort, LAYOUT_ACTIVITYSPORTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spotify, LAYOUT_ACTIVITYSPOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spotify_controls, LAYOUT_ACTIVITYSPOTIFYCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_page, LAYOUT_ACTIVITYSTARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step, LAYOUT_ACTIVITYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stop_search_watch, LAYOUT_ACTIVITYSTOPSEARCHWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strava_auth, LAYOUT_ACTIVITYSTRAVAAUTH);
    // activity_style_dial maps to 100, the last value the second helper serves. A layout added
    // after it with number 101 belongs in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_style_dial, LAYOUT_ACTIVITYSTYLEDIAL);
    // activity_test maps to 101. Its case is the first one in internalGetViewDataBinding2, chosen
    // because (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_format, LAYOUT_ACTIVITYTIMEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_two_code, LAYOUT_ACTIVITYTWOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit, LAYOUT_ACTIVITYUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_validation_friends, LAYOUT_ACTIVITYVALIDATIONFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vibrate_mode, LAYOUT_ACTIVITYVIBRATEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    // Last activity_ entry (109). Entries from here on use other prefixes but continue the same
    // single count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_input, LAYOUT_ACTIVITYWEIGHTINPUT);
    // adapter_address takes 110. Like every other entry, it must also have a matching tag literal
    // in a helper and a key in InnerLayoutIdLookup, or its lookups will fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_address, LAYOUT_ADAPTERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dial_list, LAYOUT_ADAPTERDIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_e03_notify_set, LAYOUT_ADAPTERE03NOTIFYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_event_list, LAYOUT_ADAPTEREVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_blood_oxygen, LAYOUT_ADAPTERHOMEBLOODOXYGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_heart_rate, LAYOUT_ADAPTERHOMEHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_menses, LAYOUT_ADAPTERHOMEMENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_outdoor_walk, LAYOUT_ADAPTERHOMEOUTDOORWALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_pressure, LAYOUT_ADAPTERHOMEPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_sleep, LAYOUT_ADAPTERHOMESLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_weight, LAYOUT_ADAPTERHOMEWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_multi_pace, LAYOUT_ADAPTERMULTIPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notify_set, LAYOUT_ADAPTERNOTIFYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_period, LAYOUT_ADAPTERPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ranking_list, LAYOUT_ADAPTERRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_scan_device, LAYOUT_ADAPTERSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_share, LAYOUT_ADAPTERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sport_reminder, LAYOUT_ADAPTERSPORTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_third_bind, LAYOUT_ADAPTERTHIRDBIND);
    // adapter_third_login takes 129, the last adapter_ number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_third_login, LAYOUT_ADAPTERTHIRDLOGIN);
    // fragment_all_dial takes 130. The fragment_ entries end at fragment_weight with 161.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_dial, LAYOUT_FRAGMENTALLDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_oxygen, LAYOUT_FRAGMENTBLOODOXYGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bmi, LAYOUT_FRAGMENTBMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_device, LAYOUT_FRAGMENTCURRENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_blood_oxygen, LAYOUT_FRAGMENTDAYBLOODOXYGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_bmi, LAYOUT_FRAGMENTDAYBMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_pressure, LAYOUT_FRAGMENTDAYPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_pressure_new, LAYOUT_FRAGMENTDAYPRESSURENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_rate, LAYOUT_FRAGMENTDAYRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_sleep, LAYOUT_FRAGMENTDAYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_weight, LAYOUT_FRAGMENTDAYWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial, LAYOUT_FRAGMENTDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e03_all_online_dial, LAYOUT_FRAGMENTE03ALLONLINEDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myself, LAYOUT_FRAGMENTMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_dial, LAYOUT_FRAGMENTONLINEDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outdoor_sport, LAYOUT_FRAGMENTOUTDOORSPORT);
    // fragment_period takes 150, the last number reaching internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_period, LAYOUT_FRAGMENTPERIOD);
    // fragment_pressure takes 151 and so is served by internalGetViewDataBinding3. That helper
    // covers everything from here to the end of this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pressure, LAYOUT_FRAGMENTPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate, LAYOUT_FRAGMENTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep, LAYOUT_FRAGMENTSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport, LAYOUT_FRAGMENTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_goal_distance, LAYOUT_FRAGMENTSPORTGOALDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step, LAYOUT_FRAGMENTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_week, LAYOUT_FRAGMENTSTEPWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_day_rate, LAYOUT_FRAGMENTTESTDAYRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_step, LAYOUT_FRAGMENTTESTSTEP);
    // fragment_weight takes 161. The item_ entries start on the next put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight, LAYOUT_FRAGMENTWEIGHT);
    // item_device_list takes 162, first of the fourteen item_ layouts, 162 through 175.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends, LAYOUT_ITEMFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends_list, LAYOUT_ITEMFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_heart_rate, LAYOUT_ITEMHOMEHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sleep, LAYOUT_ITEMHOMESLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sp_o2, LAYOUT_ITEMHOMESPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_stress_weight, LAYOUT_ITEMHOMESTRESSWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_women_health, LAYOUT_ITEMHOMEWOMENHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_workout_records, LAYOUT_ITEMHOMEWORKOUTRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_friends, LAYOUT_ITEMNEWFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_friends, LAYOUT_ITEMSHAREFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_data, LAYOUT_ITEMSPORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_walk, LAYOUT_ITEMWALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_women_day, LAYOUT_ITEMWOMENDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sport_bottom, LAYOUT_LAYOUTSPORTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout_e3, LAYOUT_TITLELAYOUTE3);
    // Last put: title_second_layout takes 179. After this line the table holds 179 keys, exactly
    // its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_second_layout, LAYOUT_TITLESECONDLAYOUT);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. It is reached only from getDataBinder, which has
   * already rejected a null tag and chosen this helper because (internalId - 1) / 50 is 0. Each
   * case accepts exactly one tag string and otherwise throws, so a known layout never yields null
   * here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are the compile-time constants declared above. A layout's resource id is
    // turned into one of them before this switch, so the switch works on small dense numbers.
    switch(internalId) {
      case LAYOUT_ACTIVITYABOUT: {
        // equals is called on the literal, not on tag. A tag of another type, such as an Integer,
        // therefore just fails the comparison and reaches the exception, instead of causing a
        // ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          // Every call creates a new binding from the given component and root view. No binding is
          // cached or reused by this mapper.
          return new ActivityAboutBindingImpl(component, view);
        }
        // A wrong tag on a known layout is treated as an error, not as unknown. The message names
        // the expected layout and appends the tag's string form; for example, a view tagged
        // "layout/activity_about_1" fails here because only the "_0" form is accepted.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // Cases run in ascending internal number, ACCESS (2) after ABOUT (1). The order of labels
      // does not change which branch runs, because each label is unique.
      case  LAYOUT_ACTIVITYACCESS: {
        if ("layout/activity_access_0".equals(tag)) {
          return new ActivityAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_access is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDALARM: {
        if ("layout/activity_add_alarm_0".equals(tag)) {
          return new ActivityAddAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEVENT: {
        if ("layout/activity_add_event_0".equals(tag)) {
          return new ActivityAddEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIENDS: {
        if ("layout/activity_add_friends_0".equals(tag)) {
          return new ActivityAddFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIENDSFINISH: {
        if ("layout/activity_add_friends_finish_0".equals(tag)) {
          return new ActivityAddFriendsFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friends_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDG03HABIT: {
        if ("layout/activity_add_g03_habit_0".equals(tag)) {
          return new ActivityAddG03HabitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_g03_habit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDHABIT: {
        if ("layout/activity_add_habit_0".equals(tag)) {
          return new ActivityAddHabitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_habit is invalid. Received: " + tag);
      }
      // Case ADDWATCH (9) comes before case ADDRESS (10) here, following the numbers rather than
      // the reversed order of the constant declarations.
      case  LAYOUT_ACTIVITYADDWATCH: {
        if ("layout/activity_add_watch_0".equals(tag)) {
          return new ActivityAddWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESS: {
        if ("layout/activity_address_0".equals(tag)) {
          return new ActivityAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDHINT: {
        if ("layout/activity_bind_hint_0".equals(tag)) {
          return new ActivityBindHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKLIST: {
        if ("layout/activity_book_list_0".equals(tag)) {
          return new ActivityBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCLE: {
        if ("layout/activity_circle_0".equals(tag)) {
          return new ActivityCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROPIMAGE: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ActivityCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      // The tag keeps the underscore between cus and 707 that the constant name drops. Constant
      // names are never compared, so only the resource id, the tag literal and the binding class
      // need to agree.
      case  LAYOUT_ACTIVITYCUS707: {
        if ("layout/activity_cus_707_0".equals(tag)) {
          return new ActivityCus707BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cus_707 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCAMERA: {
        if ("layout/activity_custom_camera_0".equals(tag)) {
          return new ActivityCustomCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETE707: {
        if ("layout/activity_delete_707_0".equals(tag)) {
          return new ActivityDelete707BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_707 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPASS: {
        if ("layout/activity_device_pass_0".equals(tag)) {
          return new ActivityDevicePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIALSET: {
        if ("layout/activity_dial_set_0".equals(tag)) {
          return new ActivityDialSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dial_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISTURB: {
        if ("layout/activity_disturb_0".equals(tag)) {
          return new ActivityDisturbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_disturb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRINKREMINDER: {
        if ("layout/activity_drink_reminder_0".equals(tag)) {
          return new ActivityDrinkReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drink_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYE03CUSTOMDIAL: {
        if ("layout/activity_e03_custom_dial_0".equals(tag)) {
          return new ActivityE03CustomDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e03_custom_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYE03DIALSET: {
        if ("layout/activity_e03_dial_set_0".equals(tag)) {
          return new ActivityE03DialSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e03_dial_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYE03DISTURB: {
        if ("layout/activity_e03_disturb_0".equals(tag)) {
          return new ActivityE03DisturbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e03_disturb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYE03HEARTRATE: {
        if ("layout/activity_e03_heart_rate_0".equals(tag)) {
          return new ActivityE03HeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e03_heart_rate is invalid. Received: " + tag);
      }
      // This tag and the one in case LOCALORNETDIALINSTALL (48) differ only by the e03 segment.
      // Each case compares the whole string, so neither layout's tag can be accepted for the
      // other.
      case  LAYOUT_ACTIVITYE03LOCALORNETDIALINSTALL: {
        if ("layout/activity_e03_local_or_net_dial_install_0".equals(tag)) {
          return new ActivityE03LocalOrNetDialInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e03_local_or_net_dial_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYE03NOTIFYSWITCH: {
        if ("layout/activity_e03_notify_switch_0".equals(tag)) {
          return new ActivityE03NotifySwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e03_notify_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYE03SEDENTARY: {
        if ("layout/activity_e03_sedentary_0".equals(tag)) {
          return new ActivityE03SedentaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e03_sedentary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYE03STYLEDIAL: {
        if ("layout/activity_e03_style_dial_0".equals(tag)) {
          return new ActivityE03StyleDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e03_style_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITFRIENDSNAME: {
        if ("layout/activity_edit_friends_name_0".equals(tag)) {
          return new ActivityEditFriendsNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_friends_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENT: {
        if ("layout/activity_event_0".equals(tag)) {
          return new ActivityEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTTYPE: {
        if ("layout/activity_event_type_0".equals(tag)) {
          return new ActivityEventTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDDEVICE: {
        if ("layout/activity_find_device_0".equals(tag)) {
          return new ActivityFindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDSINFO: {
        if ("layout/activity_friends_info_0".equals(tag)) {
          return new ActivityFriendsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDSINSTRUCTIONS: {
        if ("layout/activity_friends_instructions_0".equals(tag)) {
          return new ActivityFriendsInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends_instructions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDSMANAGE: {
        if ("layout/activity_friends_manage_0".equals(tag)) {
          return new ActivityFriendsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENDER: {
        if ("layout/activity_gender_0".equals(tag)) {
          return new ActivityGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOALACHIEVED: {
        if ("layout/activity_goal_achieved_0".equals(tag)) {
          return new ActivityGoalAchievedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goal_achieved is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGONGGAO: {
        if ("layout/activity_gonggao_0".equals(tag)) {
          return new ActivityGonggaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gonggao is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYH5SHOW: {
        if ("layout/activity_h5_show_0".equals(tag)) {
          return new ActivityH5ShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHABIT: {
        if ("layout/activity_habit_0".equals(tag)) {
          return new ActivityHabitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_habit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHACCESS: {
        if ("layout/activity_health_access_0".equals(tag)) {
          return new ActivityHealthAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_access is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEARTRATE: {
        if ("layout/activity_heart_rate_0".equals(tag)) {
          return new ActivityHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHINTTXT: {
        if ("layout/activity_hint_txt_0".equals(tag)) {
          return new ActivityHintTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hint_txt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISOTATEST: {
        if ("layout/activity_his_ota_test_0".equals(tag)) {
          return new ActivityHisOtaTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_his_ota_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALORNETDIALINSTALL: {
        if ("layout/activity_local_or_net_dial_install_0".equals(tag)) {
          return new ActivityLocalOrNetDialInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_or_net_dial_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Last case of the first helper (50). Its tag is the one traced in the static block above.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId has no case in this switch. With the cases as shown, every number
    // from 1 to 50 has one, so through getDataBinder this runs only if a constant is renumbered
    // without its case being moved.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100, chosen by getDataBinder when (internalId - 1)
   * / 50 is 1. It follows the same rules as the first helper: the tag is non-null, must equal one
   * exact literal, and a mismatch throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this helper (51). The split into helpers of 50 cases each leaves every
      // switch at a moderate size while keeping dispatch a single division.
      case  LAYOUT_ACTIVITYMENUSET: {
        if ("layout/activity_menu_set_0".equals(tag)) {
          return new ActivityMenuSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTISPORT: {
        if ("layout/activity_multi_sport_0".equals(tag)) {
          return new ActivityMultiSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_sport is invalid. Received: " + tag);
      }
      // The literal ends in "details1_0": the 1 belongs to the layout name and "_0" is the
      // accepted tag form. The whole string must match, so "layout/activity_multi_sport_details_0"
      // would be rejected.
      case  LAYOUT_ACTIVITYMULTISPORTDETAILS1: {
        if ("layout/activity_multi_sport_details1_0".equals(tag)) {
          return new ActivityMultiSportDetails1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_sport_details1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSIC: {
        if ("layout/activity_music_0".equals(tag)) {
          return new ActivityMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFRIENDS: {
        if ("layout/activity_my_friends_0".equals(tag)) {
          return new ActivityMyFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWDIALSET: {
        if ("layout/activity_new_dial_set_0".equals(tag)) {
          return new ActivityNewDialSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_dial_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYSWITCH: {
        if ("layout/activity_notify_switch_0".equals(tag)) {
          return new ActivityNotifySwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTA: {
        if ("layout/activity_ota_0".equals(tag)) {
          return new ActivityOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ota is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORD: {
        if ("layout/activity_password_0".equals(tag)) {
          return new ActivityPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERIOD: {
        if ("layout/activity_period_0".equals(tag)) {
          return new ActivityPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERIODSET: {
        if ("layout/activity_period_set_0".equals(tag)) {
          return new ActivityPeriodSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_period_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONSET: {
        if ("layout/activity_permission_set_0".equals(tag)) {
          return new ActivityPermissionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_set is invalid. Received: " + tag);
      }
      // PERSONINFO (63) is tested before PERSONALSETTING (64). The cases follow the numbers even
      // where the constant declarations do not.
      case  LAYOUT_ACTIVITYPERSONINFO: {
        if ("layout/activity_person_info_0".equals(tag)) {
          return new ActivityPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALSETTING: {
        if ("layout/activity_personal_setting_0".equals(tag)) {
          return new ActivityPersonalSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTODIALSET: {
        if ("layout/activity_photo_dial_set_0".equals(tag)) {
          return new ActivityPhotoDialSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_dial_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESSUREDETECTION: {
        if ("layout/activity_pressure_detection_0".equals(tag)) {
          return new ActivityPressureDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pressure_detection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESSURENEW: {
        if ("layout/activity_pressure_new_0".equals(tag)) {
          return new ActivityPressureNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pressure_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRADDFRIENDS: {
        if ("layout/activity_qr_add_friends_0".equals(tag)) {
          return new ActivityQrAddFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_add_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qr_code_0".equals(tag)) {
          return new ActivityQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new ActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATE: {
        if ("layout/activity_rate_0".equals(tag)) {
          return new ActivityRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMIND: {
        if ("layout/activity_remind_0".equals(tag)) {
          return new ActivityRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMINDMODE: {
        if ("layout/activity_remind_mode_0".equals(tag)) {
          return new ActivityRemindModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTINGHEARTRATE: {
        if ("layout/activity_resting_heart_rate_0".equals(tag)) {
          return new ActivityRestingHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resting_heart_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAFETYPRIVACY: {
        if ("layout/activity_safety_privacy_0".equals(tag)) {
          return new ActivitySafetyPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safety_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANDEVICE: {
        if ("layout/activity_scan_device_0".equals(tag)) {
          return new ActivityScanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHPHONE: {
        if ("layout/activity_search_phone_0".equals(tag)) {
          return new ActivitySearchPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEDENTARY: {
        if ("layout/activity_sedentary_0".equals(tag)) {
          return new ActivitySedentaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sedentary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETDEVICEPASS: {
        if ("layout/activity_set_device_pass_0".equals(tag)) {
          return new ActivitySetDevicePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_device_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETGOAL: {
        if ("layout/activity_set_goal_0".equals(tag)) {
          return new ActivitySetGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREFRIENDS: {
        if ("layout/activity_share_friends_0".equals(tag)) {
          return new ActivityShareFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_friends is invalid. Received: " + tag);
      }
      // SHAREDOTHERAPP (84) follows SHAREFRIENDS (83) in numeric order. The tag for this case uses
      // "shared", not "share", so the two layouts' tags are distinct.
      case  LAYOUT_ACTIVITYSHAREDOTHERAPP: {
        if ("layout/activity_shared_other_app_0".equals(tag)) {
          return new ActivitySharedOtherAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shared_other_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOSCONTACT: {
        if ("layout/activity_sos_contact_0".equals(tag)) {
          return new ActivitySosContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTGOALSETTINGS: {
        if ("layout/activity_sport_goal_settings_0".equals(tag)) {
          return new ActivitySportGoalSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_goal_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTHEARTRATE: {
        if ("layout/activity_sport_heart_rate_0".equals(tag)) {
          return new ActivitySportHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_heart_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTINDOOR: {
        if ("layout/activity_sport_indoor_0".equals(tag)) {
          return new ActivitySportIndoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_indoor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTOUTDOOR: {
        if ("layout/activity_sport_outdoor_0".equals(tag)) {
          return new ActivitySportOutdoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_outdoor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTREMINDER: {
        if ("layout/activity_sport_reminder_0".equals(tag)) {
          return new ActivitySportReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTREMINDERCYCLE: {
        if ("layout/activity_sport_reminder_cycle_0".equals(tag)) {
          return new ActivitySportReminderCycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_reminder_cycle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTSETTING: {
        if ("layout/activity_sport_setting_0".equals(tag)) {
          return new ActivitySportSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTSORT: {
        if ("layout/activity_sport_sort_0".equals(tag)) {
          return new ActivitySportSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPOTIFY: {
        if ("layout/activity_spotify_0".equals(tag)) {
          return new ActivitySpotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spotify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPOTIFYCONTROLS: {
        if ("layout/activity_spotify_controls_0".equals(tag)) {
          return new ActivitySpotifyControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spotify_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTPAGE: {
        if ("layout/activity_start_page_0".equals(tag)) {
          return new ActivityStartPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEP: {
        if ("layout/activity_step_0".equals(tag)) {
          return new ActivityStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOPSEARCHWATCH: {
        if ("layout/activity_stop_search_watch_0".equals(tag)) {
          return new ActivityStopSearchWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stop_search_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRAVAAUTH: {
        if ("layout/activity_strava_auth_0".equals(tag)) {
          return new ActivityStravaAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_strava_auth is invalid. Received: " + tag);
      }
      // Last case of the second helper (100). Any number above 100 that reached this method would
      // fall through to the null return below.
      case  LAYOUT_ACTIVITYSTYLEDIAL: {
        if ("layout/activity_style_dial_0".equals(tag)) {
          return new ActivityStyleDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_style_dial is invalid. Received: " + tag);
      }
    }
    // With every number from 51 to 100 covered above, this null is reached only if a constant in
    // that range loses its case.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 150, selected when (internalId - 1) / 50 is 2.
   * This is the only helper that spans three name prefixes: the last activity_ layouts, all
   * adapter_ layouts and the first fragment_ layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the third helper (101).
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEFORMAT: {
        if ("layout/activity_time_format_0".equals(tag)) {
          return new ActivityTimeFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_format is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTWOCODE: {
        if ("layout/activity_two_code_0".equals(tag)) {
          return new ActivityTwoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_two_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNIT: {
        if ("layout/activity_unit_0".equals(tag)) {
          return new ActivityUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVALIDATIONFRIENDS: {
        if ("layout/activity_validation_friends_0".equals(tag)) {
          return new ActivityValidationFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_validation_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIBRATEMODE: {
        if ("layout/activity_vibrate_mode_0".equals(tag)) {
          return new ActivityVibrateModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vibrate_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHER: {
        if ("layout/activity_weather_0".equals(tag)) {
          return new ActivityWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
      }
      // WEIGHTINPUT (109) is the last activity_ case; the adapter_ cases follow in the same
      // switch.
      case  LAYOUT_ACTIVITYWEIGHTINPUT: {
        if ("layout/activity_weight_input_0".equals(tag)) {
          return new ActivityWeightInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_input is invalid. Received: " + tag);
      }
      // ADAPTERADDRESS (110) begins the adapter_ cases, which run to 129. The binding class name
      // mirrors the layout name with the prefix included.
      case  LAYOUT_ADAPTERADDRESS: {
        if ("layout/adapter_address_0".equals(tag)) {
          return new AdapterAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDIALLIST: {
        if ("layout/adapter_dial_list_0".equals(tag)) {
          return new AdapterDialListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dial_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERE03NOTIFYSET: {
        if ("layout/adapter_e03_notify_set_0".equals(tag)) {
          return new AdapterE03NotifySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_e03_notify_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREVENTLIST: {
        if ("layout/adapter_event_list_0".equals(tag)) {
          return new AdapterEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMEBLOODOXYGEN: {
        if ("layout/adapter_home_blood_oxygen_0".equals(tag)) {
          return new AdapterHomeBloodOxygenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_blood_oxygen is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMEHEARTRATE: {
        if ("layout/adapter_home_heart_rate_0".equals(tag)) {
          return new AdapterHomeHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_heart_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMEMENSES: {
        if ("layout/adapter_home_menses_0".equals(tag)) {
          return new AdapterHomeMensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_menses is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMEOUTDOORWALK: {
        if ("layout/adapter_home_outdoor_walk_0".equals(tag)) {
          return new AdapterHomeOutdoorWalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_outdoor_walk is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMEPRESSURE: {
        if ("layout/adapter_home_pressure_0".equals(tag)) {
          return new AdapterHomePressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_pressure is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMESLEEP: {
        if ("layout/adapter_home_sleep_0".equals(tag)) {
          return new AdapterHomeSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMEWEIGHT: {
        if ("layout/adapter_home_weight_0".equals(tag)) {
          return new AdapterHomeWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMULTIPACE: {
        if ("layout/adapter_multi_pace_0".equals(tag)) {
          return new AdapterMultiPaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_multi_pace is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERNOTIFYSET: {
        if ("layout/adapter_notify_set_0".equals(tag)) {
          return new AdapterNotifySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notify_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPERIOD: {
        if ("layout/adapter_period_0".equals(tag)) {
          return new AdapterPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRANKINGLIST: {
        if ("layout/adapter_ranking_list_0".equals(tag)) {
          return new AdapterRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSCANDEVICE: {
        if ("layout/adapter_scan_device_0".equals(tag)) {
          return new AdapterScanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_scan_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHARE: {
        if ("layout/adapter_share_0".equals(tag)) {
          return new AdapterShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSPORTREMINDER: {
        if ("layout/adapter_sport_reminder_0".equals(tag)) {
          return new AdapterSportReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sport_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTHIRDBIND: {
        if ("layout/adapter_third_bind_0".equals(tag)) {
          return new AdapterThirdBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_third_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTHIRDLOGIN: {
        if ("layout/adapter_third_login_0".equals(tag)) {
          return new AdapterThirdLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_third_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLDIAL: {
        if ("layout/fragment_all_dial_0".equals(tag)) {
          return new FragmentAllDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_dial is invalid. Received: " + tag);
      }
      // Cases continue without a gap into the fragment_ layouts at 131. Each keeps its own exact
      // tag literal.
      case  LAYOUT_FRAGMENTBLOODOXYGEN: {
        if ("layout/fragment_blood_oxygen_0".equals(tag)) {
          return new FragmentBloodOxygenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blood_oxygen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBMI: {
        if ("layout/fragment_bmi_0".equals(tag)) {
          return new FragmentBmiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bmi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTDEVICE: {
        if ("layout/fragment_current_device_0".equals(tag)) {
          return new FragmentCurrentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYBLOODOXYGEN: {
        if ("layout/fragment_day_blood_oxygen_0".equals(tag)) {
          return new FragmentDayBloodOxygenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_blood_oxygen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYBMI: {
        if ("layout/fragment_day_bmi_0".equals(tag)) {
          return new FragmentDayBmiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_bmi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYPRESSURE: {
        if ("layout/fragment_day_pressure_0".equals(tag)) {
          return new FragmentDayPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_pressure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYPRESSURENEW: {
        if ("layout/fragment_day_pressure_new_0".equals(tag)) {
          return new FragmentDayPressureNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_pressure_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYRATE: {
        if ("layout/fragment_day_rate_0".equals(tag)) {
          return new FragmentDayRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYSLEEP: {
        if ("layout/fragment_day_sleep_0".equals(tag)) {
          return new FragmentDaySleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYWEIGHT: {
        if ("layout/fragment_day_weight_0".equals(tag)) {
          return new FragmentDayWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELIST: {
        if ("layout/fragment_device_list_0".equals(tag)) {
          return new FragmentDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIAL: {
        if ("layout/fragment_dial_0".equals(tag)) {
          return new FragmentDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTE03ALLONLINEDIAL: {
        if ("layout/fragment_e03_all_online_dial_0".equals(tag)) {
          return new FragmentE03AllOnlineDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e03_all_online_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSELF: {
        if ("layout/fragment_myself_0".equals(tag)) {
          return new FragmentMyselfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myself is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWHOME: {
        if ("layout/fragment_new_home_0".equals(tag)) {
          return new FragmentNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINEDIAL: {
        if ("layout/fragment_online_dial_0".equals(tag)) {
          return new FragmentOnlineDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTDOORSPORT: {
        if ("layout/fragment_outdoor_sport_0".equals(tag)) {
          return new FragmentOutdoorSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outdoor_sport is invalid. Received: " + tag);
      }
      // Last case of the third helper (150). fragment_pressure, numbered 151, lives in the next
      // helper even though its name sorts right after this one.
      case  LAYOUT_FRAGMENTPERIOD: {
        if ("layout/fragment_period_0".equals(tag)) {
          return new FragmentPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period is invalid. Received: " + tag);
      }
    }
    // With every number from 101 to 150 covered above, this null is reached only if a constant in
    // that range is left without its case.
    return null;
  }

  /**
   * Builds bindings for internal numbers 151 to 179, selected when (internalId - 1) / 50 is 3. It
   * is the smallest helper, with 29 cases. New layouts numbered up to 200 would still be routed
   * here by the same division.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the fourth helper (151).
      case  LAYOUT_FRAGMENTPRESSURE: {
        if ("layout/fragment_pressure_0".equals(tag)) {
          return new FragmentPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pressure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATE: {
        if ("layout/fragment_rate_0".equals(tag)) {
          return new FragmentRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEP: {
        if ("layout/fragment_sleep_0".equals(tag)) {
          return new FragmentSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPORT: {
        if ("layout/fragment_sport_0".equals(tag)) {
          return new FragmentSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPORTGOALDISTANCE: {
        if ("layout/fragment_sport_goal_distance_0".equals(tag)) {
          return new FragmentSportGoalDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sport_goal_distance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEP: {
        if ("layout/fragment_step_0".equals(tag)) {
          return new FragmentStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEPWEEK: {
        if ("layout/fragment_step_week_0".equals(tag)) {
          return new FragmentStepWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_week is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTDAYRATE: {
        if ("layout/fragment_test_day_rate_0".equals(tag)) {
          return new FragmentTestDayRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_day_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSTEP: {
        if ("layout/fragment_test_step_0".equals(tag)) {
          return new FragmentTestStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHT: {
        if ("layout/fragment_weight_0".equals(tag)) {
          return new FragmentWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICELIST: {
        if ("layout/item_device_list_0".equals(tag)) {
          return new ItemDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDS: {
        if ("layout/item_friends_0".equals(tag)) {
          return new ItemFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDSLIST: {
        if ("layout/item_friends_list_0".equals(tag)) {
          return new ItemFriendsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHEARTRATE: {
        if ("layout/item_home_heart_rate_0".equals(tag)) {
          return new ItemHomeHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_heart_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESLEEP: {
        if ("layout/item_home_sleep_0".equals(tag)) {
          return new ItemHomeSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_sleep is invalid. Received: " + tag);
      }
      // The tag spells "sp_o2" with an underscore, while the binding class is
      // ItemHomeSpO2BindingImpl. Matching uses only the literal, so class naming has no effect on
      // which tag is accepted.
      case  LAYOUT_ITEMHOMESPO2: {
        if ("layout/item_home_sp_o2_0".equals(tag)) {
          return new ItemHomeSpO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_sp_o2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESTRESSWEIGHT: {
        if ("layout/item_home_stress_weight_0".equals(tag)) {
          return new ItemHomeStressWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_stress_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWOMENHEALTH: {
        if ("layout/item_home_women_health_0".equals(tag)) {
          return new ItemHomeWomenHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_women_health is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORKOUTRECORDS: {
        if ("layout/item_home_workout_records_0".equals(tag)) {
          return new ItemHomeWorkoutRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_workout_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFRIENDS: {
        if ("layout/item_new_friends_0".equals(tag)) {
          return new ItemNewFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREFRIENDS: {
        if ("layout/item_share_friends_0".equals(tag)) {
          return new ItemShareFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTDATA: {
        if ("layout/item_sport_data_0".equals(tag)) {
          return new ItemSportDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALK: {
        if ("layout/item_walk_0".equals(tag)) {
          return new ItemWalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_walk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWOMENDAY: {
        if ("layout/item_women_day_0".equals(tag)) {
          return new ItemWomenDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_women_day is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPORTBOTTOM: {
        if ("layout/layout_sport_bottom_0".equals(tag)) {
          return new LayoutSportBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sport_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLELAYOUT: {
        if ("layout/title_layout_0".equals(tag)) {
          return new TitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
      }
      // Tag "layout/title_layout_e3_0" differs from title_layout's by the "_e3" segment. Each of
      // the two cases accepts only its own tag.
      case  LAYOUT_TITLELAYOUTE3: {
        if ("layout/title_layout_e3_0".equals(tag)) {
          return new TitleLayoutE3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_layout_e3 is invalid. Received: " + tag);
      }
      // Last case overall (179). A layout added after it needs a constant, a put in both lookup
      // tables, and a case here.
      case  LAYOUT_TITLESECONDLAYOUT: {
        if ("layout/title_second_layout_0".equals(tag)) {
          return new TitleSecondLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_second_layout is invalid. Received: " + tag);
      }
    }
    // With every number from 151 to 179 covered above, this null is reached only for a number in
    // 180 to 200, none of which is assigned.
    return null;
  }

  /**
   * Returns the binding for one root view. It translates layoutId to an internal number, requires
   * the view to carry a tag, and hands both to the helper for that number's block of 50. Unknown
   * layouts give null, while known ones either return a binding or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, which cannot be confused with a real
    // entry because internal numbers start at 1.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored values are all between 1 and 179, so in practice only a missing key makes this test
    // true. The check runs before the tag is read, so an untagged view of an unknown layout
    // returns null without throwing.
    if(internalId <= 0) {
      // Return null if layoutId is not found in map or invalid.
      return null;
    }
    // The tag is read once and passed down, so each helper compares against the same object.
    Object tag = view.getTag();
    // An untagged view of a known layout throws a plain RuntimeException here. A tagged view with
    // the wrong tag throws IllegalArgumentException in the helper instead, so the two failures can
    // be told apart by type.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Integer division groups the numbers into blocks of 50: 1 gives 0, 50 gives 0, 51 gives 1,
    // 100 gives 1, 101 gives 2, 151 gives 3, and 179 gives 3. Subtracting 1 first keeps the
    // multiples of 50 at the end of their block instead of the start of the next.
    switch((internalId - 1) / 50) {
      // Numbers 1 to 50.
      case 0: {
        return internalGetViewDataBinding0(component, view, internalId, tag);
      }
      // Numbers 51 to 100.
      case 1: {
        return internalGetViewDataBinding1(component, view, internalId, tag);
      }
      // Numbers 101 to 150.
      case 2: {
        return internalGetViewDataBinding2(component, view, internalId, tag);
      }
      // Numbers 151 to 200, of which 151 to 179 are assigned.
      case 3: {
        return internalGetViewDataBinding3(component, view, internalId, tag);
      }
    }
    // Reached only for a quotient outside 0 to 3, meaning an internal number above 200. No such
    // number is stored, so today this covers only a table that has outgrown the four helpers.
    return null;
  }

  /**
   * Takes several root views for one layout. It checks only that the layout is known and that the
   * first view has a tag. Every path returns null: no array gives null at once, an unknown layout
   * gives null, and a known layout with a tagged first view also gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the layout is looked up, so neither table is consulted
    // for it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-missing rule as the single-view overload, since SparseIntArray.get
    // returns 0 for an absent key.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first view's tag is tested, and only for being non-null. Its value is not
      // compared with any literal here, and the remaining views are not examined.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      // An unknown layout gives null whatever the views carry, matching the single-view overload.
      return null;
    }
    // A known layout whose first view is tagged ends here with null, so no binding object is built
    // by this overload.
    return null;
  }

  /**
   * Maps a full tag string back to its R.layout id, the inverse of the literal checks in the
   * helpers. Example: "layout/activity_main_0" yields R.layout.activity_main, while
   * "layout/activity_main_1" or any unknown string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also means a null tag never triggers loading of InnerLayoutIdLookup. The map
    // holds no null key, so a lookup would have produced null and then 0 anyway.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag reads InnerLayoutIdLookup.sKeys, which makes the JVM
    // initialise that nested class and fill its 179 entries. Later calls just read the finished
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, which avoids a NullPointerException for unknown
    // tags. 0 serves as "not found" because no Android resource is assigned the id 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its property name using a three-entry table. Example: 1 gives
   * "rankingView", 2 gives "reminderView", and 3 or any other unknown id gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table. The result is returned as is, null
    // included, so callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library modules this module uses, so that layouts and ids this class
   * does not know can be resolved by them. Every call builds a new list with new mapper instances;
   * none are cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper from the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mappers from the two library modules named here. Each is created with its no-argument
    // constructor at the moment this list is built.
    result.add(new com.common.lib.DataBinderMapperImpl());
    result.add(new com.obmevik.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class: its table is built only when sKeys is first read, which happens in
   * convertBrIdToString, not when DataBinderMapperImpl itself loads. This delays the three puts
   * until a BR name is actually requested.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the number of entries. Only the static block below writes to this
     * array in the code shown.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The keys must equal the BR ids that callers pass in. A mismatch would not throw; it would
      // just return the wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "rankingView");
      sKeys.put(2, "reminderView");
    }
  }

  /**
   * A holder class for the tag-to-layout map. It holds the same 179 tag strings that the helper
   * switches compare against, each mapped to the resource id that INTERNAL_LAYOUT_ID_LOOKUP turns
   * into an internal number. It is built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 179 up to a table of 256 buckets. With the default load factor
     * of 0.75 that gives a threshold of 192, so inserting 179 entries never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

    static {
      // Keys are complete tag strings including the "layout/" prefix and "_0" suffix. getLayoutId
      // must be given exactly this form; a bare name like "activity_about" finds nothing.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_access_0", R.layout.activity_access);
      sKeys.put("layout/activity_add_alarm_0", R.layout.activity_add_alarm);
      sKeys.put("layout/activity_add_event_0", R.layout.activity_add_event);
      sKeys.put("layout/activity_add_friends_0", R.layout.activity_add_friends);
      sKeys.put("layout/activity_add_friends_finish_0", R.layout.activity_add_friends_finish);
      sKeys.put("layout/activity_add_g03_habit_0", R.layout.activity_add_g03_habit);
      sKeys.put("layout/activity_add_habit_0", R.layout.activity_add_habit);
      sKeys.put("layout/activity_add_watch_0", R.layout.activity_add_watch);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_bind_hint_0", R.layout.activity_bind_hint);
      sKeys.put("layout/activity_book_list_0", R.layout.activity_book_list);
      sKeys.put("layout/activity_circle_0", R.layout.activity_circle);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_cus_707_0", R.layout.activity_cus_707);
      sKeys.put("layout/activity_custom_camera_0", R.layout.activity_custom_camera);
      sKeys.put("layout/activity_delete_707_0", R.layout.activity_delete_707);
      sKeys.put("layout/activity_device_pass_0", R.layout.activity_device_pass);
      sKeys.put("layout/activity_dial_set_0", R.layout.activity_dial_set);
      sKeys.put("layout/activity_disturb_0", R.layout.activity_disturb);
      sKeys.put("layout/activity_drink_reminder_0", R.layout.activity_drink_reminder);
      sKeys.put("layout/activity_e03_custom_dial_0", R.layout.activity_e03_custom_dial);
      sKeys.put("layout/activity_e03_dial_set_0", R.layout.activity_e03_dial_set);
      sKeys.put("layout/activity_e03_disturb_0", R.layout.activity_e03_disturb);
      sKeys.put("layout/activity_e03_heart_rate_0", R.layout.activity_e03_heart_rate);
      sKeys.put("layout/activity_e03_local_or_net_dial_install_0", R.layout.activity_e03_local_or_net_dial_install);
      sKeys.put("layout/activity_e03_notify_switch_0", R.layout.activity_e03_notify_switch);
      sKeys.put("layout/activity_e03_sedentary_0", R.layout.activity_e03_sedentary);
      sKeys.put("layout/activity_e03_style_dial_0", R.layout.activity_e03_style_dial);
      sKeys.put("layout/activity_edit_friends_name_0", R.layout.activity_edit_friends_name);
      sKeys.put("layout/activity_event_0", R.layout.activity_event);
      sKeys.put("layout/activity_event_type_0", R.layout.activity_event_type);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_find_device_0", R.layout.activity_find_device);
      sKeys.put("layout/activity_friends_info_0", R.layout.activity_friends_info);
      sKeys.put("layout/activity_friends_instructions_0", R.layout.activity_friends_instructions);
      sKeys.put("layout/activity_friends_manage_0", R.layout.activity_friends_manage);
      sKeys.put("layout/activity_gender_0", R.layout.activity_gender);
      sKeys.put("layout/activity_goal_achieved_0", R.layout.activity_goal_achieved);
      sKeys.put("layout/activity_gonggao_0", R.layout.activity_gonggao);
      sKeys.put("layout/activity_h5_show_0", R.layout.activity_h5_show);
      sKeys.put("layout/activity_habit_0", R.layout.activity_habit);
      sKeys.put("layout/activity_health_access_0", R.layout.activity_health_access);
      sKeys.put("layout/activity_heart_rate_0", R.layout.activity_heart_rate);
      sKeys.put("layout/activity_hint_txt_0", R.layout.activity_hint_txt);
      sKeys.put("layout/activity_his_ota_test_0", R.layout.activity_his_ota_test);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_local_or_net_dial_install_0", R.layout.activity_local_or_net_dial_install);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // This entry closes the trace started in the lookup table: "layout/activity_main_0" leads
      // here to R.layout.activity_main, which INTERNAL_LAYOUT_ID_LOOKUP maps to 50, which the
      // first helper turns back into a check of this same string.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_menu_set_0", R.layout.activity_menu_set);
      sKeys.put("layout/activity_multi_sport_0", R.layout.activity_multi_sport);
      sKeys.put("layout/activity_multi_sport_details1_0", R.layout.activity_multi_sport_details1);
      sKeys.put("layout/activity_music_0", R.layout.activity_music);
      sKeys.put("layout/activity_my_friends_0", R.layout.activity_my_friends);
      sKeys.put("layout/activity_new_dial_set_0", R.layout.activity_new_dial_set);
      sKeys.put("layout/activity_notify_switch_0", R.layout.activity_notify_switch);
      sKeys.put("layout/activity_ota_0", R.layout.activity_ota);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_period_0", R.layout.activity_period);
      sKeys.put("layout/activity_period_set_0", R.layout.activity_period_set);
      sKeys.put("layout/activity_permission_set_0", R.layout.activity_permission_set);
      sKeys.put("layout/activity_person_info_0", R.layout.activity_person_info);
      sKeys.put("layout/activity_personal_setting_0", R.layout.activity_personal_setting);
      sKeys.put("layout/activity_photo_dial_set_0", R.layout.activity_photo_dial_set);
      sKeys.put("layout/activity_pressure_detection_0", R.layout.activity_pressure_detection);
      sKeys.put("layout/activity_pressure_new_0", R.layout.activity_pressure_new);
      sKeys.put("layout/activity_qr_add_friends_0", R.layout.activity_qr_add_friends);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_rate_0", R.layout.activity_rate);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_remind_0", R.layout.activity_remind);
      sKeys.put("layout/activity_remind_mode_0", R.layout.activity_remind_mode);
      sKeys.put("layout/activity_resting_heart_rate_0", R.layout.activity_resting_heart_rate);
      sKeys.put("layout/activity_safety_privacy_0", R.layout.activity_safety_privacy);
      sKeys.put("layout/activity_scan_device_0", R.layout.activity_scan_device);
      sKeys.put("layout/activity_search_phone_0", R.layout.activity_search_phone);
      sKeys.put("layout/activity_sedentary_0", R.layout.activity_sedentary);
      sKeys.put("layout/activity_set_device_pass_0", R.layout.activity_set_device_pass);
      sKeys.put("layout/activity_set_goal_0", R.layout.activity_set_goal);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_share_friends_0", R.layout.activity_share_friends);
      sKeys.put("layout/activity_shared_other_app_0", R.layout.activity_shared_other_app);
      sKeys.put("layout/activity_sos_contact_0", R.layout.activity_sos_contact);
      sKeys.put("layout/activity_sport_goal_settings_0", R.layout.activity_sport_goal_settings);
      sKeys.put("layout/activity_sport_heart_rate_0", R.layout.activity_sport_heart_rate);
      sKeys.put("layout/activity_sport_indoor_0", R.layout.activity_sport_indoor);
      sKeys.put("layout/activity_sport_outdoor_0", R.layout.activity_sport_outdoor);
      sKeys.put("layout/activity_sport_reminder_0", R.layout.activity_sport_reminder);
      sKeys.put("layout/activity_sport_reminder_cycle_0", R.layout.activity_sport_reminder_cycle);
      sKeys.put("layout/activity_sport_setting_0", R.layout.activity_sport_setting);
      sKeys.put("layout/activity_sport_sort_0", R.layout.activity_sport_sort);
      sKeys.put("layout/activity_spotify_0", R.layout.activity_spotify);
      sKeys.put("layout/activity_spotify_controls_0", R.layout.activity_spotify_controls);
      sKeys.put("layout/activity_start_page_0", R.layout.activity_start_page);
      sKeys.put("layout/activity_step_0", R.layout.activity_step);
      sKeys.put("layout/activity_stop_search_watch_0", R.layout.activity_stop_search_watch);
      sKeys.put("layout/activity_strava_auth_0", R.layout.activity_strava_auth);
      sKeys.put("layout/activity_style_dial_0", R.layout.activity_style_dial);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_time_format_0", R.layout.activity_time_format);
      sKeys.put("layout/activity_two_code_0", R.layout.activity_two_code);
      sKeys.put("layout/activity_unit_0", R.layout.activity_unit);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_validation_friends_0", R.layout.activity_validation_friends);
      sKeys.put("layout/activity_vibrate_mode_0", R.layout.activity_vibrate_mode);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/activity_weight_input_0", R.layout.activity_weight_input);
      // String keys are hashed, so put order has no effect here either. Each tag must appear once,
      // because a repeated key would silently overwrite the earlier resource id.
      sKeys.put("layout/adapter_address_0", R.layout.adapter_address);
      sKeys.put("layout/adapter_dial_list_0", R.layout.adapter_dial_list);
      sKeys.put("layout/adapter_e03_notify_set_0", R.layout.adapter_e03_notify_set);
      sKeys.put("layout/adapter_event_list_0", R.layout.adapter_event_list);
      sKeys.put("layout/adapter_home_blood_oxygen_0", R.layout.adapter_home_blood_oxygen);
      sKeys.put("layout/adapter_home_heart_rate_0", R.layout.adapter_home_heart_rate);
      sKeys.put("layout/adapter_home_menses_0", R.layout.adapter_home_menses);
      sKeys.put("layout/adapter_home_outdoor_walk_0", R.layout.adapter_home_outdoor_walk);
      sKeys.put("layout/adapter_home_pressure_0", R.layout.adapter_home_pressure);
      sKeys.put("layout/adapter_home_sleep_0", R.layout.adapter_home_sleep);
      sKeys.put("layout/adapter_home_weight_0", R.layout.adapter_home_weight);
      sKeys.put("layout/adapter_multi_pace_0", R.layout.adapter_multi_pace);
      sKeys.put("layout/adapter_notify_set_0", R.layout.adapter_notify_set);
      sKeys.put("layout/adapter_period_0", R.layout.adapter_period);
      sKeys.put("layout/adapter_ranking_list_0", R.layout.adapter_ranking_list);
      sKeys.put("layout/adapter_scan_device_0", R.layout.adapter_scan_device);
      sKeys.put("layout/adapter_share_0", R.layout.adapter_share);
      sKeys.put("layout/adapter_sport_reminder_0", R.layout.adapter_sport_reminder);
      sKeys.put("layout/adapter_third_bind_0", R.layout.adapter_third_bind);
      sKeys.put("layout/adapter_third_login_0", R.layout.adapter_third_login);
      sKeys.put("layout/fragment_all_dial_0", R.layout.fragment_all_dial);
      sKeys.put("layout/fragment_blood_oxygen_0", R.layout.fragment_blood_oxygen);
      sKeys.put("layout/fragment_bmi_0", R.layout.fragment_bmi);
      sKeys.put("layout/fragment_current_device_0", R.layout.fragment_current_device);
      sKeys.put("layout/fragment_day_blood_oxygen_0", R.layout.fragment_day_blood_oxygen);
      sKeys.put("layout/fragment_day_bmi_0", R.layout.fragment_day_bmi);
      sKeys.put("layout/fragment_day_pressure_0", R.layout.fragment_day_pressure);
      sKeys.put("layout/fragment_day_pressure_new_0", R.layout.fragment_day_pressure_new);
      sKeys.put("layout/fragment_day_rate_0", R.layout.fragment_day_rate);
      sKeys.put("layout/fragment_day_sleep_0", R.layout.fragment_day_sleep);
      sKeys.put("layout/fragment_day_weight_0", R.layout.fragment_day_weight);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
      sKeys.put("layout/fragment_dial_0", R.layout.fragment_dial);
      sKeys.put("layout/fragment_e03_all_online_dial_0", R.layout.fragment_e03_all_online_dial);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_myself_0", R.layout.fragment_myself);
      sKeys.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
      sKeys.put("layout/fragment_online_dial_0", R.layout.fragment_online_dial);
      sKeys.put("layout/fragment_outdoor_sport_0", R.layout.fragment_outdoor_sport);
      sKeys.put("layout/fragment_period_0", R.layout.fragment_period);
      sKeys.put("layout/fragment_pressure_0", R.layout.fragment_pressure);
      sKeys.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      sKeys.put("layout/fragment_rate_0", R.layout.fragment_rate);
      sKeys.put("layout/fragment_sleep_0", R.layout.fragment_sleep);
      sKeys.put("layout/fragment_sport_0", R.layout.fragment_sport);
      sKeys.put("layout/fragment_sport_goal_distance_0", R.layout.fragment_sport_goal_distance);
      sKeys.put("layout/fragment_step_0", R.layout.fragment_step);
      sKeys.put("layout/fragment_step_week_0", R.layout.fragment_step_week);
      sKeys.put("layout/fragment_test_day_rate_0", R.layout.fragment_test_day_rate);
      sKeys.put("layout/fragment_test_step_0", R.layout.fragment_test_step);
      sKeys.put("layout/fragment_weight_0", R.layout.fragment_weight);
      sKeys.put("layout/item_device_list_0", R.layout.item_device_list);
      sKeys.put("layout/item_friends_0", R.layout.item_friends);
      sKeys.put("layout/item_friends_list_0", R.layout.item_friends_list);
      sKeys.put("layout/item_home_heart_rate_0", R.layout.item_home_heart_rate);
      sKeys.put("layout/item_home_sleep_0", R.layout.item_home_sleep);
      sKeys.put("layout/item_home_sp_o2_0", R.layout.item_home_sp_o2);
      sKeys.put("layout/item_home_stress_weight_0", R.layout.item_home_stress_weight);
      sKeys.put("layout/item_home_women_health_0", R.layout.item_home_women_health);
      sKeys.put("layout/item_home_workout_records_0", R.layout.item_home_workout_records);
      sKeys.put("layout/item_new_friends_0", R.layout.item_new_friends);
      sKeys.put("layout/item_share_friends_0", R.layout.item_share_friends);
      sKeys.put("layout/item_sport_data_0", R.layout.item_sport_data);
      sKeys.put("layout/item_walk_0", R.layout.item_walk);
      sKeys.put("layout/item_women_day_0", R.layout.item_women_day);
      sKeys.put("layout/layout_sport_bottom_0", R.layout.layout_sport_bottom);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
      sKeys.put("layout/title_layout_e3_0", R.layout.title_layout_e3);
      // Last of the 179 entries, matching the 179 puts in INTERNAL_LAYOUT_ID_LOOKUP and the 179
      // cases across the four helpers. Adding a layout means adding it in all three places.
      sKeys.put("layout/title_second_layout_0", R.layout.title_second_layout);
    }
  }
}
