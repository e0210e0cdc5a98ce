/*
 * Drives the Device tab of MainActivity with a connected FakeWatch, and with a cloud server
 * started once per class whose URL goes into the watch.server property. openDeviceTab builds the
 * main screen, switches to the tab and lays out the window repeatedly until the current-watch page
 * exists. watchListOfTwo then pages to the watch list and waits for two rows. The tests tap rows,
 * dialogs and swipe menu items as a user would, then check the stored current watch, the device
 * list, the watch's settings and the screens started.
 */
package com.pelrorel.watch_app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import allatec.EastapexS8800C8801.ud8801_vibrate_intensity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.dailog.VibrateDialog;
import com.pelrorel.watch_app.ui.DisturbActivity;
import com.pelrorel.watch_app.ui.MainActivity;
import com.pelrorel.watch_app.ui.VibrateModeActivity;
import com.pelrorel.watch_app.utils.DeviceListUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** The Device tab of the main screen (current watch page and watch list) with a connected watch. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {

    @BeforeClass
    public static void cloud() throws Exception {
        // The property is set before any test builds a screen.
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    /**
     * RecyclerView rows and ViewPager2 pages are only created during layout. Every wait therefore
     * calls this on each poll, at a fixed 1080 by 1920 size.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Holds the controller from the latest openDeviceTab call, so a test can drive the activity's
     * lifecycle; each call overwrites it.
     */
    private static ActivityController<MainActivity> screen;

    private static MainActivity openDeviceTab() throws InterruptedException {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        WatchLink.idle(1000);
        ((RadioButton) main.findViewById(R.id.device)).performClick();
        View root = main.getWindow().getDecorView();
        // Polls for up to 10 s, using disturb_switch as the sign that the current-watch page has
        // been inflated.
        WatchLink.await("the current watch page", 10000, () -> {
            layOut(root);
            return main.findViewById(R.id.disturb_switch) != null;
        });
        WatchLink.idle(1200);
        return main;
    }

    /** The Device tab's watch list, laid out once it lists two watches. */
    private static RecyclerView watchListOfTwo() throws InterruptedException {
        MainActivity main = openDeviceTab();
        ((ViewPager2) main.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        View root = main.getWindow().getDecorView();
        WatchLink.await("the watch list", 5000, () -> {
            layOut(root);
            RecyclerView rows = main.findViewById(R.id.deviceRecyclerView);
            // Exactly two rows are expected: the connected watch plus the one each test stores
            // beforehand.
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2;
        });
        // One more layout after the wait makes sure the row view holders exist for
        // findViewHolderForAdapterPosition.
        layOut(root);
        return main.findViewById(R.id.deviceRecyclerView);
    }

    @Test
    public void theDeviceTabOpensTheDoNotDisturbScreen() throws Exception {
        WatchLink.connect();
        MainActivity main = openDeviceTab();
        String[] dials = {"Universe", "Classic", "Mountain"}; // the system dial pictures' captions
        int[] captions = {R.id.dial_text_1, R.id.dial_text_2, R.id.dial_text_3};
        // The three caption views must hold the dial names in this order.
        for (int i = 0; i < 3; i++) assertEquals(dials[i], ((TextView) main.findViewById(captions[i])).getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // screens opened before
        main.findViewById(R.id.disturb_switch).performClick();
        // Robolectric does not start activities from intents, so the test builds DisturbActivity
        // itself from the intent it captured.
        assertNotNull(Robolectric.buildActivity(DisturbActivity.class, started(DisturbActivity.class)).setup().get());
    }

    /** The next screen of the given class that the app starts. */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand back the matching intent, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        WatchLink.await(screen.getSimpleName(), 5000, () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other screens are consumed and dropped while polling, so only an intent
            // whose component class name matches is kept.
            if (i != null && i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void theVibrationStrengthPickedFromTheDeviceTabIsTheOneTheWatchHolds() throws Exception {
        FakeWatch watch = WatchLink.connect(); // it reports the separate strength setting (8801 id 53)
        MainActivity main = openDeviceTab();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // screens opened before
        main.findViewById(R.id.mode_layout).performClick();
        VibrateModeActivity screen = Robolectric.buildActivity(VibrateModeActivity.class, started(VibrateModeActivity.class)).setup().get();
        // picks and held are parallel arrays: picking Strong must leave strong on the watch, and
        // picking Weak must leave light.
        int[] picks = {com.common.lib.R.string.Strong, com.common.lib.R.string.Weak};
        ud8801_vibrate_intensity.intensity[] held = {ud8801_vibrate_intensity.intensity.strong, ud8801_vibrate_intensity.intensity.light};
        for (int k = 0; k < picks.length; k++) {
            WatchLink.idle(1000);
            screen.findViewById(R.id.vibrateLayout).performClick();
            VibrateDialog picker = (VibrateDialog) ShadowDialog.getLatestDialog();
            picker.showDialog(screen.getString(picks[k])); // the wheel turned to it
            picker.findViewById(R.id.submit).performClick();
            // Copies held[k] into a final local so the wait lambda can read it.
            ud8801_vibrate_intensity.intensity want = held[k];
            // The check reads setting 53 from the watch itself, waiting until it is present and
            // parses to the wanted intensity, so it does not rely on what the screen shows.
            WatchLink.await("the strength on the watch", 5000, () -> watch.setting(53) != null
                    && watch.setting(53, ud8801_vibrate_intensity.parser()).getEVibrateIntensity() == want);
            String done = screen.getString(com.common.lib.R.string.ChangeSucc);
            // The confirmation toast must also appear. Resetting afterwards stops the next round's
            // check from passing on this round's toast.
            WatchLink.await("the watch's answer", 5000, () -> done.equals(MeSession.toastText()));
            ShadowToast.reset();
        }
    }

    @Test
    public void aWatchSwitchedToInTheWatchListBecomesTheStoredWatch() throws Exception {
        WatchLink.connect();
        // A second watch with its own name, address and serial number. It is given the connected
        // watch's user so it belongs in that user's list.
        FakeWatch other = new FakeWatch("Watch-8800 B", "C4:7A:10:88:00:02", 0x0000_1234_5678_9abdL);
        other.setUserId(WatchLink.USER);
        other.putInRange(RuntimeEnvironment.getApplication());
        // Storing it in the device list makes it the second row of the watch list.
        DeviceListUtils.saveDeviceList(other.name, other.serialNumber(), other.address, WatchLink.USER, "", 0, "", 0);
        RecyclerView rows = watchListOfTwo();
        // Position 1 is taken to be the other watch, with the connected current one in row 0.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deviceSwitch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Waits up to 30 s until both the fake watch and the app report a connection.
        WatchLink.await("the other watch connected", 30000, () -> other.isConnected() && UIDataProvider.getConnectState());
        WatchLink.idle(1500);
        // The switched-to address must be recorded in three places: the provider's user info, the
        // Bluetooth account info and the device list's current entry.
        assertEquals(other.address, UIDataProvider.getUserInfo().uDeviceAddress);
        assertEquals(other.address, new BlueToothInfoUtils().getBlueAccountInfo().deviceAddress);
        assertEquals(other.address, DeviceListUtils.getCurrentDevice(WatchLink.USER).deviceAddress);
    }

    @Test
    public void aStoredWatchOtherThanTheConnectedOneIsDeletedFromTheWatchList() throws Exception {
        FakeWatch watch = WatchLink.connect();
        // A watch that is only stored and never connected.
        DeviceListUtils.saveDeviceList("Other watch", "SN-OTHER", "11:22:33:44:55:66", WatchLink.USER, "", 0, "", 0);
        RecyclerView rows = watchListOfTwo(); // the Device tab stores the connected watch as the current one again
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        WatchLink.await("the watch unlisted", 5000, () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, DeviceListUtils.getCurrentUserDevice(WatchLink.USER).size());
        // Only the connected watch's entry remains.
        assertEquals(watch.address, DeviceListUtils.getCurrentUserDevice(WatchLink.USER).get(0).deviceAddress);
    }

    @Test
    public void theCurrentWatchDeletedOnceOutOfReachLeavesTheWatchListAndTheUser() throws Exception {
        FakeWatch watch = WatchLink.connect();
        DeviceListUtils.saveDeviceList("Other watch", "SN-OTHER", "11:22:33:44:55:66", WatchLink.USER, "", 0, "", 0);
        watch.outOfRange(); // a connected current watch has no delete item
        // The app must see the disconnection before the list is built, so that row 0 offers a
        // delete item.
        WatchLink.await("the watch disconnected", 10000, () -> !UIDataProvider.getConnectState());
        RecyclerView rows = watchListOfTwo();
        // Row 0 is the current watch, which is now out of range.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        WatchLink.await("the watch unlisted", 5000, () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, DeviceListUtils.getCurrentUserDevice(WatchLink.USER).size());
        // The other watch remains, and user_id still holds the user, so deleting the current watch
        // does not log the user out.
        assertEquals("11:22:33:44:55:66", DeviceListUtils.getCurrentUserDevice(WatchLink.USER).get(0).deviceAddress);
        assertEquals(WatchLink.USER, SharedUtils.getString("user_id"));
    }

    @Test
    public void aStoredWatchWithoutASerialNumberIsTheOnlyOneDeletedFromTheWatchList() throws Exception {
        FakeWatch watch = WatchLink.connect();
        // An empty serial number. Deleting this entry must remove only it, not the connected
        // watch's entry as well.
        DeviceListUtils.saveDeviceList("Other watch", "", "11:22:33:44:55:66", WatchLink.USER, "", 0, "", 0);
        RecyclerView rows = watchListOfTwo();
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        WatchLink.await("the watch unlisted", 5000, () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, DeviceListUtils.getCurrentUserDevice(WatchLink.USER).size());
        assertEquals(watch.address, DeviceListUtils.getCurrentUserDevice(WatchLink.USER).get(0).deviceAddress);
    }

    @Test
    public void leavingTheWatchListRightAfterTappingAddOpensNoScanner() throws Exception {
        WatchLink.connect();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, the BLE feature and an enabled GPS provider are all granted, so none of
        // them can be why no scanner opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = openDeviceTab();
        ((ViewPager2) main.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        // Only waits for the add button to exist on the list page.
        WatchLink.await("the watch list", 5000, () -> main.findViewById(R.id.ivAddDevice) != null);
        while (shadowOf(app).getNextStartedActivity() != null) ; // screens opened before the tap
        main.findViewById(R.id.ivAddDevice).performClick();
        screen.pause().stop().destroy(); // the user leaves within the 200 ms before the scanner opens
        // Half a second is past the 200 ms delay, so any scanner that was going to open would have
        // been started by now.
        WatchLink.idle(500);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
