/*
 * A RecyclerView whose canScrollVertically check returns false in both directions, so any code
 * asking it whether it can scroll is told no.
 */
package com.view.semicircleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class UnScrollList extends RecyclerView {

    public UnScrollList(Context context) {
        super(context);
    }

    public UnScrollList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * The direction is ignored: negative (up) and positive (down) both get false.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }
}
