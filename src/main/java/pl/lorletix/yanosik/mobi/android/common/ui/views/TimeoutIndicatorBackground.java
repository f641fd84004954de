/*
 * Draws one pie sector for the elapsed share of a countdown, sweeping (1 - secondsLeft /
 * totalSeconds) of a full turn clockwise from the top. It is centred like TimeoutIndicator's
 * circle, with bounds at 95% of the radius. setSecOnBegining sets the total and setSecToFinish the
 * remaining time; a positive remainder sets the sector's alpha to 185, while zero or less hides
 * it.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TimeoutIndicatorBackground extends View {
	 	private float ringInset = 95.0f;
	    private int arcColor = 0xff404040;

	    private PointF center;
	    private float radius;
	    private Paint arcPaint;

	    private float secondsLeft;
	    private float totalSeconds;
	    private RectF arcBounds;

	    public TimeoutIndicatorBackground(Context context, AttributeSet attrs) {
	        super(context, attrs);

	        center = new PointF();
	        arcPaint = new Paint();
	        arcPaint.setAntiAlias(true);
	        arcPaint.setColor(arcColor);
	        arcBounds = new RectF();
	        arcPaint.setAlpha(0);
	    }

	    @Override
	    protected void onDraw(Canvas canvas) {
	        super.onDraw(canvas);

	        center.x = getWidth() / 2;
	        center.y = getHeight() / 2;
	        radius = Math.min(center.x, center.y);
	        center.y = getHeight() - center.x;

	        // Example: 15 of 60 seconds left gives 0.75 * 360 = 270 degrees, the complement of
	        // TimeoutIndicator's 90.
	        canvas.drawArc(arcBounds, 270, (1- secondsLeft / totalSeconds) * 360, true, arcPaint);

	        // With ringInset 95, radius 100 gives an inset of 5, so the bounds span 190 pixels.
	        float inset = radius - (radius * 0.01f * ringInset);
	        arcBounds.top = center.y - radius + inset;
	        arcBounds.bottom = center.y + radius - inset;
	        arcBounds.left = center.x - radius + inset;
	        arcBounds.right = center.x + radius - inset;

	    }

	    public void setSecToFinish(float sec) {
	        secondsLeft = sec;

	        if(sec > 0) {
	        	arcPaint.setAlpha(185);
		        invalidate();
	        } else {
	        	arcPaint.setAlpha(0);
	        }
	    }
	    
	    public void setSecOnBegining(float sec){
	    	totalSeconds = sec;
	    }

		public void setArcColor(int color) {
			// setColor also replaces the alpha; the next positive setSecToFinish sets it back to
			// 185.
			arcPaint.setColor(color);
		}
}
