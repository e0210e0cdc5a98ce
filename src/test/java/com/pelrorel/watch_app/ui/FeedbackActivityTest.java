package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.cloud.CloudServer;
import standin.cloud.CloudState;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void server() throws Exception {
        cloud = MeSession.server();
    }

    /**
     * Each test passes its own account, since both register on the same server.
     */
    private Activity open(String account) throws Exception {
        MeSession.register(account, "secret1", "Fb");
        MeSession.login(account, "secret1");
        return StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
    }

    @Test
    public void feedbackWithAPictureReachesTheServerWithTheUploadedPicture() throws Exception {
        // uCrop hands the picture over through file descriptors; Robolectric closes them by reflection into
        // java.io, which the surefire argLine opens (--add-opens java.base/java.io=ALL-UNNAMED).
        Activity feedback = open("fb@example.com");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MeSession.click(feedback, R.id.firstImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        MeSession.pickAndCrop(feedback, MeSession.picture(400, 300));
        // The second slot becoming visible shows that the first picture was accepted.
        assertTrue(MeSession.waitFor(10000, () -> feedback.findViewById(R.id.secondImage).getVisibility() == android.view.View.VISIBLE));
        ((EditText) feedback.findViewById(R.id.input_text)).setText("The strap is loose");
        MeSession.click(feedback, R.id.send_email);
        assertTrue(MeSession.waitFor(10000, () -> !cloud.state().feedback().isEmpty()));
        CloudState.Feedback sent = cloud.state().feedback().get(0);
        assertTrue(sent.content.startsWith("The strap is loose"));
        // The images field must be a URL on this server under /files/up-, that is, the uploaded
        // file rather than a local path. The field itself serves as the failure message.
        assertTrue(sent.images, sent.images.startsWith(cloud.baseUrl() + "/files/up-"));
    }

    @Test
    public void emptyFeedbackIsRefusedWithTheHintAndNotSent() throws Exception {
        Activity feedback = open("fb2@example.com");
        // The count is taken beforehand because the server's list is shared with the other test.
        int before = cloud.state().feedback().size();
        ((EditText) feedback.findViewById(R.id.input_text)).setText("   ");
        MeSession.click(feedback, R.id.send_email);
        assertEquals(feedback.getString(com.common.lib.R.string.FeedbackTips), MeSession.toastText());
        // A 1 s wait whose condition is never true, which gives any send time to reach the server
        // before the count is compared.
        MeSession.waitFor(1000, () -> false);
        assertEquals(before, cloud.state().feedback().size());
    }
}
