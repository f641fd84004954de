/*
 * Turns a list of route points into meshes. RouteSegmentBuilder splits the points into typed
 * segments, which are packed into a MapTile and drawn by a new PlainSegmentLayerBuilder.
 * buildRoute calls createObjects directly rather than buildObjects, so the route meshes get no
 * owner tag.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapTile;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.RoutePoint;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

public class RouteObjectsProvider extends BaseObjectsProvider {

	public RouteObjectsProvider(MapProjection view) {
		super(view);
	}

	public List<Mesh> buildRoute(List<RoutePoint> points) {
		RouteSegmentBuilder builder = new RouteSegmentBuilder();

		int index = 0;
		for (RoutePoint point : points) {
			// The index is incremented before the comparison, so only the final point is passed as
			// last. With 3 points, the flags are false, false, true. An empty list gives no
			// segments and an empty tile.
			index++;
			builder.addPoint(point, index == points.size());
		}
		TileElement[] elements = toSegmentArray(builder.getSegments());
		
		MapTile block = new MapTile();
		block.setElements(elements);
		
		return createObjects(block);
	}

	private TileElement[] toSegmentArray(List<Segment> segments) {
		TileElement[] elements = new TileElement[segments.size()];
		int index = 0;
		for(Segment segment : segments) {
			elements[index] = segment;
			index++;
		}
		return elements;
	}

	@Override
	protected List<Mesh> createObjects(TileInfo block) {
		return new PlainSegmentLayerBuilder(getView()).createObjects(block);
	}

}
