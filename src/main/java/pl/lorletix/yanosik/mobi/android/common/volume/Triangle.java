/*
 * An unchanging triple of geographic points. The references are stored as given, so the GeoPoint
 * objects are shared with the caller, and the vertex order is kept as passed.
 */
package pl.lorletix.yanosik.mobi.android.common.volume;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;

/**
 * One triangle of a triangulated area.
 */
public class Triangle {

	private final GeoPoint vertexA;
	private final GeoPoint vertexB;
	private final GeoPoint vertexC;

	public Triangle(GeoPoint vertexA, GeoPoint vertexB, GeoPoint vertexC) {
		this.vertexA = vertexA;
		this.vertexB = vertexB;
		this.vertexC = vertexC;
	}

	public GeoPoint getVertexA() {
		return vertexA;
	}

	public GeoPoint getVertexB() {
		return vertexB;
	}

	public GeoPoint getVertexC() {
		return vertexC;
	}
}
