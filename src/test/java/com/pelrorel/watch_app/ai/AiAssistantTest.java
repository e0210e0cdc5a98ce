/*
 * Drives the AI assistant against a FakeWatch that reports AI text support and is connected
 * through WatchService by the app's own RestartConnect. Tests then call SendAiResult, AiManager or
 * DownImage directly and read the frames the watch received under 76, parsing them as
 * ud8801_ai_txt. One CloudServer is started per class, and its base URL is passed through the
 * "watch.server" system property. A watch connected by a test is taken out of range afterwards.
 */
package com.pelrorel.watch_app.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.common.lib.WatchApplication;
import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.google.protobuf.ByteString;
import com.peldenix.oa.core.agent.data.AgentError;
import com.pelrorel.watch_app.callback.self.SendAiResult;
import com.pelrorel.watch_app.service.blue_service.WatchService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import allatec.EastapexS8800C8802.u8802_ai_ops_data;
import allatec.EastapexS8800C8803.u8803_ai_voice;
import allatec.EastapexS8800C8804.ud8801_ai_txt;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/**
 * The AI assistant joined to a bound watch that reports AI support. The agent SDK's app-key check stays in force:
 * AiManager passes placeholder credentials, so no agent call gets behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {
    /**
     * The same id is set on the watch and stored as the back-end user and the account's uId, so
     * the stored watch belongs to this user.
     */
    static final String USER = "u-ai";
    /**
     * Stays null in tests that never call connectAiWatch, which is why tearDown checks it.
     */
    FakeWatch watch;

    @BeforeClass
    public static void startServers() throws Exception {
        // Port 0 lets the server take any free port; only its base URL is passed on.
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    @After
    public void tearDown() {
        if (watch != null) watch.outOfRange();
    }

    /**
     * The condition is checked before the deadline, so one that already holds returns without
     * idling. Otherwise each round advances the main looper's clock by 200 ms and sleeps 20 ms of
     * real time, letting background threads progress. After 20 s the assertion fails with the
     * given description.
     */
    static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** A stored watch, bound to this user earlier and reporting AI support, connected by the service. */
    private void connectAiWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BackCommon.isBindSuccess = false; // a new process: static state of an earlier test is gone
        watch = new FakeWatch();
        // The watch reports AI text support; connecting it without this flag would not match this
        // class's setup.
        watch.features.setAiTxtSupport(1);
        watch.setUserId(USER);
        watch.putInRange(app);
        // The consent value is cached before RestartConnect so the connect path finds it already
        // stored.
        SharedUtils.cacheInteger("consent_service", 2);
        SharedUtils.cacheString("watch_name", watch.name);
        BackSharedUtils.cacheString("back_user_id", USER);
        // The database must be initialised before the account row that pairs USER with this
        // watch's name and address is written.
        GreenDaoManager.getInstance().initDB(app);
        Person person = new Person();
        person.uId = USER;
        person.uDeviceName = watch.name;
        person.uDeviceAddress = watch.address;
        GreenDaoManager.getInstance().editOrAddAccountInfo(person);
        WatchService service = Robolectric.buildService(WatchService.class).create().get();
        Intent bind = new Intent("com.pelrorel.service").setPackage(app.getPackageName());
        // Robolectric hands this service's binder to any bindService call for this intent,
        // standing for the system's part of the binding.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, WatchService.class),
                service.onBind(bind));
        app.stopService(bind); // a new process: the binding flag of an earlier test's application is static
        WatchApplication.getInstance().RestartConnect();
        // Both flags must hold: the bind result and a messenger to the service. Without the
        // messenger, later sends to the watch would have no channel.
        waitFor("the bind", () -> BackCommon.isBindSuccess && WatchApplication.getInstance().getBlueMessenger() != null);
    }

    /**
     * Frames arrive in order, so tests note the size before an action and read the entries after
     * that index.
     */
    private List<byte[]> aiTexts() {
        return watch.received(76);
    }

    private ud8801_ai_txt lastAiText() throws Exception {
        List<byte[]> all = aiTexts();
        // Reads the newest frame; on an empty list the get at index -1 throws.
        return ud8801_ai_txt.parseFrom(all.get(all.size() - 1));
    }

    @Test
    public void initialisationIsRefusedAtTheAppKeyCheckWithoutACrash() throws Exception {
        connectAiWatch();
        // initSuccess stays 0 until the attempt ends, so waiting on a non-zero value waits for the
        // result. isBindSuccess is asserted afterwards to show that the binding is still in place.
        waitFor("the AI init try", () -> AiManager.getInstance().initSuccess != 0);
        assertEquals("init refused at the app-key check", 2, AiManager.getInstance().initSuccess);
        assertTrue(BackCommon.isBindSuccess);
    }

    @Test
    public void voiceFromTheWatchReachesAiManager() throws Exception {
        // Ten opaque bytes; the test only checks that they arrive unchanged.
        byte[] voice = {0, 3, 0x08, 1, 2, 0, 3, 0x08, 4, 5};
        connectAiWatch();
        // The first history sync must end, marked by the data-complete broadcast, before the voice
        // record is loaded, so syncData later fetches it as new history.
        waitFor("the first history sync", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.east.apex.data.complete".equals(i.getAction())));
        watch.aiEvent(u8802_ai_ops_data.ai_ops.ai_start, u8802_ai_ops_data.ai_func.values()[1]);
        // The start event names the second ai_func constant, and aiType 1 confirms that AiManager
        // took it before any voice is sent.
        waitFor("the AI function set", () -> AiManager.getInstance().getAiType() == 1);
        watch.loadHistory(3016, u8803_ai_voice.newBuilder().setVoiceLen(voice.length).setVoice(ByteString.copyFrom(voice)).build());
        UiSendDeviceOrder.syncData();
        waitFor("the voice in AiManager", () -> AiManager.getInstance().getCurrentVoiceData() != null);
        assertArrayEquals(voice, AiManager.getInstance().getCurrentVoiceData());
    }

    @Test
    public void errorsReachTheWatchAsTheirEventType() throws Exception {
        connectAiWatch();
        // Codes pair with the expected types by index. 12345 is expected to fall through to
        // evt_other_errors.
        int[] codes = {20009, 1200, 20015, 20023, 12345};
        ud8801_ai_txt.type[] expected = {ud8801_ai_txt.type.evt_voice_not_recognized, ud8801_ai_txt.type.evt_network_dis,
                ud8801_ai_txt.type.evt_exceeded_limit, ud8801_ai_txt.type.evt_cmd_invalid,
                ud8801_ai_txt.type.evt_other_errors};
        for (int i = 0; i < codes.length; i++) {
            // The count is taken per code, so each round waits for its own new frame and checks
            // only that one.
            int before = aiTexts().size();
            new SendAiResult().sendError(codes[i]);
            waitFor("error " + codes[i] + " on the watch", () -> aiTexts().size() > before);
            assertEquals("code " + codes[i], expected[i], lastAiText().getEType());
        }
    }

    @Test
    public void aCancelledDialImageDownloadReportsNothing() throws Exception {
        // Backlog 1 on loopback: the server accepts the request but never answers, so the download
        // stays blocked on the response while it is cancelled.
        try (ServerSocket slowServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AiDialNet dial = new AiDialNet();
            dial.image = "http://127.0.0.1:" + slowServer.getLocalPort() + "/dial.jpg";
            List<Integer> errors = new CopyOnWriteArrayList<>();
            DownImage download = new DownImage(dial);
            download.down(RuntimeEnvironment.getApplication(), new AiResultListener() {
                @Override public void askResult(String txt) { }
                @Override public void voice2Txt(String txt) { }
                @Override public void aiDial(AiDialNet aiDialNet) { }
                @Override public void error(AgentError error) { errors.add(error.getCode()); }
            });
            // accept returns only once the download has connected, so the cancel happens
            // mid-request. The 1 s sleep leaves time for any late error callback before the list
            // is checked.
            try (Socket asked = slowServer.accept()) { // the image is asked for, and not yet sent
                download.cancelDown();
                Thread.sleep(1000);
            }
            assertEquals(Collections.emptyList(), errors);
        }
    }

    @Test
    public void longAnswerReachesTheWatchIn1950ByteChunks() throws Exception {
        connectAiWatch();
        StringBuilder answer = new StringBuilder();
        // 4000 ASCII characters are 4000 UTF-8 bytes, which split as 1950 + 1950 + 100.
        for (int i = 0; i < 4000; i++) answer.append((char) ('a' + i % 26));
        int before = aiTexts().size();
        new SendAiResult().sendData(null, answer.toString());
        waitFor("three chunks", () -> aiTexts().size() >= before + 3);
        List<byte[]> all = aiTexts();
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        ud8801_ai_txt.type[] types = {ud8801_ai_txt.type.txt_begin, ud8801_ai_txt.type.txt_process, ud8801_ai_txt.type.txt_end};
        int[] lengths = {1950, 1950, 100};
        for (int i = 0; i < 3; i++) {
            // The three chunks are expected as the next three frames, in begin, process, end
            // order. Each length field must equal its chunk's length.
            ud8801_ai_txt t = ud8801_ai_txt.parseFrom(all.get(before + i));
            assertEquals(types[i], t.getEType());
            assertEquals(lengths[i], t.getAiTxtLen());
            joined.write(t.getAiTxt().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(answer.toString(), joined.toString(StandardCharsets.UTF_8));
    }

    @Test
    public void longAnswerOfMixedScriptsReachesTheWatchWhole() throws Exception {
        connectAiWatch();
        StringBuilder answer = new StringBuilder("a");
        for (int i = 0; i < 1400; i++) answer.append(i % 2 == 0 ? "\u5929" : "\u6c14"); // 1 + 4200 bytes: 1950 falls inside a character
        int before = aiTexts().size();
        new SendAiResult().sendData(null, answer.toString());
        // Waiting for txt_end instead of a fixed count leaves the number of chunks to the sender.
        waitFor("the last chunk", () -> aiTexts().size() > before
                && ud8801_ai_txt.parseFrom(aiTexts().get(aiTexts().size() - 1)).getEType() == ud8801_ai_txt.type.txt_end);
        List<byte[]> all = aiTexts();
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        // With 1 + 3k bytes, a cut at byte 1950 leaves 1949 bytes of three-byte characters, which
        // is 649 characters and 2 bytes. So each chunk must end on a character boundary, stay
        // within 1950 bytes and carry its byte count, or the rejoined text will not equal the
        // answer.
        for (int i = before; i < all.size(); i++) {
            ud8801_ai_txt t = ud8801_ai_txt.parseFrom(all.get(i));
            byte[] text = t.getAiTxt().getBytes(StandardCharsets.UTF_8);
            assertTrue("chunk " + (i - before) + " holds " + text.length + " bytes", text.length <= 1950);
            assertEquals(text.length, t.getAiTxtLen());
            joined.write(text);
        }
        assertEquals(answer.toString(), joined.toString(StandardCharsets.UTF_8));
    }
}
