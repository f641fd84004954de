/*
 * Collects coordinates as boxed floats in a linked list and copies them, in insertion order, into
 * a float array on toArray; clear empties the list for reuse.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.route;

import java.util.LinkedList;
import java.util.List;

public class VertexCollector {

	private List<Float> points;

	public VertexCollector() {
		points = new LinkedList<Float>();
	}

	public void addCoordinate(double coordinate) {
		points.add((float) coordinate);
	}

	public void clear() {
		points.clear();
	}

	public float[] toArray() {
		float[] coords = new float[points.size()];
		int index = 0;
		for (Float f : points) {
			if (f != null) {
				coords[index] = f;
				index++;
			}
		}
		return coords;
	}
}
