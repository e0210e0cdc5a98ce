/*
 * Bottom sheet container that shows only the lower strip of its single child and lets the user
 * drag it up to full view. Measure computes the travel distance and layout parks the child at that
 * offset. The touch handlers turn finger movement into scrollBy calls while movedDis, the distance
 * slid up, stays clamped between zero and the full travel. show and hide run a Scroller toward the
 * top or bottom, and computeScroll steps it each frame; the listener gets every slide delta.
 */
package com.pelrorel.watch_app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.common.lib.R;
import com.common.lib.utils.LogUtils;

public class SlideBottomLayout extends LinearLayout {
	
	private int downY;
	
	private int moveY;
	
//	从顶部滑动后减少的距离
	private int movedDis;
	
//	应该滑动的总距离
	private int movedMaxDis;
	
//	能看见试图的默认高度
	private float visibilityHeight;
	
//	顶部保留高度，触摸点在其上方时不处理滑动
	private int mTopHeight;
	
//	当滑到顶部或者滑过一个percentWeight之后会判断为手指松开时滑到顶部
	private float hideWeight = 0.25f;
	

//	记录当前控件是否到了上方
	private boolean arriveTop = false;
	
//	滑动的辅助工具类
	private Scroller mScroller;
	
//	第一个子控件，只能放一个子视图
	private View childView;
	
	private Context mContext;
	
	private ShortSlideListener shortSlideListener;
	
	public interface ShortSlideListener {
		
		/**
		 * Gets a scroll delta in pixels, positive when the child moves up and negative when it
		 * moves down.
		 */
		public void onTop(int dis);
		
	}
	
	public void setShortSlideListener(ShortSlideListener shortSlideListener) {
		this.shortSlideListener = shortSlideListener;
	}
	
	public SlideBottomLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
	
