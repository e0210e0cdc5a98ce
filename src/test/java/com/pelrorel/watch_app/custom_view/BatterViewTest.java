/*
 * Renders a BatterView at level 90 into a 100 by 30 pixel bitmap using Robolectric's native
 * graphics. It then samples one pixel inside the body and one to the right of the nub, to check
 * that the fill stays inside the battery outline.
 */
package com.pelrorel.watch_app.custom_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class BatterViewTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHighLevelFillsTheBodyOnlyAndLeavesTheSpaceRightOfTheNubEmpty() {
        BatterView batter = new BatterView(RuntimeEnvironment.getApplication());
        // Level 90 is high enough that a fill scaled to the whole view width would run past the
        // nub, which ends at x 80.
        batter.setCurrentBatter(90);
        batter.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        // Measure and layout give the view its 100 by 30 size; draw relies on that size for where
        // it paints.
        batter.layout(0, 0, 100, 30);
        Bitmap bitmap = Bitmap.createBitmap(100, 30, Bitmap.Config.ARGB_8888);
        batter.draw(new Canvas(bitmap));

        // body 0..60, nub 60..80, nothing 80..100
        assertEquals("the body is not filled", 0xff00ff00, bitmap.getPixel(30, 15));
        // x 85 lies in the empty strip. assertNotEquals only requires that the pixel is not opaque
        // green, so any background colour passes.
        assertNotEquals("the fill spills right of the nub", 0xff00ff00, bitmap.getPixel(85, 15));
    }
}
