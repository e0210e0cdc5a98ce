/*
 * Draws three concentric upper half rings (outer for step, middle for calorie, inner for
 * distance), each as a full background half circle with a foreground arc over it. Each foreground
 * arc sweeps progress percent of 180 degrees. The constructor reads XML colors and sizes, then
 * builds three round-capped stroke paints. setProgress stores the targets and invalidates. onDraw
 * recomputes center, radius, spacing and ring bounds on every pass, and the three draw helpers
 * read those fields, so they only work when called from within onDraw.
 */
package com.view.semicircleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SemicircleView extends View {
	/**
	 * Back colors fill the whole half ring and front colors paint the progress arc; XML attributes
	 * may replace either.
	 */
	private int stepBackColor = Color.CYAN;
	private int calorieBackColor = Color.CYAN;
	private int distanceBackColor = Color.CYAN;
	private int stepFrontColor = Color.GREEN;
	private int calorieFrontColor = Color.GREEN;
	private int distanceFrontColor = Color.GREEN;
	/**
	 * Set at the start of every onDraw from the current view size and read by the draw helpers.
	 */
	int centerX;
	int centerY;
	float radius;
	/**
	 * Rebuilt with the bounds of whichever ring is being drawn; helpers overwrite it rather than
	 * reuse it.
	 */
	RectF mRectF;
	Paint stepPaint;
	Paint caloriePaint;
	Paint distancePaint;

	/**
	 * Target progress in percent; a value of zero or below hides that ring's foreground arc.
	 */
	private float stepProgress;
	private float calorieProgress;
	private float distanceProgress;
	ValueAnimator stepAnimator;
	/**
	 * Stroke width in pixels, shared by all three rings and by both background and foreground
	 * arcs.
	 */
	private int arcWidth = 10;
	private int arcSpacing = 8;
	/**
	 * Spacing from XML; onDraw copies it into arcSpacing before possibly shrinking it, so a small
	 * draw does not shrink later ones permanently.
	 */
	private int layoutSpacing = 8;
	/**
	 * Displayed progress per ring; each draw helper lowers it to its target before computing the
	 * sweep.
	 */
	float tempStepProgress;
	float tempCalorieProgress;
	float tempDistanceProgress;
	final String TAG = getClass().getSimpleName();

	public SemicircleView(Context context) {
		this(context, null);
	}

	public SemicircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SemicircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		getSetValue(attrs, context);
		init();
	}

  private void init() {
	  stepPaint = new Paint();
	  stepPaint.setAntiAlias(true);
	  stepPaint.setStyle(Paint.Style.STROKE);
	  stepPaint.setStrokeCap(Paint.Cap.ROUND);

	  caloriePaint = new Paint();
	  caloriePaint.setAntiAlias(true);
	  caloriePaint.setStyle(Paint.Style.STROKE);
	  caloriePaint.setStrokeCap(Paint.Cap.ROUND);

	  distancePaint = new Paint();
	  distancePaint.setAntiAlias(true);
	  distancePaint.setStyle(Paint.Style.STROKE);
	  distancePaint.setStrokeCap(Paint.Cap.ROUND);

  }

	/**
	 * Colors left unset in XML keep their field defaults, the getters' fallbacks; arcWidth and
	 * arcSpacing keep their field defaults of 10 and 8 unless given.
	 */
	private void getSetValue(AttributeSet attrs, Context context) {
		// getIndexCount and getIndex visit only the attributes actually given, so unset ones keep
		// their field values.
		TypedArray typedArray =  context.obtainStyledAttributes(attrs, R.styleable.SemicircleView);
		for (int i = 0; i < typedArray.getIndexCount(); i++) {
			int atr = typedArray.getIndex(i);
			if (atr == R.styleable.SemicircleView_step_back_color) {
				stepBackColor = typedArray.getColor(R.styleable.SemicircleView_step_back_color, Color.CYAN);
			} else if (atr == R.styleable.SemicircleView_calorie_back_color) {
				calorieBackColor = typedArray.getColor(R.styleable.SemicircleView_calorie_back_color, Color.CYAN);
			} else if (atr == R.styleable.SemicircleView_distance_back_color) {
				distanceBackColor = typedArray.getColor(R.styleable.SemicircleView_distance_back_color, Color.CYAN);
			} else if (atr == R.styleable.SemicircleView_step_front_color) {
				stepFrontColor = typedArray.getColor(R.styleable.SemicircleView_step_front_color, Color.GREEN);
			} else if (atr == R.styleable.SemicircleView_calorie_front_color) {
				calorieFrontColor = typedArray.getColor(R.styleable.SemicircleView_calorie_front_color, Color.GREEN);
			} else if (atr == R.styleable.SemicircleView_distance_front_color) {
				distanceFrontColor = typedArray.getColor(R.styleable.SemicircleView_distance_front_color, Color.GREEN);
			} else if (atr == R.styleable.SemicircleView_arc_width) {
				// The dimension is converted to whole pixels.
				arcWidth = typedArray.getDimensionPixelOffset(R.styleable.SemicircleView_arc_width, 20);
			} else if (atr == R.styleable.SemicircleView_arc_spacing) {
				// The arc_spacing attribute sets layoutSpacing, which onDraw copies into
				// arcSpacing on every draw.
				layoutSpacing = typedArray.getDimensionPixelOffset(R.styleable.SemicircleView_arc_spacing, 5);
			}
		}
		// Recycling returns the array to the framework, so it must come after the last read.
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view's size is left to View's default measurement.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int sizeMH = MeasureSpec.getSize(heightMeasureSpec);
		int high = sizeMH/2;
	}

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
		centerX = getWidth()/2;
		centerY = getHeight()/2;
	  int minCenter = Math.min(centerX, centerY);
	  // The check uses the same radius computed below; when width and spacing do not fit, it
	  // shrinks arcSpacing to a fifteenth of the smaller half-size for this draw.
	  arcSpacing = layoutSpacing;
	  // Example: minCenter 50, width 10, spacing 8 gives 30+24 = 54 > 45, so spacing becomes 50/15
	  // = 3.
	  if(arcWidth*3 + arcSpacing*3 > minCenter - arcWidth/2){
		  arcSpacing = minCenter/15;
	  }
	  canvas.save();
	  // All arcs below are drawn around the origin, which is now the view's center.
	  canvas.translate(centerX, centerY);
	  // Half the stroke is subtracted so the outer ring's outer edge touches the smaller
	  // half-size. Example: a 400x200 view gives minCenter 100 and radius 95.
	  radius = minCenter - arcWidth/2;
	  mRectF = new RectF(-radius, -radius, radius, radius);
	  //画背景圆弧
	  stepPaint.setColor(stepBackColor);
	  stepPaint.setStrokeWidth(arcWidth);
	  // Start -180 is the left side and a positive sweep runs clockwise, so 180 degrees traces the
	  // upper half from left through top to right.
	  canvas.drawArc(mRectF, -180, 180, false, stepPaint);
	  // Each inner ring is inset by one stroke plus one gap; with radius 95, width 10 and spacing
	  // 8, the middle ring's radius is 77 and the inner ring's is 59.
	  mRectF = new RectF(-radius+arcWidth+arcSpacing, -radius+arcWidth+arcSpacing,
			  radius-arcWidth-arcSpacing, radius-arcWidth-arcSpacing);
	  caloriePaint.setColor(calorieBackColor);
	  caloriePaint.setStrokeWidth(arcWidth);
	  canvas.drawArc(mRectF, -180, 180, false, caloriePaint);
	  mRectF = new RectF(-radius+(arcWidth+arcSpacing)*2, -radius+(arcWidth+arcSpacing)*2,
			  radius-(arcWidth+arcSpacing)*2, radius-(arcWidth+arcSpacing)*2);
	  distancePaint.setColor(distanceBackColor);
	  distancePaint.setStrokeWidth(arcWidth);
	  canvas.drawArc(mRectF, -180, 180, false, distancePaint);

	  // Foregrounds are drawn after all backgrounds so they sit on top; they reuse the stroke
	  // widths set above.
	  if(stepProgress>0){
		 drawStepFront(canvas);
	  }
	   if(calorieProgress>0){
			drawCalorieFront(canvas);
	  }
	   if(distanceProgress>0){
		   drawDistanceFront(canvas);
	  }
	  // Undoes the translate so later drawing on this canvas uses view coordinates again.
	  canvas.restore();


  }

	private void drawCalorieFront(Canvas canvas) {
		// Caps the displayed value at the target; the swept angle therefore never exceeds the
		// target progress.
		if(tempCalorieProgress > calorieProgress){
			tempCalorieProgress = calorieProgress;
		}
		// Percent maps to degrees over a half circle: 50 gives a 90-degree sweep ending at the
		// top.
		float sweepAngle = tempCalorieProgress*180/100;
		mRectF = new RectF(-radius+arcWidth+arcSpacing, -radius+arcWidth+arcSpacing,
				radius-arcWidth-arcSpacing, radius-arcWidth-arcSpacing);
		caloriePaint.setColor(calorieFrontColor);
		canvas.drawArc(mRectF, -180, sweepAngle, false, caloriePaint);
	}

	private void drawStepFront(Canvas canvas) {
		if(tempStepProgress > stepProgress){
			tempStepProgress = stepProgress;
		}
		float sweepAngle = tempStepProgress*180/100;
		// Same bounds as the outer background ring, so the foreground covers it exactly.
		mRectF = new RectF(-radius, -radius, radius, radius);
		stepPaint.setColor(stepFrontColor);
		canvas.drawArc(mRectF, -180, sweepAngle, false, stepPaint);
	}
	private void drawDistanceFront(Canvas canvas) {
		if(tempDistanceProgress > distanceProgress){
			tempDistanceProgress = distanceProgress;
		}
		float sweepAngle = tempDistanceProgress*180/100;
		// Inset by two strokes plus two gaps, matching the inner background ring.
		mRectF = new RectF(-radius+(arcWidth+arcSpacing)*2, -radius+(arcWidth+arcSpacing)*2,
				radius-(arcWidth+arcSpacing)*2, radius-(arcWidth+arcSpacing)*2);
		distancePaint.setColor(distanceFrontColor);
		canvas.drawArc(mRectF, -180, sweepAngle, false, distancePaint);
	}

	public void setProgress(float step, float calorie, float distance) {
		this.stepProgress =  Math.max(0, step);
		this.stepProgress =  Math.min(100, step);
		this.calorieProgress =  Math.max(0, calorie);
		this.calorieProgress =  Math.min(100, calorie);
		this.distanceProgress =  Math.max(0, distance);
		this.distanceProgress =  Math.min(100, distance);
		tempStepProgress = 0;
		tempCalorieProgress = 0;
		tempDistanceProgress = 0;
		// Stops a running animation, if one was assigned, so it cannot change the values set here.
		if(stepAnimator != null){
			stepAnimator.cancel();
		}
		float max = Math.max(step, calorie);
		max = Math.max(max, distance);
		// Every displayed value starts at the largest of the three inputs; each draw helper then
		// lowers its own to its target, so each ring shows its full progress on the next draw.
		tempDistanceProgress = max;
		tempCalorieProgress = max;
		tempStepProgress = max;
		// Schedules a redraw; nothing is drawn until onDraw runs.
		invalidate();

	}
}
