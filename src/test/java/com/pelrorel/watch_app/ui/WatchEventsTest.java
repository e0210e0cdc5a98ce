/*
 * Tests how the app answers requests that a FakeWatch sends over WatchLink: find-phone, the music
 * query and volume key, weather, and remote camera. A cloud server is started once and its base
 * URL is published in the "watch.server" system property. Tests that expect a screen first build
 * HeartRateActivity so the app is in the foreground and clear the recorded activity starts. They
 * then fire the watch event and await the next started intent. That intent is resolved through the
 * package manager to check which activity answers it, then built from the same intent.
 * DevicePlayer and CameraSession replace Robolectric behaviour for the tests that name them.
 * lastOps decodes the latest phone-ops message the watch received.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import allatec.EastapexS8800C8802.u8802_music_control;
import allatec.EastapexS8800C8802.u8802_music_request;
import allatec.EastapexS8800C8802.ud8802_phone_ops;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** Jobs the watch starts (8802 events): the app opens the screen that answers them. */
@RunWith(RobolectricTestRunner.class)
public class WatchEventsTest {

    @BeforeClass
    public static void cloud() throws Exception {
        // Port 0 lets the server take any free port; baseUrl carries the chosen one.
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    @Test
    public void findPhoneFromTheWatchOpensTheSearchScreenWhichStopsIt() throws Exception {
        FakeWatch watch = WatchLink.connect();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HeartRateActivity.class).setup(); // the app is in the foreground
        // Lets work started by the launch finish, so that after clearing, the only recorded start
        // is the one the watch causes.
        WatchLink.idle(500);
        shadowOf(app).clearNextStartedActivities();

        watch.findPhone();
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity on the next
        // line removes it.
        WatchLink.await("the search screen", 5000, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("search.phone", started.getAction());
        // Resolving by action checks that the manifest maps search.phone to SearchPhoneActivity,
        // not merely that some intent was sent.
        ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull("no screen answers search.phone", screen);
        assertEquals(SearchPhoneActivity.class.getName(), screen.activityInfo.name);

        SearchPhoneActivity search = Robolectric.buildActivity(SearchPhoneActivity.class, started).setup().get();
        search.findViewById(R.id.close_find).performClick();
        // Closing the search screen must send stop_search_phone back to the watch and finish the
        // activity.
        WatchLink.await("the stop answer at the watch", 5000, () -> lastOps(watch) == ud8802_phone_ops.ops.stop_search_phone);
        assertTrue(search.isFinishing());
    }

    /** The device's player: Robolectric's lets prepareAsync through in any state; a device's throws unless it may prepare. */
    @Implements(android.media.MediaPlayer.class)
    public static class DevicePlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void prepareAsync() {
            // INITIALIZED and STOPPED are the states from which MediaPlayer accepts prepareAsync.
            // Any other state throws here, so a wrong call order in the ring code fails the test.
            if (getState() != State.INITIALIZED && getState() != State.STOPPED) {
                throw new IllegalStateException("prepareAsync in state " + getState());
            }
            super.prepareAsync();
        }
    }

    @Test
    @Config(shadows = DevicePlayer.class)
    public void findPhoneWithoutARingtoneRingsTheBundledSoundAtFullVolume() throws Exception {
        // No ringtone is set on the phone, so the app falls back to its bundled sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        FakeWatch watch = WatchLink.connect();
        watch.stopFindPhone(); // the ring is static: one left by an earlier search in this process ends first
        WatchLink.idle(500);
        android.media.AudioManager audio = (android.media.AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        // Starting the volume at 3, below the stream maximum, lets the await show that the ring
        // itself raised it.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 3, 0);
        int max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);

        watch.findPhone();
        // the ring raises the volume, then sets the mode, off the test's thread: both are awaited
        WatchLink.await("the ring at full volume on the loudspeaker", 5000,
                () -> audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) == max
                        && audio.getMode() == android.media.AudioManager.MODE_IN_COMMUNICATION);

