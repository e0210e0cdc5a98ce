package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.pelrorel.watch_app.StartRouting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Test
    public void withNoUserStoredTheStartPageRoutesToLogin() throws Exception {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        Intent next = StartRouting.nextStartedActivity(10000);
        assertNotNull("the start page opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
