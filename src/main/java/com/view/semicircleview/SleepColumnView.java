/*
 * Draws a sleep timeline: a horizontal line at two thirds of the view height, one filled column
 * per SleepItem above it, and the first and last item times as HH:mm below it. setItemList stores
 * the list by reference and invalidates. onDraw draws the columns and then the text; both parts
 * return early on a null or empty list. drawColumn sorts the shared list in place, and drawTxt
 * relies on that order when it reads the first and last items.
 */
package com.view.semicircleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.view.semicircleview.been.SleepItem;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SleepColumnView extends View {
	int blinkColor = Color.CYAN;
	int deepColor = Color.CYAN;
	int lightColor = Color.CYAN;
	int soberColor = Color.GREEN;
	/**
	 * Text size in pixels; the XML value passes through getDimensionPixelSize.
	 */
	int txtSize = 10;
	/**
	 * Base column height in pixels; sleep types draw at one to four times this height.
	 */
	int columnHigh = 20;
	int txtColor = Color.CYAN;
	int linColor = Color.CYAN;
	Paint mPaint;
	List<SleepItem> itemList;
	final String TAG = getClass().getSimpleName();

	public SleepColumnView(Context context) {
		this(context, null);
	}

	public SleepColumnView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SleepColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		getSetValue(attrs, context);
		init();
	}

	private void getSetValue(AttributeSet attrs, Context context) {
		TypedArray typedArray =  context.obtainStyledAttributes(attrs, R.styleable.SleepColumnView);
		for (int i = 0; i < typedArray.getIndexCount(); i++) {
			int atr = typedArray.getIndex(i);
			if (atr == R.styleable.SleepColumnView_blink_color) {
				blinkColor = typedArray.getColor(R.styleable.SleepColumnView_blink_color, Color.CYAN);
			} else if (atr == R.styleable.SleepColumnView_deep_sleep_color) {
				deepColor = typedArray.getColor(R.styleable.SleepColumnView_deep_sleep_color, Color.CYAN);
			} else if (atr == R.styleable.SleepColumnView_light_sleep_color) {
				lightColor = typedArray.getColor(R.styleable.SleepColumnView_light_sleep_color, Color.CYAN);
			} else if (atr == R.styleable.SleepColumnView_sober_color) {
				soberColor = typedArray.getColor(R.styleable.SleepColumnView_sober_color, Color.GREEN);
			} else if (atr == R.styleable.SleepColumnView_time_size) {
				txtSize = typedArray.getDimensionPixelSize(R.styleable.SleepColumnView_time_size, 10);
			} else if (atr == R.styleable.SleepColumnView_column_high) {
				columnHigh = typedArray.getDimensionPixelOffset(R.styleable.SleepColumnView_column_high, 20);
			} else if (atr == R.styleable.SleepColumnView_sleep_txt_color) {
				txtColor = typedArray.getColor(R.styleable.SleepColumnView_sleep_txt_color, Color.CYAN);
			} else if (atr == R.styleable.SleepColumnView_line_color) {
				linColor = typedArray.getColor(R.styleable.SleepColumnView_line_color, Color.CYAN);
			}
		}
		typedArray.recycle();
	}


	private void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
	  drawColumn(canvas);
	  drawTxt(canvas);
  }

	private void drawColumn(Canvas canvas) {
		if(itemList == null || itemList.isEmpty()){
			return;
		}
		// Sorts the caller's own list by SleepItem's natural order, so the caller sees the
		// reordering too.
		Collections.sort(itemList);
		// The span is the time from the first to the last sorted item in whole minutes; when both
		// share a minute it is held at 1 so the division below stays finite.
		float minuteSpace = Math.max(1, (int) ((itemList.get(itemList.size()-1).getCurrentTime() - itemList.get(0).getCurrentTime())/1000/60));
		// Pixels per minute. Example: a 960-pixel-wide view spanning 480 minutes gives 2 pixels
		// per minute.
		float spaceMinute = getWidth()*1.0f / minuteSpace;
		canvas.save();
		// Moves the origin to the baseline at two thirds of the height, so negative y values lie
		// above the line.
		canvas.translate(0, getHeight()*2/3);
		{
			mPaint.setColor(linColor);
			mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			mPaint.setStrokeWidth(4);
			canvas.drawLine(0, 0, getWidth(), 0, mPaint);
		}
		float startX = 0;
		// Columns are plain fills; the 4-pixel line stroke must not carry over to them.
		mPaint.setStrokeWidth(0);
		mPaint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < itemList.size(); i++){
			// A type with no matching case keeps this height and whatever color the paint last
			// had: the previous column's color, or the line color for the first column.
			int height = columnHigh;
			switch (itemList.get(i).getSleepType()){
				case 5:{//深睡眠
					mPaint.setColor(deepColor);
					height = columnHigh*1;
				}break;
				case 6:{//透明
					// Color 0 is fully transparent, so this type takes up width but shows nothing.
					mPaint.setColor(0);
					height = columnHigh*1;
				}break;
				case 4:{//浅睡眠
					mPaint.setColor(lightColor);
					height = columnHigh*2;
				}break;
				case 2:{//醒
					mPaint.setColor(soberColor);
					height = columnHigh*4;
				}break;
				case 1:{//浅睡眠2
					mPaint.setColor(lightColor);
					height = columnHigh*2;
				}break;
				case 3:{//眨眼
					mPaint.setColor(blinkColor);
					height = columnHigh*3;
				}break;
			}
			float columnStart = startX;
			// Columns are laid end to end from x = 0, each as wide as its sleep time; at 2 pixels
			// per minute, a 90-minute item is 180 pixels wide.
			startX += (itemList.get(i).getSleepTime()/1000/60)*spaceMinute;
			// The line's 4-pixel stroke spans y -2 to 2, so starting at -2 puts each column on its
			// top edge.
			canvas.drawRect(columnStart, -2, startX, -height-2, mPaint);
		}
		canvas.restore();
	}

	private void drawTxt(Canvas canvas) {
		if(itemList == null || itemList.isEmpty()){
			return;
		}
		// Uses the default time zone, so the printed times follow the device's local clock.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(itemList.get(0).getCurrentTime());
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Zero-pads both parts, so hour 7 and minute 5 give "07:05".
		String startTime = (hour < 10? "0"+hour:hour+"") + ":" +(minute < 10? "0"+minute:minute+"");
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(txtColor);
		paint.setTextSize(txtSize);
		paint.setTextAlign(Paint.Align.RIGHT);
		// top is negative and bottom positive, so their difference is the full line height.
		float txtHigh = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
		canvas.save();
		canvas.translate(0, getHeight()*2/3);
		// Places the text baseline one line height plus 3 pixels below the timeline.
		float startY = (0 + txtHigh + 3);
		// Right-aligned at x equal to its own width, so the start time's left edge sits at x = 0.
		canvas.drawText(startTime, 0, startTime.length(), paint.measureText(startTime), startY, paint);
		calendar.clear();
		calendar.setTimeInMillis(itemList.get(itemList.size()-1).getCurrentTime());
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		String endTime = (hour < 10? "0"+hour:hour+"") + ":" +(minute < 10? "0"+minute:minute+"");
		paint.setTextAlign(Paint.Align.LEFT);
		// Left-aligned at the width minus its own width, so the end time's right edge meets the
		// view's right edge.
		canvas.drawText(endTime, 0, endTime.length(), getWidth()-paint.measureText(endTime), startY, paint);
		canvas.restore();
	}
	public void setItemList(List<SleepItem> itemList) {
		// The list is not copied, so later changes to it show on the next redraw.
		this.itemList = itemList;
		invalidate();
	}
}
