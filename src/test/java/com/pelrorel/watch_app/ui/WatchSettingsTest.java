/*
 * Drives the app's watch settings screens under Robolectric against the FakeWatch returned by
 * WatchLink.connect() and a CloudServer started once for the class. Most tests open a screen and
 * act on it through clicks, dialog pickers and injected activity results. They wait with
 * WatchLink.await until the watch holds the new setting, check it with the matching parser, then
 * close the screen and open a fresh one to see the value read back. The two open helpers decide
 * when a screen counts as ready: either a SharedUtils cache key turning non-empty, or a fixed
 * idle. State carried between tests lives in those SharedUtils caches, which the helpers and some
 * tests empty or restore before relying on them.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.PhoneContacts;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.contrarywind.view.WheelView;

import allatec.EastapexS8800C8801.ud8801_auto_check_hr;
import allatec.EastapexS8800C8801.ud8801_app_sw;
import allatec.EastapexS8800C8801.ud8801_auto_check_Sedentariness;
import allatec.EastapexS8800C8801.ud8801_home_page;
import allatec.EastapexS8800C8801.ud8801_hr;
import allatec.EastapexS8800C8801.ud8801_language;
import allatec.EastapexS8800C8801.ud8801_monitor_reminder;
import allatec.EastapexS8800C8801.ud8801_not_disturb;
import allatec.EastapexS8800C8801.ud8801_reminder;
import allatec.EastapexS8800C8804.ud8801_pwd;
import allatec.EastapexS8800C8804.ud8801_sos;
import allatec.EastapexS8800C8804.ud8801_stress_monitor;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** Watch settings screens of the Device tab: change on the screen, the watch holds it, the reopened screen reads it back. */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsTest {
    /**
     * Shared by all tests in the class; the weather tests register cities in its state before the
     * screen asks for a forecast.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void cloud() throws Exception {
        // Started with 0 as the port argument, so the address in use is read back from baseUrl()
        // rather than assumed.
        cloud = CloudServer.start(0);
        // Set once, before any test method runs, so every screen the tests open sees the same
        // property value.
        System.setProperty("watch.server", cloud.baseUrl());
    }

    /** Opens the screen and waits until it has cached the watch's answer to its query under this key. */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String answerKey) throws InterruptedException {
        // Emptied first so a value cached by an earlier test or screen can't satisfy the wait
        // below before this screen's own query has been answered.
        SharedUtils.cacheString(answerKey, "");
        // setup() takes the activity through create, start and resume; nothing else in this helper
        // prompts the screen to query the watch.
        ActivityController<T> c = Robolectric.buildActivity(screen).setup();
        WatchLink.await("the watch's answer", 5000, () -> !TextUtils.isEmpty(SharedUtils.getString(answerKey)));
        // The short idle after the answer lets the screen finish applying the cached answer to its
        // views before the caller reads them.
        WatchLink.idle(200);
        return c;
    }

    /**
     * For screens with no cache key to watch: readiness is taken on a fixed 1500 ms idle, so tests
     * using it often wait again on a screen-specific sign such as a listener or a visible view.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen) throws InterruptedException {
        ActivityController<T> c = Robolectric.buildActivity(screen).setup();
        WatchLink.idle(1500);
        return c;
    }

    @Test
    public void heartRateMonitoringSwitchedOnIsHeldByTheWatchAndReadBack() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<HeartRateActivity> screen = open(HeartRateActivity.class, "heart_monitor_interval");
        CompoundButton rateSwitch = screen.get().findViewById(R.id.rate_switch);
        // The switch must be enabled before it is clicked, or the click below would not reach its
        // listener.
        assertTrue(rateSwitch.isEnabled());
        rateSwitch.performClick();
        // Waiting only for the setting to appear, then asserting 10, checks that switching on
        // sends an interval of 10 without the user picking one.
        WatchLink.await("the interval on the watch", 5000, () -> watch.setting(17) != null);
        assertEquals(10, watch.setting(17, ud8801_auto_check_hr.parser()).getInterval());
        // Closing the first screen fully makes the next open() build a new instance whose views
        // can only come from the watch's answer.
        screen.pause().stop().destroy();

        HeartRateActivity again = open(HeartRateActivity.class, "heart_monitor_interval").get();
        assertTrue(((CompoundButton) again.findViewById(R.id.rate_switch)).isChecked());
        // The interval is shown as the number, a space and the localised minute word, so 10 reads
        // as "10 " followed by that word.
        assertEquals("10 " + again.getString(com.common.lib.R.string.min),
                ((TextView) again.findViewById(R.id.freq_value)).getText().toString());
    }

    private static void pickLimit(Activity screen, int row, int value) throws InterruptedException {
        screen.findViewById(row).performClick();
        com.pelrorel.watch_app.dailog.HeartLimitDialog picker = (com.pelrorel.watch_app.dailog.HeartLimitDialog) ShadowDialog.getLatestDialog();
        // setIndex takes the limit value itself, not a wheel position: 150 here is read back as
        // 150 by getMaxHr.
        picker.setIndex(value);
        picker.findViewById(R.id.submit).performClick();
        // No wait on the watch here; the 500 ms idle only lets the send or the refusal run, and
        // callers check the outcome themselves.
        WatchLink.idle(500);
    }

    @Test
    public void heartRateLimitsAreHeldByTheWatchAndAMinimumNotBelowTheMaximumIsRefused() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<HeartRateActivity> screen = open(HeartRateActivity.class, "alert_heart");
        // The maximum row has to be visible before the limits can be set through it.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.alert_max).getVisibility());
        pickLimit(screen.get(), R.id.rateValue, 150);
        WatchLink.await("the maximum on the watch", 5000, () -> watch.setting(26) != null);
        assertEquals(150, watch.setting(26, ud8801_hr.parser()).getMaxHr());

        // 160 is above the held maximum of 150, so the screen refuses it with its limit hint toast
        // instead of sending anything.
        pickLimit(screen.get(), R.id.lowValue, 160);
        assertEquals(screen.get().getString(com.common.lib.R.string.HeartRateLimitHint), WatchLink.lastToast());
        pickLimit(screen.get(), R.id.lowValue, 60);
        // 60 is below 150 and is sent; the check after the wait shows that sending the minimum
        // keeps the maximum set earlier in the same message.
        WatchLink.await("the minimum on the watch", 5000, () -> watch.setting(26, ud8801_hr.parser()).getMinHr() == 60);
        assertEquals(150, watch.setting(26, ud8801_hr.parser()).getMaxHr());
        screen.pause().stop().destroy();

        HeartRateActivity again = open(HeartRateActivity.class, "alert_heart").get();
        // The reopened screen shows both limits as bare numbers, without a unit.
        assertEquals("150", ((TextView) again.findViewById(R.id.rateValue)).getText().toString());
        assertEquals("60", ((TextView) again.findViewById(R.id.lowValue)).getText().toString());
    }

    @Test
    public void doNotDisturbPeriodAndSwitchAreHeldByTheWatchAndReadBack() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<DisturbActivity> screen = open(DisturbActivity.class, "disturb_info");
        screen.get().findViewById(R.id.startTime).performClick();
        // The start time row opens a dialog holding a WheelView; item 22 of that wheel is hour 22,
        // as the begin hour and the "22:00" read back below show.
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.select_year);
        ((WheelView) picker).setCurrentItem(22);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // The period is sent on submit, before the switch is touched.
        WatchLink.await("the period on the watch", 5000, () -> watch.setting(13) != null);
        ((CompoundButton) screen.get().findViewById(R.id.disturb_switch)).performClick();
        // The switch is sent in the same message: waiting for sw 1 and then finding begin hour 22
        // shows the switch send carries the period chosen before it.
        WatchLink.await("the switch on the watch", 5000, () -> watch.setting(13, ud8801_not_disturb.parser()).getSw() == 1);
        assertEquals(22, watch.setting(13, ud8801_not_disturb.parser()).getBeginHour());
        screen.pause().stop().destroy();

        DisturbActivity again = open(DisturbActivity.class, "disturb_info").get();
        assertTrue(((CompoundButton) again.findViewById(R.id.disturb_switch)).isChecked());
        // Only the hour was chosen, so the minutes read back as 00.
        assertEquals("22:00", ((TextView) again.findViewById(R.id.startTime)).getText().toString());
    }

    @Test
    public void aDoNotDisturbChangeTheWatchRefusesIsReportedAndNotCached() throws Exception {
        FakeWatch watch = WatchLink.connect();
        // The refusal is in place before the screen opens, yet open() still gets its cached
        // answer, so refusal applies to changes sent to this key, not to the screen's query.
        watch.refused.add(13);
        ActivityController<DisturbActivity> screen = open(DisturbActivity.class, "disturb_info");
        // The cache as filled from the watch's answer, kept to compare after the refused change.
        String cached = SharedUtils.getString("disturb_info");
        ((CompoundButton) screen.get().findViewById(R.id.disturb_switch)).performClick();
        // Waits for the screen's failure toast rather than a fixed delay.
        WatchLink.await("the refusal", 5000, () -> screen.get().getString(com.common.lib.R.string.ChangeFail).equals(WatchLink.lastToast()));
        // A refused change leaves both the cached settings and the watch's stored value as they
        // were.
        assertEquals(cached, SharedUtils.getString("disturb_info"));
        assertNull(watch.setting(13));
    }

    @Test
    public void watchPasswordOfSixDigitsIsSetOnTheWatchAndShorterOnesAreRefused() throws Exception {
        FakeWatch watch = WatchLink.connect();
        DevicePassActivity pass = open(DevicePassActivity.class).get();
        // open(screen) only idles, so the test treats set_pass having a click listener as the sign
        // the screen has handled the watch's answer; clicking earlier could do nothing.
        WatchLink.await("the watch's answer", 5000, () -> pass.findViewById(R.id.set_pass).hasOnClickListeners());
        pass.findViewById(R.id.set_pass).performClick();
        // Robolectric records started activities instead of launching them, so the next screen is
        // built here from the recorded intent.
        Intent next = shadowOf(pass).getNextStartedActivity();
        assertEquals(SetDevicePassActivity.class.getName(), next.getComponent().getClassName());
        SetDevicePassActivity set = Robolectric.buildActivity(SetDevicePassActivity.class, next).setup().get();
        EditText field = set.findViewById(R.id.device_pass);
        // Five digits: refused with the hint toast and never sent, as the assertNull after the
        // idle shows.
        field.setText("12345");
        set.findViewById(R.id.sub).performClick();
        WatchLink.idle(1200);
        assertEquals(set.getString(com.common.lib.R.string.device_pass_hint), WatchLink.lastToast());
        assertNull(watch.setting(65));
        // Six digits passes and is held by the watch as the same text.
        field.setText("246810");
        set.findViewById(R.id.sub).performClick();
        WatchLink.await("the password on the watch", 5000, () -> watch.setting(65) != null);
        assertEquals("246810", watch.setting(65, ud8801_pwd.parser()).getPwd());

        DevicePassActivity again = open(DevicePassActivity.class).get();
        // The reopened screen is waited on until pass_info shows, and the switch beside it must
        // then read on.
        WatchLink.await("the watch's answer", 5000, () -> again.findViewById(R.id.pass_info).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.pass_info).getVisibility());
        assertTrue(((CompoundButton) again.findViewById(R.id.on_off)).isChecked());
    }

    @Test
    public void stressDetectionSwitchedOnIsHeldByTheWatchAndReadBack() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<PressureDetectionActivity> screen = open(PressureDetectionActivity.class, "stress_info");
        CompoundButton sw = screen.get().findViewById(R.id.press_switch);
        // The switch is marked pressed before the click, as a finger would leave it; the next test
        // also releases it after each click.
        sw.setPressed(true);
        sw.performClick();
        WatchLink.await("stress detection on the watch", 5000, () -> watch.setting(51) != null);
        // Turning stress detection on sends switch 1 together with an interval of 60 the user
        // never chose.
        assertEquals(1, watch.setting(51, ud8801_stress_monitor.parser()).getSw());
        assertEquals(60, watch.setting(51, ud8801_stress_monitor.parser()).getInterval());
        screen.pause().stop().destroy();

        PressureDetectionActivity again = open(PressureDetectionActivity.class, "stress_info").get();
        assertTrue(((CompoundButton) again.findViewById(R.id.press_switch)).isChecked());
    }

    @Test
    public void aStressSwitchOffTheWatchRefusesSpringsBackAndALaterIntervalKeepsItOn() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<PressureDetectionActivity> screen = open(PressureDetectionActivity.class, "stress_info");
        CompoundButton sw = screen.get().findViewById(R.id.press_switch);
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
        WatchLink.await("stress detection on the watch", 5000, () -> watch.setting(51) != null);
        // Refusal starts only after the first send is held, so only the switch-off below is
        // refused.
        watch.refused.add(51);
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
        // The click turns the switch off; after the refusal the screen puts it back on, and
        // waiting on isChecked catches that reversal.
        WatchLink.await("the switch back on", 5000, sw::isChecked);
        // Refusal lifted so the interval change below is accepted.
        watch.refused.remove(51);
        // In the minutes dialog, wheel item 0 is an interval of 30, as the wait below expects.
        screen.get().findViewById(R.id.tv_minutes).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.select_year)).setCurrentItem(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        WatchLink.await("the new interval on the watch", 5000, () -> watch.setting(51, ud8801_stress_monitor.parser()).getInterval() == 30);
        // The switch still reading 1 shows the interval send carries the reverted on state, not
        // the refused off.
        assertEquals(1, watch.setting(51, ud8801_stress_monitor.parser()).getSw());
        screen.pause().stop().destroy();
    }

    @Test
    public void sedentaryReminderIsHeldByTheWatchReadBackAndAStartAfterTheEndIsRefused() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<SedentaryActivity> screen = open(SedentaryActivity.class, "sit_info");
        ((CompoundButton) screen.get().findViewById(R.id.sit_switch)).performClick();
        // One click turns the reminder on; the interval 30 in the held message is what the screen
        // sends by default.
        WatchLink.await("the reminder on the watch", 5000, () -> watch.setting(18) != null);
        ud8801_auto_check_Sedentariness held = watch.setting(18, ud8801_auto_check_Sedentariness.parser());
        assertEquals(30, held.getInterval());

        screen.get().findViewById(R.id.start_time).performClick(); // the watch's end time is 00:00
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.select_year)).setCurrentItem(22);
        // Wheel item 22 picks a 22:00 start, later than the 00:00 end, so submit is refused.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Asserted with no wait: the time check runs on submit, before anything could reach the
        // watch.
        assertEquals(screen.get().getString(com.common.lib.R.string.TimeHint), WatchLink.lastToast());
        WatchLink.idle(500);
        // Comparing the whole parsed message to the one held before shows nothing new was stored
        // during the idle.
        assertEquals(held, watch.setting(18, ud8801_auto_check_Sedentariness.parser()));
        screen.pause().stop().destroy();

        SedentaryActivity again = open(SedentaryActivity.class, "sit_info").get();
        assertTrue(((CompoundButton) again.findViewById(R.id.sit_switch)).isChecked());
    }

    @Test
    public void anAlarmAddedOnTheScreenIsHeldByTheWatchListedChangedAndDeleted() throws Exception {
        FakeWatch watch = WatchLink.connect();
        AlarmActivity list = open(AlarmActivity.class).get();
        list.findViewById(R.id.add_event).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAlarmActivity.class.getName(), add.getComponent().getClassName());
        AddAlarmActivity adding = Robolectric.buildActivity(AddAlarmActivity.class, add).setup().get();
        // The add screen's preset time, read as displayed so it can be matched against the hour
        // and minute the watch holds.
        String time = ((TextView) adding.findViewById(R.id.alarm_time)).getText().toString();
        adding.findViewById(R.id.submit).performClick();
        WatchLink.await("the alarm on the watch", 5000, () -> watch.reminders().size() == 1);
        ud8801_reminder.index alarm = watch.reminders().get(0);
        // Hour and minute are zero-padded to two digits, so 7 and 5 give "07:05", the form the
        // screen shows.
        assertEquals(time, String.format("%02d:%02d", alarm.getHour(), alarm.getMinute()));
        assertEquals(1, alarm.getSw());
        WatchLink.idle(500);
        // Saving also finishes the add screen.
        assertTrue(adding.isFinishing());

        AlarmActivity again = open(AlarmActivity.class).get();
        RecyclerView rows = again.findViewById(R.id.event_list);
        // Waits for the list to load the watch's alarm before laying it out.
        WatchLink.await("the alarm listed", 5000, () -> rows.getAdapter().getItemCount() == 1);
        // Robolectric does not lay the list out by itself here, so it is measured and laid out by
        // hand at 1080 by 1920; findViewHolderForAdapterPosition returns null for rows without a
        // holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        WatchLink.idle(1200);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((android.view.ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content)).getChildAt(0).performClick();
        // Clicking the first child of the row's swipe content area starts the change screen.
        Intent change = shadowOf(again).getNextStartedActivity();
        assertEquals(ChangeAlarmActivity.class.getName(), change.getComponent().getClassName());
        ChangeAlarmActivity changing = Robolectric.buildActivity(ChangeAlarmActivity.class, change).setup().get();
        ((CompoundButton) changing.findViewById(R.id.alarm_switch)).performClick();
        // Turning the alarm off is only sent on submit, after the idle.
        WatchLink.idle(1200);
        changing.findViewById(R.id.submit).performClick();
        WatchLink.await("the changed alarm on the watch", 5000, () -> watch.reminders().get(0).getSw() == 0);
        // The count staying at one shows a change replaces the alarm rather than adding another.
        assertEquals(1, watch.reminders().size());

        // Laid out again so the row's holder is bound to the list as it stands after the change.
        rows.layout(0, 0, 1080, 1920);
        row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((android.view.ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0).performClick();
        // The first child of the right swipe menu deletes; the two waits check the watch and the
        // list each end up empty.
        WatchLink.await("the alarm deleted on the watch", 5000, () -> watch.reminders().isEmpty());
        WatchLink.await("the alarm unlisted", 5000, () -> rows.getAdapter().getItemCount() == 0);
    }

    /**
     * Waits for an adapter with at least one row, then lays the list out 20000 pixels tall so
     * every row of a long list gets a view holder at once.
     */
    private static RecyclerView laidOut(Activity screen, int id) throws InterruptedException {
        RecyclerView rows = screen.findViewById(id);
        WatchLink.await("the list", 5000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows;
    }

    @Test
    public void watchLanguageChosenFromTheListIsHeldByTheWatchAndShownChosen() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<LanguageActivity> screen = open(LanguageActivity.class);
        RecyclerView rows = laidOut(screen.get(), R.id.languageList);
        // Clicks the row at position 2, the third row.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The test expects rows in ascending order of the watch's language values, so row 2 stands
        // for the third smallest value the watch offers.
        int chosen = watch.languages.stream().sorted().skip(2).findFirst().get();
        // The null check comes first so the parser is never handed a missing setting.
        WatchLink.await("the language on the watch", 5000,
                () -> watch.setting(10) != null && watch.setting(10, ud8801_language.parser()).getETypeValue() == chosen);
        screen.pause().stop().destroy();

        RecyclerView again = laidOut(open(LanguageActivity.class).get(), R.id.languageList);
        for (int i = 0; i < again.getAdapter().getItemCount(); i++) {
            android.widget.ImageView mark = again.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.selectImage);
            // Exactly one row, the chosen one, has its selection mark drawn; every other row's
            // ImageView must be empty.
            assertEquals("row " + i, i == 2, mark.getDrawable() != null);
        }
    }

    @Test
    public void sosContactPickedFromTheContactsIsHeldByTheWatchAndNothingIsSentWithoutOne() throws Exception {
        // PhoneContacts answers for the contacts authority, so the screen's contact queries read
        // its rows; id 7 below is one of them.
        Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        // READ_CONTACTS granted up front so the screen does not stop to ask.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_CONTACTS);
        FakeWatch watch = WatchLink.connect();
        ActivityController<SosContactActivity> screen = open(SosContactActivity.class);
        SosContactActivity sos = screen.get();
        // Submitting before any contact is chosen shows a toast and sends nothing.
        sos.findViewById(R.id.submit).performClick();
        assertEquals(sos.getString(com.common.lib.R.string.Add_a_Contact), WatchLink.lastToast());

        sos.findViewById(R.id.edit).performClick();
        // The pick comes back through receiveResult with a contacts URI ending in the row id, as a
        // contact picker returns it.
        Intent pick = shadowOf(sos).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(sos).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, "7")));
        // Picking a contact alone sends nothing; only submit does.
        assertNull(watch.setting(58));
        sos.findViewById(R.id.submit).performClick();
        WatchLink.await("the SOS contact on the watch", 5000, () -> watch.setting(58) != null);
        assertEquals("+442079460018", watch.setting(58, ud8801_sos.parser()).getNum());
        assertEquals(PhoneContacts.NAME, watch.setting(58, ud8801_sos.parser()).getName());
        screen.pause().stop().destroy();

        SosContactActivity again = open(SosContactActivity.class).get();
        assertEquals("+442079460018", ((TextView) again.findViewById(R.id.contact_num)).getText().toString());
    }

    @Test
    public void drinkReminderIsHeldByTheWatchReadBackAndAStartAfterTheEndIsRefused() throws Exception {
        FakeWatch watch = WatchLink.connect();
        // The watch's key for this reminder is built as 45 000 plus the drink type's enum number
        // rather than being a fixed key.
        int drink = 45_000 + ud8801_monitor_reminder.reminder_type.drink_VALUE;
        ActivityController<DrinkReminderActivity> screen = open(DrinkReminderActivity.class, "drink_reminder");
        CompoundButton sw = screen.get().findViewById(R.id.alarm_switch);
        assertTrue(sw.isEnabled());
        sw.performClick();
        WatchLink.await("the reminder on the watch", 5000, () -> watch.setting(drink) != null);
        // Parsed from the raw bytes with parseFrom so the whole message can be compared after the
        // refused change.
        ud8801_monitor_reminder held = ud8801_monitor_reminder.parseFrom(watch.setting(drink));
        assertEquals(1, held.getSw());

        // An idle lets the first send settle before the start time row is used.
        WatchLink.idle(1200);
        screen.get().findViewById(R.id.start_time_set).performClick(); // the watch's end time is 00:00
        com.pelrorel.watch_app.dailog.AlarmDialog picker = (com.pelrorel.watch_app.dailog.AlarmDialog) ShadowDialog.getLatestDialog();
        // setIndex(23, 30) picks 23:30, later than the 00:00 end, so the screen refuses it with
        // the start time hint.
        picker.setIndex(23, 30);
        picker.findViewById(R.id.submit).performClick();
        assertEquals(screen.get().getString(com.common.lib.R.string.StartTimeHint), WatchLink.lastToast());
        WatchLink.idle(500);
        // The held message is unchanged, field for field.
        assertEquals(held, ud8801_monitor_reminder.parseFrom(watch.setting(drink)));
        screen.pause().stop().destroy();

        DrinkReminderActivity again = open(DrinkReminderActivity.class, "drink_reminder").get();
        assertTrue(((CompoundButton) again.findViewById(R.id.alarm_switch)).isChecked());
    }

    @Test
    public void watchMenuPageDraggedIntoTheShownPartIsHeldByTheWatchAndReadBack() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<MenuSetActivity> screen = open(MenuSetActivity.class);
        RecyclerView rows = laidOut(screen.get(), R.id.show_menu_list);
        // Finds the first row after position 0 whose view type differs from row 0's; with rows 0
        // to 3 alike, moved becomes 4. The loop has no bound, so the list must contain such a row.
        // The loop below then swaps it upward one step at a time: for 4 the moves are 4 to 3, 3 to
        // 2, 2 to 1 and 1 to 0.
        int moved = 1;
        while (rows.getAdapter().getItemViewType(moved) == rows.getAdapter().getItemViewType(0)) moved++; // first hidden page
        // The page's name, kept to look for at the top of the reopened list.
        String page = ((TextView) rows.findViewHolderForAdapterPosition(moved).itemView.findViewById(R.id.menu_name)).getText().toString();
        // what the drag helper calls while the row is dragged to the top
        for (int to = moved - 1; to >= 0; to--) {
            ((com.pelrorel.watch_app.adapter.MenuSetAdapter) rows.getAdapter()).onItemMove(
                    rows.findViewHolderForAdapterPosition(to + 1), rows.findViewHolderForAdapterPosition(to));
            // Laid out again after each move so the holders fetched for the next step match the
            // new order.
            rows.layout(0, 0, 1080, 20000);
        }
        WatchLink.idle(1200);
        // Only the submit button sends the new order to the watch.
        screen.get().findViewById(R.id.submit_button).performClick();
        WatchLink.await("the menu on the watch", 5000, () -> watch.setting(31) != null);
        // With one page dragged into the shown part, getSPageCount reads 1.
        assertEquals(1, watch.setting(31, ud8801_home_page.parser()).getSPageCount());
        screen.pause().stop().destroy();

        RecyclerView again = laidOut(open(MenuSetActivity.class).get(), R.id.show_menu_list);
        // The dragged page comes first in the reopened list, read back from the watch.
        assertEquals(page, ((TextView) again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_name)).getText().toString());
    }

    @Test
    public void aCustomEventNeedsANameAndOnceNamedIsHeldByTheWatchAndListed() throws Exception {
        FakeWatch watch = WatchLink.connect();
        EventActivity list = open(EventActivity.class).get();
        list.findViewById(R.id.add_event).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddEventActivity.class.getName(), add.getComponent().getClassName());
        AddEventActivity adding = Robolectric.buildActivity(AddEventActivity.class, add).setup().get();
        adding.findViewById(R.id.type_name).performClick();
        // The type row opens a dialog; choosing its custom entry makes the event need a name.
        ShadowDialog.getLatestDialog().findViewById(R.id.type_custom).performClick();
        adding.findViewById(R.id.submit).performClick();
        // Submitting a custom event without a name shows the required-data toast, and the idle
        // then gives any send time to show up.
        assertEquals(adding.getString(com.common.lib.R.string.Required_data), WatchLink.lastToast());
        WatchLink.idle(500);
        assertTrue(watch.reminders().isEmpty());

        adding.findViewById(R.id.event_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.user_nick)).setText("Dentist");
        // The name goes in through a dialog's user_nick field; the idle after its submit lets the
        // add screen take the name before saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        WatchLink.idle(1200);
        adding.findViewById(R.id.submit).performClick();
        WatchLink.await("the event on the watch", 5000, () -> watch.reminders().size() == 1);
        // The custom name is held by the watch as the reminder's content.
        assertEquals("Dentist", watch.reminders().get(0).getContent());

        RecyclerView rows = laidOut(open(EventActivity.class).get(), R.id.event_list);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aCustomEventChangedToAFixedTypeIsHeldByTheWatchWithoutItsFormerName() throws Exception {
        FakeWatch watch = WatchLink.connect();
        // Built straight from the class with no intent, skipping the list screen.
        AddEventActivity adding = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        adding.findViewById(R.id.type_name).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.type_custom).performClick();
        adding.findViewById(R.id.event_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.user_nick)).setText("Dentist");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        WatchLink.idle(1200);
        adding.findViewById(R.id.submit).performClick();
        WatchLink.await("the event on the watch", 5000, () -> watch.reminders().size() == 1);

        EventActivity list = open(EventActivity.class).get();
        RecyclerView rows = laidOut(list, R.id.event_list);
        WatchLink.idle(1200);
        ((android.view.ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content)).getChildAt(0).performClick();
        // Clicking the row's swipe content opens the change screen for that event.
        Intent change = shadowOf(list).getNextStartedActivity();
        assertEquals(ChangeEventActivity.class.getName(), change.getComponent().getClassName());
        ChangeEventActivity changing = Robolectric.buildActivity(ChangeEventActivity.class, change).setup().get();
        changing.findViewById(R.id.type_name).performClick();
        // Switching to the fixed sleep type, then idling before submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.type_sleep).performClick();
        WatchLink.idle(1200);
        changing.findViewById(R.id.submit).performClick();
        WatchLink.await("the changed event on the watch", 5000, () -> watch.reminders().get(0).getEType() == ud8801_reminder.type.sleep);
        // After the change to a fixed type the held content is the empty string, so "Dentist" is
        // dropped rather than kept.
        assertEquals("", watch.reminders().get(0).getContent());
    }

    @Test
    public void anAppsNotificationSwitchedOffIsHeldByTheWatchAndReadBack() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<NotifySwitchActivity> screen = open(NotifySwitchActivity.class);
        RecyclerView rows = laidOut(screen.get(), R.id.list_layout);
        // The first row's switch is fetched before the watch's switches arrive; the same view is
        // checked once app_push is filled.
        CompoundButton first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_switch);
        // The app_push cache filling is taken as the sign the watch's switches have been read.
        WatchLink.await("the watch's switches", 5000, () -> !TextUtils.isEmpty(SharedUtils.getString("app_push")));
        assertTrue(first.isChecked());
        first.performClick();
        WatchLink.await("the switch on the watch", 5000, () -> watch.setting(34) != null);
        // Exactly one app is switched off, the one clicked; all others in the message stay on.
        assertEquals(1, watch.setting(34, ud8801_app_sw.parser()).getSAppSwList().stream().filter(a -> a.getSw() == 0).count());
        screen.pause().stop().destroy();

        // Emptied so the wait after reopening needs a fresh answer from the watch, as open(screen,
        // key) does with its key.
        SharedUtils.cacheString("app_push", "");
        RecyclerView again = laidOut(open(NotifySwitchActivity.class).get(), R.id.list_layout);
        WatchLink.await("the watch's switches", 5000, () -> !TextUtils.isEmpty(SharedUtils.getString("app_push")));
        WatchLink.idle(500);
        // Laid out again after the answer so the first row's holder is bound with the watch's
        // switches.
        again.layout(0, 0, 1080, 20000);
        assertTrue(!((CompoundButton) again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_switch)).isChecked());
    }

    @Test
    public void twoPhoneContactsPickedForTheWatchAreHeldByItAndListedAgain() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        FakeWatch watch = WatchLink.connect();
        BookListActivity book = open(BookListActivity.class).get();
        // Ids 7 and 8 are the provider rows whose names the watch must end up holding, as the set
        // below requires.
        for (String id : new String[]{"7", "8"}) {
            book.findViewById(R.id.title_menu).performClick();
            Intent pick = shadowOf(book).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(book).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, id)));
            WatchLink.idle(400); // past the screen's 300 ms double-tap guard
        }
        RecyclerView rows = laidOut(book, R.id.contact_list);
        // Both picks are listed before anything is sent.
        assertEquals(2, rows.getAdapter().getItemCount());
        book.findViewById(R.id.submit).performClick();
        WatchLink.await("the contacts on the watch", 5000, () -> watch.contacts().size() == 2);
        // Names compared as a set, so the order the watch holds them in does not matter.
        assertEquals(java.util.Set.of(PhoneContacts.NAME, PhoneContacts.SECOND_NAME),
                watch.contacts().stream().map(c -> c.getName()).collect(java.util.stream.Collectors.toSet()));

        BookListActivity reopened = open(BookListActivity.class).get();
        RecyclerView again = laidOut(reopened, R.id.contact_list);
        assertEquals(2, again.getAdapter().getItemCount());
        reopened.findViewById(R.id.submit).performClick(); // synced again: the watch's book is the list, not added to it
        WatchLink.idle(1500);
        // The count stays at 2 after the second sync.
        assertEquals(2, watch.contacts().size());
    }

    @Test
    public void contactsLastSyncedToAnE03WatchAreListedWhenTheBookIsOpenedAgain() throws Exception {
        // No watch is connected here; the screen only has the cached data to list from.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // Saved so the finally block can restore it for later tests.
        String watchName = SharedUtils.getString("watch_name");
        java.util.List<com.pelrorel.taihe_bluetooth.model.EABleContact> synced = new java.util.ArrayList<>();
        for (String[] c : new String[][]{{"Ann", "5550101"}, {"Bob", "5550102"}}) {
            com.pelrorel.taihe_bluetooth.model.EABleContact contact = new com.pelrorel.taihe_bluetooth.model.EABleContact();
            contact.setContactName(c[0]);
            contact.setContactNum(c[1]);
            synced.add(contact);
        }
        try {
            // The test relies on a watch name carrying E03 to lead the book screen to list the
            // cached sync.
            SharedUtils.cacheString("watch_name", "APEX E03 1A2B");
            SharedUtils.cacheString("e03_contact", new com.google.gson.Gson().toJson(synced)); // as the screen keeps an E03 sync
            RecyclerView rows = laidOut(open(BookListActivity.class).get(), R.id.contact_list);
            assertEquals(2, rows.getAdapter().getItemCount());
        } finally {
            SharedUtils.cacheString("watch_name", watchName);
            SharedUtils.clearPointData("e03_contact");
        }
    }

    /** Opens the vibration screen as the Device tab does: with the watch's combined settings it has just read. */
    private static VibrateModeActivity openVibration() throws InterruptedException {
        // A one-element array lets the observer lambda store the answer, since a lambda can only
        // capture effectively final locals.
        com.common.lib.base.been.UiOrderInfo[] read = new com.common.lib.base.been.UiOrderInfo[1];
        com.jeremyliao.liveeventbus.LiveEventBus.get("get_watch_status_info", com.common.lib.base.been.UiOrderInfo.class)
                .observeForever(o -> read[0] = o);
        // The observer is registered above before this request, so the answer arriving on the bus
        // is caught.
        UiSendDeviceOrder.getDeviceAllStatusInfo();
        WatchLink.await("the watch's settings", 5000, () -> read[0] != null);
        // The answer's mess is parsed with fastjson into Combination and written back out with
        // Gson as the data extra, with vId 0.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VibrateModeActivity.class)
                .putExtra("vId", 0).putExtra("data", new com.google.gson.Gson().toJson(
                        com.alibaba.fastjson.JSONObject.parseObject(read[0].mess, com.pelrorel.watch_app.been.Combination.class)));
        // Built from this intent, the screen reads the settings from its extras rather than asking
        // the watch.
        VibrateModeActivity screen = Robolectric.buildActivity(VibrateModeActivity.class, intent).setup().get();
        WatchLink.idle(500);
        return screen;
    }

    @Test
    public void vibrationStrengthIsHeldByTheWatchAndReadBack() throws Exception {
        FakeWatch watch = WatchLink.connect();
        VibrateModeActivity screen = openVibration();
        // An idle before the vibration row is used, after the settings have been read.
        WatchLink.idle(1200);
        screen.findViewById(R.id.vibrateLayout).performClick();
        com.pelrorel.watch_app.dailog.VibrateDialog picker = (com.pelrorel.watch_app.dailog.VibrateDialog) ShadowDialog.getLatestDialog();
        String strong = screen.getString(com.common.lib.R.string.Strong);
        picker.showDialog(strong); // the wheel turned to Strong
        picker.findViewById(R.id.submit).performClick();
        WatchLink.await("the strength on the watch", 5000, () -> watch.setting(30) != null);
        // The Strong choice is held as intensity value 2.
        assertEquals(2, allatec.EastapexS8800C8801.ud8801_set_combination.parseFrom(watch.setting(30)).getEVibrateIntensityValue());

        // openVibration reads the watch again, so the Strong shown comes from the watch, not from
        // the earlier screen.
        assertEquals(strong, ((TextView) openVibration().findViewById(R.id.vibrateStatus)).getText().toString());
    }

    /** Opens the weather screen and answers its location permission request as the system does (granted). */
    private static WeatherActivity openWeather(android.location.Location here) throws InterruptedException {
        WeatherActivity screen = open(WeatherActivity.class).get();
        // The screen must have requested permissions during setup, or asked is null and the next
        // line fails.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every requested permission
        // is reported granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // Called directly, since no system permission dialog answers under Robolectric.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        WatchLink.idle(300);
        android.location.LocationManager lm = (android.location.LocationManager) screen.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(here); // the fix the screen asked for
        // The idle gives the screen time to take the location and fetch weather for it.
        WatchLink.idle(1000);
        return screen;
    }

    @Test
    public void weatherInFahrenheitIsSentToTheWatchWithItsPlaceAndItsUnitReadBack() throws Exception {
        // The city's coordinates match the phone's position below, so the screen can name the
        // place.
        cloud.state().addCity("Paris", 48.85, 2.35);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // READ_PHONE_STATE granted so the screen does not stop to ask for it.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        FakeWatch watch = WatchLink.connect();
        android.location.Location here = WatchLink.phoneAt(48.85, 2.35);

        WeatherActivity screen = openWeather(here);
        ((android.widget.RadioButton) screen.findViewById(R.id.fahrenheit)).performClick();
        // Counted before submit so the wait needs a new send; a weather message sent while the
        // screen opened would otherwise satisfy it.
        int before = watch.received(20).size();
        screen.findViewById(R.id.submit).performClick();
        // A longer 15000 timeout, since this path runs through the cloud server.
        WatchLink.await("the weather at the watch", 15000, () -> watch.received(20).size() > before);
        assertEquals(allatec.EastapexS8800C8801.ud8801_weather.format.fahrenheit,
                watch.setting(20, allatec.EastapexS8800C8801.ud8801_weather.parser()).getEFormat());
        // The place shown on the screen and the place sent to the watch are the same city.
        assertEquals("Paris", ((TextView) screen.findViewById(R.id.address)).getText().toString());
        assertEquals("Paris", watch.setting(20, allatec.EastapexS8800C8801.ud8801_weather.parser()).getPlace());

        WeatherActivity again = openWeather(here);
        // The reopened screen keeps Fahrenheit chosen.
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.fahrenheit)).isChecked());
    }

    @Test
    public void weatherSentFromTheScreenGivesEachDayItsLowestWind() throws Exception {
        cloud.state().addCity("Oslo", 59.91, 10.75);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        FakeWatch watch = WatchLink.connect();
        WeatherActivity screen = openWeather(WatchLink.phoneAt(59.91, 10.75));
        int before = watch.received(20).size();
        screen.findViewById(R.id.submit).performClick();
        WatchLink.await("the weather at the watch", 15000, () -> watch.received(20).size() > before);
        java.util.List<allatec.EastapexS8800C8801.ud8801_weather.day> days =
                watch.setting(20, allatec.EastapexS8800C8801.ud8801_weather.parser()).getSDayList();
        // The forecast must contain at least one day, or the loop below would check nothing.
        assertTrue(days.size() > 0);
        for (allatec.EastapexS8800C8801.ud8801_weather.day day : days) { // the feed gives day and night the same wind
            // Each day's wind is above zero, and the lowest equals the highest.
            assertTrue(day.getMinWindPower() > 0);
            assertEquals(day.getMaxWindPower(), day.getMinWindPower());
        }
    }

    @Test
    public void theWeatherScreensLocationFixLeavesTheAppsOtherQueuedWorkInPlace() throws Exception {
        cloud.state().addCity("Rome", 41.9, 12.5);
        WatchLink.connect();
        // A one-element array as a flag the posted lambda can set.
        boolean[] ran = {false};
        com.common.lib.WatchApplication.getInstance().getHandler().postDelayed(() -> ran[0] = true, 60000); // other work of the app, due later
        openWeather(WatchLink.phoneAt(41.9, 12.5));
        // Runs 60 s of main looper time, past the runnable's due time; ran stays false if opening
        // the weather screen dropped the shared handler's queued work.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertTrue(ran[0]);
    }

    @Test
    public void aHabitNeedsANameAndColourAndOnceGivenIsHeldByTheWatchAndListed() throws Exception {
        FakeWatch watch = WatchLink.connect();
        G03HabitActivity list = open(G03HabitActivity.class).get();
        RecyclerView rows = laidOut(list, R.id.event_list);
        rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView.performClick(); // the add entry
        Intent add = shadowOf(list).getNextStartedActivity();
        // The add entry starts the add habit screen.
        assertEquals(AddG03HabitActivity.class.getName(), add.getComponent().getClassName());
        AddG03HabitActivity adding = Robolectric.buildActivity(AddG03HabitActivity.class, add).setup().get();
        WatchLink.idle(1200);
        // Adding before a name and a colour are given shows the required-data toast.
        adding.findViewById(R.id.add_habit).performClick();
        assertEquals(adding.getString(com.common.lib.R.string.Required_data), WatchLink.lastToast());

        ((EditText) adding.findViewById(R.id.habit_name)).setText("Read");
        // The colour picker is measured and laid out at 300 by 300 so the touch below lands inside
        // it.
        View colours = adding.findViewById(R.id.colorPicker);
        colours.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 300, 300);
        // A down and an up at (250, 150), in the picker's right half at mid height, make one tap
        // that picks a colour.
        colours.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 250, 150, 0));
        colours.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 250, 150, 0));
        WatchLink.idle(1200);
        // Naming and picking a colour send nothing; only the add button does.
        assertTrue(watch.habits().isEmpty());
        adding.findViewById(R.id.add_habit).performClick();
        WatchLink.await("the habit on the watch", 5000, () -> watch.habits().size() == 1);
        // The habit's name is held by the watch as its content.
        assertEquals("Read", watch.habits().get(0).getContent());

        RecyclerView again = laidOut(open(G03HabitActivity.class).get(), R.id.event_list);
        WatchLink.await("the habit listed", 5000, () -> again.getAdapter().getItemCount() == 2); // the habit and the add entry
    }
}
