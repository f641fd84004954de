/*
 * Draws a countdown disc near the bottom of the view: a translucent full circle, a pie sector
 * covering the remaining share secondsLeft / totalSeconds, and the whole seconds left as an
 * outlined label. setSecOnBegining sets the total that the sweep is measured against.
 * setSecToFinish updates the remaining seconds and shows or hides the drawing by switching both
 * paints' alpha between 185 and 0.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TimeoutIndicator extends View {
	 /**
	  * Percentages of the radius: the sector's bounds use 80% of it and the label size uses 60%.
	  */
	 private static float ringInset = 80.0f;
	    private static float textScale = 60.0f;
	    /**
	     * Paint colours; the constructor and setSecToFinish overwrite the alpha of the track and
	     * progress paints.
	     */
	    private static int trackColor = 0xf0000f0f;
	    private static int progressColor = 0xf0fff0f0;
	    private static int textColor = 0xffffffff;
	    private static int textOutlineColor = 0xff000000;

	    private PointF center;
	    private float radius;
	    private Paint trackPaint;
	    private Paint progressPaint;
	    private Paint textPaint;

	    private float secondsLeft;
	    private float totalSeconds;

	    private String label;
	    private Rect textBounds;
	    private RectF arcBounds;

	    public TimeoutIndicator(Context context, AttributeSet attrs) {
	        super(context, attrs);

	        center = new PointF();
	        trackPaint = new Paint();
	        trackPaint.setAntiAlias(true);
	        trackPaint.setColor(trackColor);
	        progressPaint = new Paint();
	        progressPaint.setAntiAlias(true);
	        progressPaint.setColor(progressColor);
	        textPaint = new Paint();
	        textPaint.setAntiAlias(true);
	        textBounds = new Rect();
	        arcBounds = new RectF();
	        trackPaint.setAlpha(0);
	        progressPaint.setAlpha(0);
	    }

	    @Override
	    protected void onDraw(Canvas canvas) {
	        super.onDraw(canvas);

	        // The radius is half the smaller dimension, and the centre's y is set to the height
	        // minus half the width. Example: width 200, height 300 gives centre (100, 200) and
	        // radius 100, so the circle touches the bottom edge.
	        center.x = getWidth() / 2;
	        center.y = getHeight() / 2;
	        radius = Math.min(center.x, center.y);
	        center.y = getHeight() - center.x;

	        canvas.drawCircle(center.x, center.y, radius, trackPaint);
	        // The sweep reduces to 360 * secondsLeft / totalSeconds, starting at 270 degrees (the
	        // top) and running clockwise; 15 of 60 seconds left gives 90 degrees.
	        canvas.drawArc(arcBounds, 270, 360 - (1 - secondsLeft / totalSeconds) * 360, true, progressPaint);

	        // Example: radius 100 gives an inset of 20, so arcBounds becomes a 160-pixel square
	        // around the centre.
	        float inset = radius - (radius * 0.01f * ringInset);
	        arcBounds.top = center.y - radius + inset;
	        arcBounds.bottom = center.y + radius - inset;
	        arcBounds.left = center.x - radius + inset;
	        arcBounds.right = center.x + radius - inset;

	        // The label appears only while time remains; secondsLeft comes from an int, so 12
	        // reads "12 s".
	        if (secondsLeft > 0.0f) {
	            label = String.valueOf((int) secondsLeft) + " s";
	            textPaint.setTextSize((float) (radius * 0.01 * textScale));
	            textPaint.getTextBounds(label, 0, label.length(), textBounds);

	            // A 4px stroked pass in the outline colour goes first, and the filled pass on top
	            // of it leaves a visible outline.
	            textPaint.setStyle(Paint.Style.STROKE);
	            textPaint.setColor(textOutlineColor);
	            textPaint.setStrokeWidth(4.0f);
	            // Offsets by half the measured text bounds so the label sits roughly centred on
	            // the circle's centre.
	            canvas.drawText(label,
	                    center.x - textBounds.width() / 2,
	                    center.y + textBounds.height() / 2,
	                    textPaint);

	            textPaint.setStyle(Paint.Style.FILL);
	            textPaint.setColor(textColor);
	            canvas.drawText(label,
	                    center.x - textBounds.width() / 2,
	                    center.y + textBounds.height() / 2,
	                    textPaint);
	        }
	    }

	    public void setSecToFinish(int sec) {
	        secondsLeft = (float) sec;

	        // A positive count makes the circle and sector visible and redraws; zero or less sets
	        // both paints fully transparent.
	        if(sec > 0) {
	        	trackPaint.setAlpha(185);
		    	progressPaint.setAlpha(185);
		        invalidate();
	        } else {
	        	trackPaint.setAlpha(0);
		    	progressPaint.setAlpha(0);
	        }
	    }
	    
	    public void setSecOnBegining(float sec){
	    	totalSeconds = sec;
	    }
}
