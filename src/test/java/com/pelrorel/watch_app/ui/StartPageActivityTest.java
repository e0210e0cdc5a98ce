/*
 * Checks which screen the start page opens for each stored login state. routeFor writes a user the
 * same way the login flow keeps it: in UIDataProvider and under the "user_id", "token",
 * "login_time" and "add_device" preferences. It then builds StartPageActivity and returns the
 * class name of the next activity it starts. The cases are no user, a guest id without a nickname,
 * a guest with a nickname, a login made now, and a login eight days old. In the last case the
 * stored token must also be wiped from both stores.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    /** Stores a user the way the login screens do, then launches the start page and returns the screen it opens. */
    private static String routeFor(String userId, String nick, String token, long loginTime, boolean addDevice) throws Exception {
        // With a null id nothing is written, so the page finds no user at all; the other arguments
        // are then ignored.
        if (userId != null) {
            UIDataProvider.setUserId(userId);
            SharedUtils.cacheString("user_id", userId);
            Person person = new Person();
            person.uId = userId;
            person.uNick = nick;
            UIDataProvider.saveUserInfo(person);
            UIDataProvider.setToken(token);
            SharedUtils.cacheString("token", token);
            SharedUtils.cacheLong("login_time", loginTime);
            SharedUtils.cacheBoolean("add_device", addDevice);
        }
        // setup() runs the activity through create, start and resume, so whatever routing the page
        // does on launch has begun before the next step waits for it.
        Robolectric.buildActivity(StartPageActivity.class).setup();
        // Waits for the page's next activity start, with 10000 as the limit, because the routing
        // may happen after setup returns.
        Intent next = StartRouting.nextStartedActivity(10000);
        assertNotNull("the start page opened no screen", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void withNoUserStoredTheStartPageRoutesToLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), routeFor(null, null, null, 0, true));
    }

    @Test
    public void aGuestWithoutNicknameIsSentToTheProfileScreen() throws Exception {
        // A user id with no nickname must go to the profile screen first, whatever the add_device
        // flag says.
        assertEquals(PersonalSettingActivity.class.getName(), routeFor("tourist_id1", null, null, 0, true));
    }

    @Test
    public void aGuestWithNoWatchIsSentToAddAWatch() throws Exception {
        // Giving the same id a nickname moves the route one step on: with add_device true, the
        // user goes to add a watch.
        assertEquals(AddWatchActivity.class.getName(), routeFor("tourist_id1", "Ann", null, 0, true));
    }

    @Test
    public void aFreshLoginGoesStraightToTheMainScreen() throws Exception {
        // A token stored with a login time of now and add_device false goes straight to the main
        // screen.
        assertEquals(MainActivity.class.getName(), routeFor("u1", "Ann", "tok", System.currentTimeMillis(), false));
    }

    @Test
    public void aLoginOlderThanSevenDaysClearsTheTokenAndAsksToLogIn() throws Exception {
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms, which is one day past the seven-day limit named
        // by the test.
        long eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
        assertEquals(LoginActivity.class.getName(), routeFor("u1", "Ann", "tok", eightDaysAgo, false));
        // Both copies of the token, the in-memory provider and the preference, must be emptied.
        assertTrue(TextUtils.isEmpty(UIDataProvider.getToken()));
        assertTrue(TextUtils.isEmpty(SharedUtils.getString("token")));
    }
}
