package com.example.custom_dial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the digit and colon images of a text dial. The sizes come from the screen width alone, so
 * the dial layout does not depend on how the font measures: the text size is 4/25 of the screen
 * width, every digit gets the same cell (0.6 of the text size wide) and the colon a cell half as
 * wide, all as high as the text size. The row "00:00" then fills about half the screen width,
 * which matches the start positions the dial page uses (for 466: 75 px text, 45 px digits,
 * 22 px colon, 202 px row).
 */
public class DrawTxtUtils {

    /**
     * Digits 0 to 9 keyed by their value, each a transparent ARGB_8888 bitmap with the digit in
     * txtColor centred in its cell. screenType is accepted for the callers' sake; round and
     * square screens get the same sizes.
     */
    public Map<Integer, Bitmap> drawNumBitmap(int screenWidth, int txtColor, int screenType, Typeface typeface) {
        int textSize = getTextSize(screenWidth);
        if (textSize <= 0) {
            return null;
        }
        int width = Math.round(textSize * 0.6f);
        Map<Integer, Bitmap> numMap = new HashMap<>();
        for (int i = 0; i < 10; i++) {
            numMap.put(i, drawCell(String.valueOf(i), width, textSize, textSize, txtColor, typeface));
        }
        return numMap;
    }

    /**
     * The colon between hours and minutes, drawn like the digits in a cell half a digit wide.
     */
    public Bitmap drawColonBitmap(int screenWidth, int txtColor, int screenType, Typeface typeface) {
        int textSize = getTextSize(screenWidth);
        if (textSize <= 0) {
            return null;
        }
        return drawCell(":", Math.round(textSize * 0.6f) / 2, textSize, textSize, txtColor, typeface);
    }

    private int getTextSize(int screenWidth) {
        return Math.round(screenWidth * 4 / 25f);
    }

    private Bitmap drawCell(String txt, int width, int height, int textSize, int txtColor, Typeface typeface) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(txtColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        // The glyph is centred vertically between the font's ascent and descent.
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(txt, width / 2f, baseline, paint);
        return bitmap;
    }
}
