/*
 * Decorates a RecyclerView backed by BookListAdapter with group headers. getItemOffsets reserves a
 * header-high gap above each item the adapter marks as a header and a 1 px gap above other items.
 * onDraw fills those gaps with the header band and group name, or with a divider line. onDrawOver
 * paints a sticky header at the top for the first visible item's group, and the next group's
 * header pushes it up as that header arrives. Every callback does nothing unless the adapter is a
 * BookListAdapter.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.adapter.BookListAdapter;

public class BookItemDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = this.getClass().getSimpleName();

    private Paint mItemHeaderPaint;
    private Paint mTextPaint;
    private Paint mLinePaint;
    private int textSize;
    private int textColor ;
    private int heightColor ;
    private int deliverColor ;

    private Rect mTextRect = new Rect();
    private int mItemHeaderHeight;
    private int mTextPaddingLeft;

    /**
     * Sizes are given in dp and converted to pixels. Non-positive sizes fall back to 12 dp text, a
     * 20 dp header and 9 dp left padding. Colors of 0 fall back to black text and a transparent
     * header and divider.
     */
    public BookItemDecoration(Context context, int textSize, int mItemHeaderHeight, int mTextPaddingLeft, int textColor, int heightColor, int deliverColor) {
        textSize = (textSize > 0? textSize : 12);
        this.textSize = (int)SizeTransform.dp2px(textSize,context);
        this.mItemHeaderHeight = (int) SizeTransform.dp2px(mItemHeaderHeight> 0 ? mItemHeaderHeight : 20,context);
        this.mTextPaddingLeft = (int) SizeTransform.dp2px(mTextPaddingLeft > 0? mTextPaddingLeft : 9,context);
        this.textColor = (textColor == 0 ? Color.BLACK : textColor);
        this.heightColor = (heightColor == 0? Color.TRANSPARENT : heightColor);
        this.deliverColor = (deliverColor == 0 ? Color.TRANSPARENT: deliverColor);
        init();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getAdapter() instanceof BookListAdapter){
            BookListAdapter adapter = (BookListAdapter) parent.getAdapter();
            if(adapter.isItemHeader(parent.getChildLayoutPosition(view))){
                outRect.top = mItemHeaderHeight;
            }else{
                // This 1 px gap is where onDraw paints the divider line.
                outRect.top = 1;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getAdapter() instanceof BookListAdapter){
            BookListAdapter adapter = (BookListAdapter) parent.getAdapter();

            int childCount = parent.getChildCount();

            for(int i = 0;i<childCount;i++){
                View child = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(child);
                boolean isHeader = adapter.isItemHeader(position);
                String groupName = adapter.getGroupName(position);
                if(isHeader){
                    // The band fills the gap reserved above the header child, from its top minus
                    // the header height down to its top.
                    c.drawRect(0,child.getTop() - mItemHeaderHeight,parent.getWidth(),child.getTop(),mItemHeaderPaint);

                    // An empty name is measured over zero characters.
                    mTextPaint.getTextBounds(groupName,0,TextUtils.isEmpty(groupName) ? 0 : groupName.length(),mTextRect);

                    // The baseline sits at the band's middle plus half the measured text height.
                    // Example: a 60 px header and 20 px text put the baseline 20 px above the
                    // child's top.
                    c.drawText(groupName,mTextPaddingLeft,
                            child.getTop() - mItemHeaderHeight + (mItemHeaderHeight / 2) + mTextRect.height() / 2,mTextPaint);

                }else{
                    c.drawRect(0,child.getTop() - 1,parent.getWidth(),child.getTop(),mLinePaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getAdapter() instanceof BookListAdapter){
            BookListAdapter adapter = (BookListAdapter) parent.getAdapter();

            // This cast requires a LinearLayoutManager or a subclass of it.
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();

            int position = manager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
            // no visible item (e.g. empty list)
            if(holder == null){
                return;
            }
            View child = holder.itemView;

            // Whether the next item opens a new group decides whether the sticky header must be
            // pushed up.
            boolean isHeader = adapter.isItemHeader(position + 1);
            String groupName = adapter.getGroupName(position);

            if(isHeader){
                // top is the sticky band's bottom: the full header height until the first child's
                // bottom rises above it, then that bottom. Example: header 60 and child bottom 25
                // give 25, and the text moves up by 35.
                int top = Math.min(mItemHeaderHeight,child.getBottom());
                c.drawRect(0,child.getTop()- mItemHeaderHeight,parent.getWidth(),top,mItemHeaderPaint);
                mTextPaint.getTextBounds(groupName,0,TextUtils.isEmpty(groupName) ? 0 : groupName.length(),mTextRect);
                c.drawText(groupName,mTextPaddingLeft,
                        mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - top),mTextPaint);
            }else{
                // Otherwise the band is pinned at the top of the list with the first visible
                // item's group name.
                c.drawRect(0,0,parent.getWidth(),mItemHeaderHeight,mItemHeaderPaint);
                mTextPaint.getTextBounds(groupName,0,TextUtils.isEmpty(groupName) ? 0 : groupName.length(),mTextRect);
                c.drawText(groupName,mTextPaddingLeft,
                        mItemHeaderHeight / 2 + mTextRect.height() / 2,mTextPaint);
            }
        }
    }

    /**
     * Builds each paint once, and the null checks keep a second call from replacing them.
     */
    private void init(){
        //设置下划线画笔
        if(mLinePaint == null){
            mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mLinePaint.setColor(deliverColor);
        }

        if(mItemHeaderPaint == null){
            mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // heightColor is 0 only when it is transparent, the constructor's default, which is
            // kept as is.
            mItemHeaderPaint.setColor(heightColor == 0 ? Color.TRANSPARENT : heightColor);
        }

        if(mTextPaint == null){
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setTextSize((textSize == 0? 14 : textSize));
            mTextPaint.setColor(textColor == 0 ?  Color.BLUE : textColor);
        }
    }
}
