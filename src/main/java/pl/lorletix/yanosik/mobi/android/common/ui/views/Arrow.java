/*
 * Custom view that draws, inside a square centred in the view, either a rotated arrow or a filled
 * circle when the distance is 50 or less. onSizeChanged precomputes the square, the arrowhead path
 * and the stroke and circle sizes, and onDraw only uses them. The setters update colour, rotation,
 * distance and alpha and request a redraw.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Arrow extends View {

	private float lineEndY;
	private int rotation = 0;
	private int distance = 1000;
	private boolean visible = true;

	private Paint paint = new Paint();
	private RectF bounds = new RectF();
	private Path arrowPath = new Path();
	private float circleRadius;

	public Arrow(Context context) {
		super(context);
		initPaint();
	}

	public Arrow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public Arrow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (visible) {
			// Distance defaults to 1000, so the arrow form is drawn until a distance of 50 or less
			// is set.
			if (distance > 50) {
				// The canvas turns around the square's centre by the rotation value in degrees, as
				// Canvas.rotate takes.
				canvas.rotate(rotation, bounds.centerX(), bounds.centerY());

				canvas.drawLine(bounds.centerX(), lineEndY, bounds.centerX(), bounds.height(), paint);
				canvas.drawPath(arrowPath, paint);
			} else {
				canvas.drawCircle(bounds.centerX(), bounds.centerY(), circleRadius, paint);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Fits the largest square into the view and centres it along the longer side, e.g. w=200,
		// h=100 gives shift 50 and a square from x=50 to x=150.
		if (h <= w) {
			int shift = (int) (w / 2.0 - h / 2.0);
			bounds = new RectF(shift, 0, shift + h, h);
		} else {
			int shift = (int) (h / 2.0 - w / 2.0);
			bounds = new RectF(0, shift, w, shift + w);
		}

		// Used as half the base of the arrowhead, since the path goes this far to each side of the
		// centre. For a 100 px square the head spans 50 px and its base sits at y≈45.5.
		float triangleBaseWidth = bounds.width() / 4;
		lineEndY = bounds.width() / 2.2f;

		arrowPath = new Path();
		arrowPath.setFillType(Path.FillType.EVEN_ODD);
		arrowPath.moveTo(bounds.centerX(), 0);
		arrowPath.lineTo(bounds.centerX() + triangleBaseWidth, lineEndY);
		arrowPath.lineTo(bounds.centerX() - triangleBaseWidth, lineEndY);
		arrowPath.lineTo(bounds.centerX(), 0);

		// Moving the shaft's start up one pixel makes the line overlap the triangle's base instead
		// of leaving a seam.
		lineEndY--;

		// For a 100 px square this gives a circle radius of 20 and a stroke width of about 13.3.
		circleRadius = bounds.width() / 5f;
		paint.setStrokeWidth(bounds.width() / 7.5f);
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setDirection(int rotation) {
		this.rotation = rotation;
		visible = true;
		invalidate();
	}

	public void setDistance(int distance) {
		this.distance = distance;
		visible = true;
		invalidate();
	}

	public void hide() {
		visible = false;
	}

	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidate();
	}

}
