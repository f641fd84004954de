/*
 * Converts a screen point to map coordinates around the camera center. updateViewport must run
 * first: it derives view size, scales, anchor point, tilt and focal length from the screen and the
 * current zoom level. toCoordinates takes the offset from the anchor, corrects perspective when
 * speed boost is on, rotates by the camera's zoom factor, then scales and adds the center.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.graphics.PointF;
import android.util.FloatMath;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapViewStyle;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public class ViewProjection {

	private float viewWidth;
	private float viewHeight;
	private float scaleX;
	private float scaleY;
	private float centerX;
	private float centerY;
	private float viewSpan;
	private double tiltRadians;
	private float focalLength;
	private MapProjection cameraState;
	private ZoomManager mapState;

	public ViewProjection(MapProjection cameraState) {
		this.cameraState = cameraState;
		mapState = cameraState.getZoomManager();
	}

	public Coordinates toCoordinates(float x, float y) {
		float offsetX = centerX - x;
		float offsetY = centerY - y;

		float ratio = offsetY / (viewSpan / 2);

        if (cameraState.isSpeedBoostEnabled()) {
            // correctDistortion needs the original offsetY, which the next line overwrites.
            offsetX = correctDistortion(offsetX, offsetY);
            offsetY = computePerspectiveY(offsetX, offsetY, ratio);
        }

        // With a camera zoom factor of 0 the rotation keeps (3, 4) as (3, 4); with 90 it gives (4,
        // -3).
        PointF rotated = rotateToHeading(offsetX * cameraState.getRotationFactor(), offsetY * cameraState.getRotationFactor());
        float lon = rotated.x;
        float lat = rotated.y;

        float u = -scaleX / viewWidth;
        float v = scaleY / viewHeight;

		return offsetCoordinates(lon * u, lat * v);
	}

	/**
	 * On the anchor row ratio is 0, -6.5/0 is -Infinity, scale becomes 0 and the result is 0;
	 * offsetY's sign sets the result's sign.
	 */
	private float computePerspectiveY(float offsetX, float offsetY, float ratio) {
        float ey = -(float) Math.tan(tiltRadians);
        float scale = 6.5F / (ey - (-6.5F / ratio));
        float g = ey * scale;
        float h = FloatMath.sqrt(g * g + scale * scale);

		if (getCurrentMapConfig().getAlpha() == 1.0F) {
			int screenWidth = ScreenMetrics.getWidth();
			// Only with alpha exactly 1 on a screen at most 720 px wide is the height cut to 75%.
			if (screenWidth <= 720) {
				h *= 0.75F;
			}
		}

		scale = offsetY < 0 ? -h : h;
		return (viewSpan / 2) * scale;
	}

	private float correctDistortion(float offsetX, float offsetY) {
		float skew = viewWidth * 0.35F / focalLength;
		// k is 1 - 2 * skew * offsetY / viewWidth, so points on the anchor row keep their x.
		float k = (viewWidth - skew * offsetY * 2) / viewWidth;

		return offsetX / k;
	}

	private Coordinates offsetCoordinates(float dLon, float dLat) {
		Coordinates center = cameraState.getCurrentCenter();
		Coordinates result = new Coordinates();
		result.setLongitude(center.getLongitude() + dLon);
		result.setLatitude(center.getLatitude() + dLat);
		return result;
	}

	private float getTiltOffset() {
		return cameraState.isSpeedBoostEnabled() ? getCurrentMapConfig().getAlpha() * 67.0F : 0;
	}

	private PointF rotateToHeading(float dx, float dz) {
		double dist = FloatMath.sqrt(dx * dx + dz * dz);
		double angle = Math.toDegrees(Math.atan2(dz, dx));
		angle += 90;
		if (angle < 0) {
			angle += 360;
		}

		double r = Math.toRadians(angle - cameraState.getZoomFactor());
		float rotatedX = 0 + (float) (dist * Math.sin(r)) + 0;
		float rotatedY = 0 - (float) (dist * Math.cos(r));
		return new PointF(rotatedX, rotatedY);
	}

	public void updateViewport(ScreenOrientation orientation) {
		if (orientation == ScreenOrientation.PORTRAIT) {
			viewWidth = ScreenMetrics.getWidth();
			viewHeight = ScreenMetrics.getHeight();
			scaleX = mapState.getCurrentLevel().getZoomFactor();
			viewSpan = viewWidth;
		} else {
			// Landscape swaps sides and narrows the span: viewWidth 1280 and viewHeight 720 give
			// 720 / 1280 * 720 = 405.
			viewWidth = ScreenMetrics.getHeight();
			viewHeight = ScreenMetrics.getWidth();
			scaleX = mapState.getCurrentLevel().getVerticalScale();
			viewSpan = viewHeight / viewWidth * viewHeight;
		}

		scaleY = mapState.getCurrentLevel().getHorizontalScale();

		centerX = viewWidth / 2;
		// The anchor sits at 68% of the height, below the middle.
		centerY = viewHeight * 0.68F;

		tiltRadians = Math.toRadians(getTiltOffset());

		float zoff = -(FloatMath.sin((float) tiltRadians) * 20);
		float eyeOffset = 6.5F;

		float cosTilt = FloatMath.cos((float) tiltRadians);
		float slope = (zoff - eyeOffset) / (cosTilt * 20);

		// With no tilt zoff is 0 and slope is -6.5 / 20 = -0.325, so focalLength is 20 * viewSpan
		// / 2.
		focalLength = -eyeOffset / slope * (viewSpan / 2);
	}

	private MapViewStyle getCurrentMapConfig() {
		return mapState.getCurrentLevel().getProjection().getViewStyle();
	}
}
