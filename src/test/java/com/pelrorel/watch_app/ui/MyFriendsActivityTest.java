/*
 * Walks the friends screens from the Me tab, checking the chain of screens each tap leads to and
 * the row counts of their fixed lists. tapTo links the steps: it clicks a view, takes the next
 * started intent from StartRouting, checks its target class and launches it by hand. The server
 * starts once for the class because reaching the Me tab logs in an account, and each test uses its
 * own account.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.fragment.MyselfFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The friends screens keep no server data: they lead from one to the next over fixed lists. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        MeSession.server();
    }

    /** Taps the view and launches the screen the tap opens, checking which one it is. */
    private static Activity tapTo(Activity from, View view, Class<? extends Activity> expected) throws Exception {
        // A condition that is never true makes this a fixed 400 ms pause before each tap.
        MeSession.waitFor(400, () -> false);
        view.performClick();
        // Waits up to 3 seconds for the intent; a null result fails with the name of the screen
        // that was tapped.
        Intent next = StartRouting.nextStartedActivity(3000);
        assertNotNull("no screen after tapping on " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the next screen exists only once it is
        // launched here.
        return StartRouting.launch(next);
    }

    /** The Me tab hides the friends and Spotify rows; their taps open the friends home and the Spotify page. */
    private static Activity friendsHome(String account) throws Exception {
        Activity main = MyselfFragmentTest.meTab(account);
        // Both rows are GONE, yet the test still clicks them, because performClick fires a hidden
        // view's listener.
        assertEquals(View.GONE, main.findViewById(R.id.relativesFriends).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.spotify).getVisibility());
        main.findViewById(R.id.spotify).performClick();
        // Only the target class is checked; this screen is not launched.
        assertEquals(SpotifyActivity.class.getName(), StartRouting.nextStartedActivity(3000).getComponent().getClassName());
        return tapTo(main, main.findViewById(R.id.relativesFriends), MyFriendsActivity.class);
    }

    /**
     * Expects a RecyclerView with its adapter already set; otherwise the cast or the adapter call
     * fails.
     */
    private static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void addingAFriendLeadsFromTheQrScreenThroughNameValidationAndSharingBackToMain() throws Exception {
        Activity home = friendsHome("adder@example.com");
        // Ten rows in the fixed list of the friends home.
        assertEquals(10, rows(home, R.id.recyclerView));
        // The screen must show today's date in the year, month and day pattern used here.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()),
                ((TextView) home.findViewById(R.id.tvDate)).getText().toString());

        Activity qr = tapTo(home, home.findViewById(R.id.addFriends), QrAddFriendsActivity.class);
        Activity add = tapTo(qr, qr.findViewById(R.id.ivPicture), AddFriendsActivity.class);
        // Moving on from the QR screen finishes it, so going back does not return to it.
        assertTrue(qr.isFinishing());
        Activity name = tapTo(add, add.findViewById(R.id.btnNext), EditFriendsNameActivity.class);
        Activity validation = tapTo(name, name.findViewById(R.id.btnNext), ValidationFriendsActivity.class);
        Activity share = tapTo(validation, validation.findViewById(R.id.btnNext), ShareFriendsActivity.class);
        assertEquals(5, rows(share, R.id.recyclerView));
        share.findViewById(R.id.rlRangData).performClick();
        // The range row opens a dialog, and its submit button closes it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Activity finish = tapTo(share, share.findViewById(R.id.btnNext), AddFriendsFinishActivity.class);
        tapTo(finish, finish.findViewById(R.id.btnNext), MainActivity.class);
        // The last step starts main and finishes the finish screen.
        assertTrue(finish.isFinishing());
    }

    @Test
    public void theMoreMenuDimsTheScreenAndLeadsToManagingAFriendTheCodeAndTheHelp() throws Exception {
        Activity home = friendsHome("manager@example.com");
        home.findViewById(R.id.ivMore).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Opening the menu dims the window to half alpha; picking an item dismisses the popup and
        // restores alpha 1.
        assertEquals(0.5f, home.getWindow().getAttributes().alpha, 0f);
        Activity manage = tapTo(home, pop.getContentView().findViewById(R.id.tvFriendsManage), FriendsManageActivity.class);
        assertFalse(pop.isShowing());
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0f);

        assertEquals(5, rows(manage, R.id.newFriendsView));
        RecyclerView friends = manage.findViewById(R.id.myFriendsView);
        assertEquals(5, friends.getAdapter().getItemCount());
        // Runs pending main-looper work before the first row is read; getChildAt returns null
        // while no child is attached.
        shadowOf(Looper.getMainLooper()).idle();
        Activity info = tapTo(manage, friends.getChildAt(0), FriendsInfoActivity.class);
        // Both taps start from the same info screen, which tapTo leaves open.
        tapTo(info, info.findViewById(R.id.rlEditName), EditFriendsNameActivity.class);
        tapTo(info, info.findViewById(R.id.rlShareData), ShareFriendsActivity.class);
        tapTo(manage, manage.findViewById(R.id.tvTwoCode), TwoCodeActivity.class);

        // The earlier pick dismissed the popup, so the menu is opened again before each item, and
        // the test reads the items from the pop instance it captured earlier.
        home.findViewById(R.id.ivMore).performClick();
        tapTo(home, pop.getContentView().findViewById(R.id.tvInstructions), FriendsInstructionsActivity.class);
        home.findViewById(R.id.ivMore).performClick();
        tapTo(home, pop.getContentView().findViewById(R.id.tvMyQr), TwoCodeActivity.class);
    }

    @Test
    public void turningDownANewFriendTakesItsRowAway() throws Exception {
        Activity home = friendsHome("decliner@example.com");
        home.findViewById(R.id.ivMore).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Activity manage = tapTo(home, pop.getContentView().findViewById(R.id.tvFriendsManage), FriendsManageActivity.class);
        RecyclerView newFriends = manage.findViewById(R.id.newFriendsView);
        shadowOf(Looper.getMainLooper()).idle();
        // Turning down the first new friend removes its row, so the count drops from 5 to 4.
        newFriends.getChildAt(0).findViewById(R.id.tvTurnDown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, rows(manage, R.id.newFriendsView));
    }
}
