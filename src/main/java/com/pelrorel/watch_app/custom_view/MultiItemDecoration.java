/*
 * Draws group headers for a RecyclerView backed by a MultiSportAdapter, and does nothing for any
 * other adapter. getItemOffsets leaves a gap of header height above each group's first item and 1
 * px above the others. onDraw fills those gaps with a labelled band or a divider line. There is no
 * onDrawOver, so headers scroll away with their items instead of staying pinned. Paints are built
 * once in init.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.adapter.MultiSportAdapter;

public class MultiItemDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = getClass().getSimpleName();
    private int textSize;
    private int mItemHeaderHeight;
    private int mTextPaddingLeft;
    private Paint mTextPaint;
    private Paint mItemHeaderPaint;
    private Rect mTextRect = new Rect();
    private int textColor;
    private int heightColor;
    private int deliverColor;
    private Paint mLinePaint;

    public MultiItemDecoration(Context context, int textSize, int headHeight,
                               int textPaddingLeft, int textColor, int heightColor, int deliverColor) {
        // Dp sizes are converted to pixels and truncated. Values of zero or below fall back to 12,
        // 20 and 9 dp.
        this.textSize = (int) SizeTransform.dp2px(textSize <= 0 ? 12 : textSize, context);
        this.mItemHeaderHeight = (int) SizeTransform.dp2px(headHeight <= 0 ? 20 : headHeight, context);
        this.mTextPaddingLeft = (int) SizeTransform.dp2px(textPaddingLeft <= 0 ? 9 : textPaddingLeft, context);
        // Only the text color gets a fallback here. A header color of 0 turns yellow in init, and
        // a divider color of 0 stays transparent.
        this.textColor = textColor == 0 ? Color.BLACK : textColor;
        this.heightColor = heightColor == 0 ? 0 : heightColor;
        this.deliverColor = deliverColor == 0 ? 0 : deliverColor;
        init();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() instanceof MultiSportAdapter) {
            if (((MultiSportAdapter) parent.getAdapter()).isItemHeader(parent.getChildLayoutPosition(view)))
                outRect.top = mItemHeaderHeight;
            else
                outRect.top = 1;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() instanceof MultiSportAdapter) {
            MultiSportAdapter adapter = (MultiSportAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(view);

                if (adapter.isItemHeader(position)) {
                    // The band covers exactly the gap from getItemOffsets, ending at the child's
                    // top.
                    c.drawRect(0, view.getTop() - mItemHeaderHeight, parent.getWidth(), view.getTop(), mItemHeaderPaint);
                    mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);
                    // Example: top 300, header 60, text height 20 gives baseline 300 - 60 + 30 +
                    // 10 = 280, roughly centered in the band.
                    c.drawText(adapter.getGroupName(position), mTextPaddingLeft, view.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
                } else {
                    // Fills the 1 px gap above a non-header item.
                    c.drawRect(0, view.getTop() - 1, parent.getWidth(), view.getTop(), mLinePaint);
                }
            }
        }
    }


    private void init() {
        // The null checks mean each paint is created at most once.
        if (mLinePaint == null) {
            mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mLinePaint.setColor(deliverColor);
        }
        if (mItemHeaderPaint == null) {
            mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mItemHeaderPaint.setColor(heightColor == 0 ? Color.YELLOW : heightColor);
        }
        if (mTextPaint == null) {
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setTextSize(textSize == 0 ? 14f : textSize);
            mTextPaint.setColor(textColor == 0 ? Color.BLUE : textColor);
        }
    }
}
