/*
 * Checks the screen for ordering pinned sports by driving its drag callback directly rather than
 * through touch events. The test opens the activity and waits for the top list to show three rows.
 * It then pulls the ItemTouchHelper callback out of the list and calls onMove on pairs of view
 * holders. After each call it reads the "fixed_sport" preference back through Gson, so both the
 * accepted move and the refused move are checked against what was stored.
 */
package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SharedUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.FixedSportBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportSortActivityTest {

    @Test
    public void draggingAPinnedSportReordersAndSavesTheListButTheFirstStaysPut() throws Exception {
        Activity screen = Robolectric.buildActivity(SportSortActivity.class).setup().get();
        RecyclerView top = screen.findViewById(R.id.topRecyclerView);
        assertTrue("pinned sports not shown", waitFor(() -> top.getAdapter() != null && top.getChildCount() == 3));
        // ItemTouchHelper attaches itself to a RecyclerView as an item decoration, so decoration 0
        // is taken to be the helper, and its private mCallback field is read by reflection.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(top.getItemDecorationAt(0), "mCallback");

        // Moving the row at position 2 onto position 1 must be accepted and saved at once, leaving
        // the stored types as 2, 6, 1.
        assertTrue(drag.onMove(top, top.findViewHolderForAdapterPosition(2), top.findViewHolderForAdapterPosition(1)));
        assertEquals(List.of(2, 6, 1), saved());

        // A move that starts from position 0 is refused, and the stored order is expected to be
        // unchanged from the previous step.
        assertFalse("the first sport moved", drag.onMove(top, top.findViewHolderForAdapterPosition(0), top.findViewHolderForAdapterPosition(1)));
        assertEquals(List.of(2, 6, 1), saved());
    }

    /**
     * Parses the stored JSON array of FixedSportBean and returns only each bean's type, in stored
     * order, so it can be compared with a plain list of integers.
     */
    private static List<Integer> saved() {
        List<FixedSportBean> beans = new Gson().fromJson(SharedUtils.getString("fixed_sport"), new TypeToken<List<FixedSportBean>>() {
        }.getType());
        List<Integer> types = new ArrayList<>();
        for (FixedSportBean b : beans) types.add(b.getType());
        return types;
    }
}
