/*
 * Registers two other users who join the ranking and upload today's steps and distances, then logs
 * in a third user who uploads nothing and opens the ranking screen. It checks the top row of the
 * step ranking and, after switching tabs, of the distance ranking. shownList searches the whole
 * view tree, as step and distance lists share one id, for a shown list with two entries whose
 * first row is of the wanted kind.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void server() throws Exception {
        cloud = MeSession.server();
    }

    /** Another user who joined the ranking and uploaded today's steps and distance (cm) from the watch. */
    private static void runner(String account, String nick, String steps, String distance) throws Exception {
        // The upload is stamped with the current time in seconds, so it counts as today's data.
        String token = MeSession.register(account, "secret1", nick);
        MeSession.post("/watch/client/userConfig/save", token, "{\"rankingFlag\":1}");
        MeSession.post("/watch/client/dataStep/add", token, "[{\"reportDatetime\":" + System.currentTimeMillis() / 1000
                + ",\"stepArr\":\"" + steps + "\",\"distanceArr\":\"" + distance + "\"}]");
    }

    /**
     * Rows are read by child index, so index 0 is the top row as laid out, not adapter position 0.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void stepAndDistanceRankingsShowTodaysUploadsInOrder() throws Exception {
        // Each list is comma-separated values; the first runner's steps (1000, 2500, total 3500)
        // are all below the second runner's 5000, who must top the step list.
        runner("ann@example.com", "Ann", "1000,2500", "80000,20000");
        runner("bob@example.com", "Bob", "5000", "362000");
        MeSession.register("me@example.com", "secret1", "Me");
        MeSession.login("me@example.com", "secret1");
        Activity ranking = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), RankingListActivity.class));
        View root = ranking.getWindow().getDecorView();
        String km = ranking.getString(com.common.lib.R.string.Kilometer);
        RecyclerView steps = shownList(root, false);
        assertEquals("Bob", row(steps, 0, R.id.user_name));
        assertEquals("5000", row(steps, 0, R.id.user_data));
        MeSession.click(ranking, R.id.distance_ranking);
        RecyclerView distance = shownList(root, true);
        // 362000 cm is 3.62 km, shown with one decimal as 3.6 followed by the kilometre label.
        assertEquals("3.6" + km, row(distance, 0, R.id.user_data));
    }

    /** The ranking list with two entries, of distances (km) or of steps. */
    private static RecyclerView shownList(View root, boolean ofDistance) throws Exception {
        String km = root.getContext().getString(com.common.lib.R.string.Kilometer);
        java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
        assertTrue(MeSession.waitFor(10000, () -> {
            lists.clear();
            collect(root, lists);
            // A list is dropped if it has no laid-out rows, not exactly two items, or a first row
            // whose unit doesn't match: distance rows end with the kilometre label, step rows
            // don't.
            lists.removeIf(l -> l.getChildCount() == 0 || l.getAdapter().getItemCount() != 2 || row(l, 0, R.id.user_data).endsWith(km) != ofDistance);
            return !lists.isEmpty();
        }));
        return lists.get(0);
    }

    private static void collect(View v, java.util.List<RecyclerView> out) {
        // Only shown lists are collected, so a hidden list for the other ranking is skipped.
        if (v instanceof RecyclerView && v.getId() == R.id.ranking_list && v.isShown()) out.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
