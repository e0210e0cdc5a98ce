/*
 * Takes a freshly logged-in account through the profile pages (nickname, gender, unit) against the
 * cloud server from MeSession, and checks what reaches the server's account and the Person stored
 * on the phone. genderPage sets up the logged-in state and gets to the gender page; next clicks a
 * button and launches whatever screen that click started, failing with the latest toast's text
 * when none starts. The tests differ in the gender picked, whether the unit page is skipped, and a
 * drag on the weight ruler.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.FreshProcess;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;
import standin.cloud.CloudState;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingActivityTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = MeSession.server();
    }

    /** Clicks a button of the screen (after the app's double-click guard has passed) and returns the screen it opens. */
    private static Activity next(Activity screen, int button) throws Exception {
        // A real 350 ms wait lets the double-click guard pass; a click right after the previous
        // one could otherwise be ignored and start no screen.
        Thread.sleep(350);
        screen.findViewById(button).performClick();
        Intent intent = StartRouting.nextStartedActivity(10000);
        if (intent == null) {
            // The latest toast's text goes into the failure, as it is what the screen showed
            // instead of moving on.
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            throw new AssertionError(screen.getClass().getSimpleName() + " opened no screen; toast: "
                    + (toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText()));
        }
        return StartRouting.launch(intent);
    }

    /** A registered account just logged in, as the login screen leaves it, past the nickname page to the gender page. */
    private static Activity genderPage(String mail) throws Exception {
        FreshProcess.openDatabase();
        // a registered account just logged in, as the login screen leaves it
        String token = MeSession.register(mail, "abc123", null);
        String userId = cloud.state().account(mail).id;
        // Token and user id go both into UIDataProvider and into the cached strings, so code
        // reading either place finds the same session.
        UIDataProvider.setToken(token);
        SharedUtils.cacheString("token", token);
        UIDataProvider.setUserId(userId);
        SharedUtils.cacheString("user_id", userId);
        // An empty Person is saved so the profile pages start from a stored record with no fields
        // set.
        Person stored = new Person();
        UIDataProvider.saveUserInfo(stored);

        Activity profile = StartRouting.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                PersonalSettingActivity.class).putExtra("userId", userId));
        ((TextView) profile.findViewById(R.id.nick)).setText("Dan");
        Activity gender = next(profile, R.id.next_button);
        assertTrue(gender instanceof GenderActivity);
        return gender;
    }

    @Test
    public void nicknameGenderAndUnitPagesSaveTheProfileAtTheServerAndOnThePhone() throws Exception {
        Activity gender = genderPage("dan@mail.com");
        gender.findViewById(R.id.female).performClick();
        Activity unit = next(gender, R.id.nextButton);
        assertTrue(unit instanceof UnitActivity);
        Activity after = next(unit, R.id.nextButton);

        assertTrue(after.getClass().getSimpleName(), after instanceof AddWatchActivity);
        CloudState.Account account = cloud.state().account("dan@mail.com");
        assertEquals("Dan", account.nickName);
        // Female is 1 here and a man 0 in the next test, at the server and on the phone; unit is 0
        // with no unit picked.
        assertEquals(1, account.gender);
        assertEquals(0, account.unit);
        // Height and weight are never chosen in this test, so only positive values are required.
        assertTrue(account.height > 0 && account.weight > 0);
        Person saved = UIDataProvider.getUserInfo();
        assertEquals("Dan", saved.uNick);
        assertEquals(1, saved.uSex);
        // Whatever birthday the server holds must be the one stored on the phone.
        assertEquals(account.birthday, saved.uBirthday);
    }

    @Test
    public void aManWhoSkipsIsStoredAsAManAtTheServerAndOnThePhone() throws Exception {
        Activity gender = genderPage("sam@mail.com");
        gender.findViewById(R.id.man).performClick();
        // Skip on the gender page still saves the gender picked and leads straight to adding a
        // watch, without the unit page.
        Activity after = next(gender, R.id.skip_button);

        assertTrue(after.getClass().getSimpleName(), after instanceof AddWatchActivity);
        assertEquals(0, cloud.state().account("sam@mail.com").gender);
        assertEquals(0, UIDataProvider.getUserInfo().uSex);
    }

    @Test
    public void theWeightChosenOnTheUnitPageIsTheGoalWeightAtTheServerAndOnThePhone() throws Exception {
        Activity gender = genderPage("eve@mail.com");
        gender.findViewById(R.id.female).performClick();
        Activity unit = next(gender, R.id.nextButton);
        // drags the weight ruler slowly to the left, to a heavier weight than the 60 kg it starts at
        android.view.View ruler = unit.findViewById(R.id.weightRulerView);
        // Down at x 400, move to x 200, up at x 200, each 1000 ms apart in event time at the same
        // y, so the drag is slow and goes 200 px left.
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 400, 40, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_MOVE, 200, 40, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, 200, 40, 0));
        next(unit, R.id.nextButton);

        float target = cloud.state().account("eve@mail.com").config.get("targetWeight").getAsFloat();
        // Since the ruler starts at 60 kg, a value above 60000 shows the server keeps the goal in
        // grams and the drag raised it.
        assertTrue(target > 60000);
        // The phone's goal weight must match the server's within 0.5.
        assertEquals(target, UIDataProvider.getUserInfo().uGoalWeight, 0.5f);
    }
}
