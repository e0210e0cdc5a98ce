/*
 * Each test gets a user id of its own, a stored Person, Bluetooth LE with its scan and connect
 * permissions granted and a FakeWatch installed; tearDown takes that watch out of range. Codes are
 * handed straight to a scan view through deliverResult. A code carrying the watch's mac opens the
 * bind hint screen with that address and, once it runs, both the watch and the stored Person hold
 * the binding. Codes lacking a serial and address, or with an empty serial, bring the invalid-code
 * toast. The last test goes through the scan-device list's QR button and a consent dialog.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.common.lib.green_db.user.Person;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.FreshProcess;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.WatchLink;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.service.blue_service.WatchService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.watch.FakeWatch;

/** Adding a watch by its QR code: the scan view hands in the code, the app finds the watch and binds it. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeAddActivityTest {
    /**
     * Shared by all instances; JUnit builds a new instance per test, so USER becomes qr-1, qr-2
     * and so on.
     */
    static int run;
    /**
     * A user id per test keeps a binding left by one test from matching the next test's user.
     */
    final String USER = "qr-" + ++run;
    Application app;
    FakeWatch watch;

    @BeforeClass
    public static void cloud() throws Exception {
        MeSession.server();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true); // the bind screen's endless animation would run the clock on by itself
        FreshProcess.openDatabase();
        UIDataProvider.setUserId(USER);
        Person me = new Person();
        me.uNick = "me";
        UIDataProvider.saveUserInfo(me);
        // Feature and permissions are set before the watch is installed and any screen built, so
        // the app's checks for them pass.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        watch = FakeWatch.install(app);
    }

    @After
    public void tearDown() {
        watch.outOfRange();
    }

    QRCodeAddActivity scanning() {
        return Robolectric.buildActivity(QRCodeAddActivity.class,
                new Intent(app, QRCodeAddActivity.class).putExtra("isAddWatch", true)).setup().get();
    }

    @Test
    public void theCodeOfAWatchLeadsToBindingThatWatch() throws Exception {
        // bindService calls with this intent get the binder of a WatchService created here, so the
        // bind screen reaches a running service.
        Intent service = new Intent("com.pelrorel.service").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, WatchService.class),
                Robolectric.buildService(WatchService.class, service).create().get().onBind(service));
        // The code's mac parameter is the watch's address; the screen it leads to must carry that
        // same address as EABleAddress.
        scanning().remoteView.deliverResult(new HmsScan(HmsScan.QRCODE_SCAN_TYPE, "https://example.org/watch?mac=" + watch.address + "&v=1"));
        Intent next = StartRouting.nextStartedActivity(15000);
        assertEquals(BindHintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(watch.address, next.getStringExtra("EABleAddress"));
        StartRouting.launch(next);
        // Binding is checked at both ends: first the watch reports this user id, then the stored
        // Person gets the watch's address.
        WatchLink.await("the watch bound to the user", 30000, () -> USER.equals(watch.userId()));
        WatchLink.await("the watch stored for the user", 10000, () -> watch.address.equals(UIDataProvider.getUserInfo().uDeviceAddress));
    }

    @Test
    public void aCodeWithoutSerialOrAddressIsRefusedAndTheAppGoesBackToItsMainScreen() throws Exception {
        QRCodeAddActivity page = scanning();
        page.remoteView.deliverResult(new HmsScan(HmsScan.QRCODE_SCAN_TYPE, "https://example.org/app?id=7&v=1"));
        assertEquals(page.getString(com.common.lib.R.string.invalidQRCode), WatchLink.lastToast());
        // Besides the toast, the refusal starts the main screen as the next activity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeWithAnEmptySerialIsRefusedLikeOtherCodesWithoutOne() throws Exception {
        QRCodeAddActivity page = scanning();
        // The SN parameter is present but empty, and must be refused like a code with no serial.
        page.remoteView.deliverResult(new HmsScan(HmsScan.QRCODE_SCAN_TYPE, "https://example.org/watch?SN=&v=1"));
        assertEquals(page.getString(com.common.lib.R.string.invalidQRCode), WatchLink.lastToast());
    }

    /** The scan screen's own QR view handles the code; before the bind screen the app asks for the privacy consent. */
    @Test
    public void theScanScreensQrButtonFindsTheListedWatchByItsSerialAndBindsItAfterConsent() throws Exception {
        Intent service = new Intent("com.pelrorel.service").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, WatchService.class),
                Robolectric.buildService(WatchService.class, service).create().get().onBind(service));
        // Camera permission lets the scan screen open its camera view.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanDeviceActivity scan = Robolectric.buildActivity(ScanDeviceActivity.class,
                new Intent(app, ScanDeviceActivity.class).putExtra("isAddWatch", true)).setup().get();
        RecyclerView list = scan.findViewById(R.id.device_list);
        // At least one device must be listed first, since the serial in the code is matched
        // against the listed watches.
        WatchLink.await("the watch in the scan list", 10000, () -> list.getAdapter().getItemCount() > 0);
        scan.findViewById(R.id.addEvent).performClick();
        // The camera view is the first child of the camera_show container once the QR button has
        // been clicked.
        RemoteView camera = (RemoteView) ((ViewGroup) scan.findViewById(R.id.camera_show)).getChildAt(0);
        camera.deliverResult(new HmsScan(HmsScan.QRCODE_SCAN_TYPE, "https://example.org/watch?SN=" + watch.serialNumber() + "&v=1"));
        // The idle lets the consent dialog show; tvSure accepts it, and only then does the bind
        // screen start.
        WatchLink.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Intent next = StartRouting.nextStartedActivity(5000);
        assertEquals(BindHintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(watch.address, next.getStringExtra("EABleAddress"));
        // Found by serial, the bind screen gets the address and the serial as EABleSign.
        assertEquals(watch.serialNumber(), next.getStringExtra("EABleSign"));
    }
}
