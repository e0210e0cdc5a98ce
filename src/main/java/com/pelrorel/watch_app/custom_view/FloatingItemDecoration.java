/*
 * Draws group headers for a RecyclerView whose adapter is an AddressAdapter, and does nothing for
 * any other adapter. getItemOffsets leaves a gap of header height above each item that the adapter
 * marks as a group start, and a 1 px gap above every other item. onDraw paints the header band
 * with its group name, or a divider line, into those gaps. onDrawOver pins the first visible
 * item's group header to the top of the list and pushes it up as the next group's header arrives.
 * The paints are built once in init from the sizes and colors the constructor resolves.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.adapter.AddressAdapter;

/**
 * 悬浮"索引条"， 可设置背景高度、颜色，字体颜色等，(Sticky)
 * 用于 AddressAdapter 的分组索引条
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration{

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

    public FloatingItemDecoration(Context context, int textSize, int headHeight,
                                  int textPaddingLeft, int textColor, int heightColor, int deliverColor){
        // Sizes come in dp and are stored as pixels, truncated by the int cast. Zero or negative
        // inputs fall back to 12 dp text, a 20 dp header and 9 dp left padding.
        this.textSize = (int) SizeTransform.dp2px(textSize <= 0 ? 12 : textSize,context);
        this.mItemHeaderHeight = (int) SizeTransform.dp2px(headHeight <= 0 ? 20 : headHeight,context);
        this.mTextPaddingLeft = (int) SizeTransform.dp2px(textPaddingLeft <= 0 ? 9 : textPaddingLeft,context);
        // A text color of 0 becomes black. A header color of 0 stays 0 here and becomes yellow in
        // init. A divider color of 0 stays 0, which as ARGB is fully transparent.
        this.textColor = textColor == 0 ? Color.BLACK : textColor;
        this.heightColor = heightColor == 0 ? 0 : heightColor;
        this.deliverColor = deliverColor == 0 ? 0 : deliverColor;
        init();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() instanceof AddressAdapter){
            // The gap sizes set here must match what onDraw paints: a header band exactly
            // mItemHeaderHeight tall, or a 1 px line.
            if (((AddressAdapter) parent.getAdapter()).isItemHeader(parent.getChildLayoutPosition(view)))
                outRect.top = mItemHeaderHeight;
            else
                outRect.top = 1;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() instanceof AddressAdapter){
            AddressAdapter adapter = (AddressAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();
            for (int i = 0 ;i < childCount; i ++){
                View view = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(view);

                if (adapter.isItemHeader(position)){
                    // The band fills the gap reserved by getItemOffsets, from the child's top
                    // minus the header height down to the child's top.
                    c.drawRect(0, view.getTop() - mItemHeaderHeight, parent.getWidth(), view.getTop(), mItemHeaderPaint);
                    mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);
                    // The baseline is the band's top plus half its height plus half the text
                    // height, which roughly centers the text. Example: top 200, header 60, text
                    // height 30 gives 200 - 60 + 30 + 15 = 185.
                    c.drawText(adapter.getGroupName(position), mTextPaddingLeft, view.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
                }else {
                    c.drawRect(0, view.getTop() - 1, parent.getWidth(), view.getTop(), mLinePaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() instanceof AddressAdapter){
            AddressAdapter adapter = (AddressAdapter) parent.getAdapter();

            // The layout manager must be a LinearLayoutManager, or this cast throws.
            int firstVisibleItem = ((LinearLayoutManager)parent.getLayoutManager()).findFirstVisibleItemPosition();
            RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(firstVisibleItem);
            // no visible item (e.g. empty list): nothing to pin
            if (viewHolder == null) {
                return;
            }
            View itemView = viewHolder.itemView;

            // When the next item starts a new group, the pinned band's bottom follows the first
            // visible item's bottom, so it slides up out of the way. Example: header 60, item
            // bottom 40 gives top = 40, and the text moves up by 60 - 40 = 20 px.
            if (adapter.isItemHeader(firstVisibleItem + 1)){
                int top = Math.min(mItemHeaderHeight, itemView.getBottom());
                c.drawRect(0, itemView.getTop() - mItemHeaderHeight, parent.getWidth(), top, mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(firstVisibleItem), 0, adapter.getGroupName(firstVisibleItem).length(), mTextRect);
                c.drawText(adapter.getGroupName(firstVisibleItem), mTextPaddingLeft,
                        mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - top), mTextPaint);
            }else {
                // Otherwise a full band is drawn from 0 to the header height, on top of the list
                // content.
                c.drawRect(0, 0, parent.getWidth(), mItemHeaderHeight, mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(firstVisibleItem), 0, adapter.getGroupName(firstVisibleItem).length(), mTextRect);
                c.drawText(adapter.getGroupName(firstVisibleItem), mTextPaddingLeft, mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
            }
        }
    }

    /**
     * Each paint is created only while it is still null, so repeated calls keep the existing
     * paints.
     */
    private void init(){
        if (mLinePaint == null){
            mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mLinePaint.setColor(deliverColor);
        }
        if (mItemHeaderPaint == null){
            mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mItemHeaderPaint.setColor(heightColor == 0 ?Color.YELLOW : heightColor);
        }
        if (mTextPaint == null){
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The 14f and blue fallbacks apply only if the converted size truncated to 0 or the
            // stored color is 0.
            mTextPaint.setTextSize(textSize == 0 ? 14f : textSize);
            mTextPaint.setColor(textColor == 0 ? Color.BLUE : textColor);
        }
    }
}