        watch.stopFindPhone(); // the ring is static: it must not reach the next test
        WatchLink.idle(500);
    }

    @Test
    public void musicQueryFromTheWatchIsAnsweredAndItsVolumeKeyRaisesThePhoneVolume() throws Exception {
        FakeWatch watch = WatchLink.connect();
        android.media.AudioManager audio = (android.media.AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 5, 0);
        // Asks the phone about music, naming the spotify app.
        watch.musicQuery(u8802_music_request.app.spotify);
        // A message under id 2003 at the watch is taken as the phone's music answer.
        WatchLink.await("the phone's music answer", 5000, () -> !watch.received(2003).isEmpty());
        watch.musicCommand(u8802_music_control.ops.volume_up);
        // The watch's volume_up must lift the music stream above the 5 set before.
        WatchLink.await("the volume to rise", 5000, () -> audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) > 5);
    }

    @Test
    public void weatherRequestFromTheWatchIsAnsweredWithTheServersWeatherForThePhonesPlace() throws Exception {
        FakeWatch watch = WatchLink.connect();
        // Sets the phone's location to 51.5, -0.12, which the weather answer is based on.
        WatchLink.phoneAt(51.5, -0.12);
        // Counting the existing weather messages first means only a reply to this request
        // satisfies the wait, even if earlier tests left some.
        int before = watch.received(20).size();
        watch.requestWeather();
        WatchLink.await("the weather at the watch", 20000, () -> watch.received(20).size() > before);
        // Setting 20 is parsed as ud8801_weather and must contain at least one day.
        allatec.EastapexS8800C8801.ud8801_weather sent = watch.setting(20, allatec.EastapexS8800C8801.ud8801_weather.parser());
        assertTrue(sent.toString(), sent.getSDayCount() > 0);
    }

    @Test
    public void aWatchRequestThatWakesThePhoneLeavesItsLockScreenOn() throws Exception {
        FakeWatch watch = WatchLink.connect();
        WatchLink.phoneAt(51.5, -0.12);
        int before = watch.received(20).size();
        watch.requestWeather();
        WatchLink.await("the weather at the watch", 20000, () -> watch.received(20).size() > before);
        // After the watch's request has been answered, a new keyguard lock obtained from the
        // manager must report the lock screen as enabled.
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        assertTrue("the lock screen was left disabled", shadowOf(keyguard.newKeyguardLock("probe")).isEnabled());
    }

    /** The camera's side of a capture session: Robolectric's session drops requests; this one keeps the stills it is sent. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class CameraSession extends ShadowCameraCaptureSessionImpl {
        /**
         * Shared across threads and tests, hence static and copy-on-write; capture may be called
         * off the test thread. The test clears it before the shot it checks.
         */
        static final List<CaptureRequest> stills = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            stills.add(request);
            // capture returns a sequence number; the running count of stored stills serves as one.
            return stills.size();
        }
    }

    @Test
    @Config(shadows = CameraSession.class)
    public void cameraFromTheWatchOpensTheCameraScreenTakesAPictureAndTheWatchClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The camera screen needs the CAMERA permission and a back-facing camera, here registered
        // with id "0".
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        FakeWatch watch = WatchLink.connect();
        Robolectric.buildActivity(HeartRateActivity.class).setup(); // the app is in the foreground
        WatchLink.idle(500);
        shadowOf(app).clearNextStartedActivities();

        watch.phoneOps(ud8802_phone_ops.ops.connect_the_camera);
        WatchLink.await("the camera screen", 5000, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull("no screen answers custom.camera", screen);
        assertEquals(CustomCameraActivity.class.getName(), screen.activityInfo.name);
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, started).setup().get();
        TextureView preview = camera.findViewById(R.id.view_camera); // the host gives the preview its surface
        preview.setSurfaceTexture(new SurfaceTexture(0));
        // Robolectric never reports the surface as ready, so the listener is called directly to
        // make the activity start its preview.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(preview.getSurfaceTexture(), 480, 640);
        WatchLink.idle(500);

        // Drops any requests made while the preview was set up, so only the picture request is
        // inspected.
        CameraSession.stills.clear();
        watch.phoneOps(ud8802_phone_ops.ops.start_taking_pictures);
        WatchLink.await("the still capture at the camera", 5000, () -> !CameraSession.stills.isEmpty());
        Surface target = CameraSession.stills.get(0).getTargets().iterator().next();
        // A surface made from the preview's SurfaceTexture would carry that texture, so a null
        // texture shows the still targets another surface.
        assertNull("the still went to the preview, not the picture reader", shadowOf(target).getSurfaceTexture());
        // The app must echo start_taking_pictures back to the watch.
        assertEquals(ud8802_phone_ops.ops.start_taking_pictures, lastOps(watch));

        watch.phoneOps(ud8802_phone_ops.ops.stop_taking_pictures);
        // stop_taking_pictures from the watch must finish the camera screen and be echoed back.
        WatchLink.await("the camera screen to close", 5000, camera::isFinishing);
        assertEquals(ud8802_phone_ops.ops.stop_taking_pictures, lastOps(watch));
    }

    /**
     * Returns the operation in the last message the watch received under id 2001. It returns null
     * when there is none or the message cannot be parsed, so polling checks get a plain mismatch
     * instead of an exception.
     */
    private static ud8802_phone_ops.ops lastOps(FakeWatch watch) {
        List<byte[]> sent = watch.received(2001);
        try {
            return sent.isEmpty() ? null : ud8802_phone_ops.parseFrom(sent.get(sent.size() - 1)).getEOps();
        } catch (Exception e) {
            return null;
        }
    }
}
