/*
 * Holds the triangulated form of a point sequence, together with renderer, zoom level and line
 * width settings that are set from outside. computePolylines triangulates the points in simple
 * complexity mode with a point filter and replaces the previous result. getPolylines returns null
 * until computePolylines has run, and the zoom level and line width stay 0 until they are set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.volume.ComplexityMode;
import pl.lorletix.yanosik.mobi.android.common.geometry.triangulation.PointFilter;
import pl.lorletix.yanosik.mobi.android.common.volume.Triangle;
import pl.lorletix.yanosik.mobi.android.common.geometry.triangulation.Triangulator;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;

public class PolylineStyle {

	private List<Triangle> polylines;
	/**
	 * The renderer can be set but is never read here.
	 */
	private MarkerType renderer;
	private int zoomLevel;
	private int lineWidth;

	public void computePolylines(GeoPoint[] points) {
		Triangulator triangulator = new Triangulator(ComplexityMode.SIMPLE);
		triangulator.setFilter(new PointFilter());

		polylines = triangulator.triangulate(points);
	}

	public List<Triangle> getPolylines() {
		return polylines;
	}

	public void setRenderer(MarkerType renderer) {
		this.renderer = renderer;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	public void setZoomLevel(int zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

}
