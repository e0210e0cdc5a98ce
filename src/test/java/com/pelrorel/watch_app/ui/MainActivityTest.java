package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.FreshProcess;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.fragment.DeviceFragment;
import com.pelrorel.watch_app.fragment.HomeNewFragment;
import com.pelrorel.watch_app.fragment.MyselfFragment;
import com.pelrorel.watch_app.fragment.SportFragment;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (String tag : new String[]{"HomeNewFragment", "SportFragment", "DeviceFragment", "MyselfFragment"}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isAdded() && !f.isHidden()) {
                assertTrue("two tabs shown at once", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    private static MainActivity openMain(String watchAddress) throws Exception {
        FreshProcess.openDatabase();
        UIDataProvider.setUserId("u1");
        SharedUtils.cacheString("user_id", "u1");
        Person person = new Person();
        person.uId = "u1";
        person.uNick = "Ann";
        person.uDeviceAddress = watchAddress;
        UIDataProvider.saveUserInfo(person);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void theMainScreenOpensOnHomeAndSwitchesBetweenItsFourTabs() throws Exception {
        MainActivity main = openMain(null);
        assertEquals(HomeNewFragment.class, shown(main).getClass());
        int[] tabs = {R.id.sport, R.id.device, R.id.mySelf, R.id.homePage};
        Class<?>[] fragments = {SportFragment.class, DeviceFragment.class, MyselfFragment.class, HomeNewFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(fragments[i], shown(main).getClass());
        }
    }

    @Test
    public void withAWatchBoundTheServiceConsentDialogRecordsTheConsent() throws Exception {
        openMain("00:11:22:33:44:55");
        Dialog consent = null;
        for (int i = 0; i < 50 && !(consent instanceof PermissionDialog && consent.isShowing()); i++) {
            Thread.sleep(20); // the home tab reads the stored user on a thread of the app
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            consent = ShadowDialog.getLatestDialog();
        }
        assertTrue("no consent dialog shown", consent instanceof PermissionDialog && consent.isShowing());
        consent.findViewById(R.id.tvSure).performClick();
        assertEquals(2, SharedUtils.getInteger("consent_service"));
    }
}