	public SlideBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }
	
	public SlideBottomLayout(Context context) {
        super(context);
    }
	
	public void setHideWeight(float percentWeight) {
		// touchActionUp multiplies the full travel by this weight, so only values in (0,1] are
		// accepted.
		if(percentWeight <= 0 || percentWeight > 1) {
			throw new IllegalArgumentException("hideWeight should belong (0f,1f]");
		}
		this.hideWeight = percentWeight;
	}
	
	public void setVisibilityHeight(float visibilityHeight) {
		this.visibilityHeight = visibilityHeight;
	}
	
	
	// 解析xml文件中的属性值
	private void initAttrs(Context context, AttributeSet attrs) {
		mContext = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideBottomLayout);
		visibilityHeight = a.getDimension(R.styleable.SlideBottomLayout_handler_height, 0);
		mTopHeight = (int) a.getDimension(R.styleable.SlideBottomLayout_top_height, 0);
		a.recycle();
		
		initConfig(context);
	}
	
	private void initConfig(Context context) {
		if(mScroller == null) {
			mScroller = new Scroller(context);
		}
		// 设置背景为透明
		setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// 判断该控件是否有子布局
		if(getChildCount() == 0 || getChildAt(0) == null) {
			throw new RuntimeException("there have no child-View in the SlideBottomLayout！");
		} else if(getChildCount() > 1) {
			throw new RuntimeException("there just alow one child-View in the SlideBottomLayout!");
		}
		childView = getChildAt(0);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Travel is the child height minus the visible strip: a 900 px child with a 300 px handler
		// height gives 600.
		movedMaxDis = (int)(childView.getMeasuredHeight() - visibilityHeight);
		
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// 放置子布局
		childView.layout(0, movedMaxDis, childView.getMeasuredWidth(), movedMaxDis+childView.getMeasuredHeight());
		// Adding the top height only after placing the child leaves its offset unchanged; later
		// code subtracts it back to get the travel.
		movedMaxDis = movedMaxDis + mTopHeight;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 利用switch根据不同的触摸事件区别对待
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(touchActionDown(y)) {
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(touchActionMove(y)) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if(touchActionUp(y)) {
				return true;
			}
			break;

		default:
			break;
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void computeScroll() {
		super.computeScroll();
		// The context-only constructor skips initAttrs, so the scroller may not exist yet.
		if(mScroller == null) {
			mScroller = new Scroller(getContext());
		}
		if(mScroller.computeScrollOffset()) {
			scrollTo(0, mScroller.getCurrY());
			postInvalidate();
		}
	}
	

	
	/**
	 * 手指离开屏幕后滑动到bottom或者top
	 */
	 public boolean touchActionUp(float y) {
		// A release short of full travel snaps: with 600 travel and weight 0.25, movedDis above
		// 150 shows, otherwise hides.
		if(movedDis != movedMaxDis-mTopHeight) {
			if(movedDis > (movedMaxDis-mTopHeight)*hideWeight) {
				show();
			} else {
				hide();
			}
		} else {
			arriveTop = true;
		}
		LogUtils.d("touchActionUp", movedDis+" "+movedMaxDis+" "+arriveTop);
		if(downY < mTopHeight) {
			return false;
		} 
		return true;
	}
	
	public boolean touchActionMove(float y) {
		if(downY < mTopHeight) {
			return false;
		}
		moveY = (int) y;
		// dY is positive when the finger moved up since the last handled position.
		int dY = downY - moveY;
		LogUtils.d("touchActionUp", downY+" "+dY);
		if(dY > 0) {
			movedDis += dY;
			if(movedDis > movedMaxDis-mTopHeight) {
				// Clamp at full travel: with 600 travel, movedDis 580 and dY 50, movedDis reaches
				// 630, so dY is cut to 20 and movedDis set to 600.
				dY -= movedDis - (movedMaxDis-mTopHeight);
				movedDis = movedMaxDis-mTopHeight;
			}
			if(dY > 0) {
				scrollBy(0, dY);
				downY = moveY;
				if(shortSlideListener != null) {
					shortSlideListener.onTop(dY);
				}
			} else {
				return false;
			}
		} else {
			movedDis += dY;
			if(movedDis < 0) {
				// Clamp at the bottom: movedDis 10 and dY -30 give -20, so dY becomes -10 and
				// movedDis 0.
				dY -= movedDis;
				movedDis = 0;
			}
			if(dY < 0) {
				scrollBy(0, dY);
				if(shortSlideListener != null) {
					shortSlideListener.onTop(dY);
				}
			}
			downY = moveY;
		}
		return true;
	}
	
	 public boolean touchActionDown(float y) {
		downY = (int) y;
		if(downY < mTopHeight) {
			return false;
		}
		// The gesture is claimed only when the child is fully up or the touch lands at or below
		// movedMaxDis, which includes the top height.
		if(arriveTop || downY >= movedMaxDis) {
			return true;
		}
		return false;
	}

	public void show() {
		scroll2TopImmediate();
	}
	
	public void hide() {
		scroll2BottomImmediate();
	}
	
	public boolean switchVisible() {
		if(arriveTop()) {
			hide();
		} else {
			show();
		}
		return arriveTop();
	}
	
	public boolean arriveTop() {
		return arriveTop;
	}
	
	/**
	 * 滑动到top
	 */
	public void scroll2TopImmediate() {
		// Animates from the current scroll to full travel; movedDis and arriveTop change at once,
		// before the animation ends.
		mScroller.startScroll(0, getScrollY(), 0, movedMaxDis-mTopHeight-getScrollY());
		invalidate();
		movedDis = movedMaxDis-mTopHeight;
		arriveTop = true;
		// 延迟通知监听者当前滑动距离
		if(shortSlideListener != null) {
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// After 100 ms the listener gets the travel still left against the partly
					// animated scroll.
					shortSlideListener.onTop(movedMaxDis-mTopHeight-getScrollY());
					
				}
			}, 100);
		}
	}
	
	/**
	 * 滑动到bottom
	 */
	public void scroll2BottomImmediate() {
		mScroller.startScroll(0, getScrollY(), 0, -getScrollY());
		postInvalidate();
		movedDis = 0;
		arriveTop = false;
		if(shortSlideListener != null) {
			
			// Just after startScroll scrollY has not moved yet, so this is the full distance back
			// down, negated.
			shortSlideListener.onTop(-getScrollY());
		}
	}
	
}
