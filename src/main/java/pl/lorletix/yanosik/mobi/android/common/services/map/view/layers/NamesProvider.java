/*
 * Builds road-name labels for one tile block. For each segment whose road class is visible, a
 * median sampler picks anchor points, and each anchor becomes a marker ranked by the road type's
 * weight. The provider keeps the marker lists it built on earlier calls and drops those that are
 * no longer enabled. Earlier markers with the same original name that lie within a distance
 * threshold of a new marker are flagged removable, and then the new list joins the kept lists. A
 * block that yields no markers returns null instead of a layer.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.NameElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label.MedianSampler;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label.PointSampler;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label.WeightedPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.CollisionLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.Marker;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.MarkerList;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.RoadNameLabel;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.RoadFilter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render.MarkerColor;

public class NamesProvider extends BaseObjectsProvider {

    /**
     * Marker lists from earlier calls. Each list stays until a later call finds that it is no
     * longer enabled. The factory caches one instance per block type, so this list lives across
     * blocks.
     */
    private List<MarkerList> activeLabels;

    public NamesProvider(MapProjection view) {
        super(view);
        activeLabels = new ArrayList<>();
    }

    @Override
    protected List<Mesh> createObjects(TileInfo block) {
        List<Mesh> glObjects = new ArrayList<Mesh>();

        MapProjection view = getView();

        MapMode mapMode = getController().getViewStyle().getMode();

        RoadFilter filter = getController().getRoadFilter();
        // The block's count value serves as the zoom id for every road-filter lookup below.
        int zoomId = block.getCount();

        float bias = filter.getWidth(zoomId);

        // This value is the distance threshold, in metres, that markDuplicates uses.
        int tertiaryWidth = filter.getTertiaryColor(zoomId);

        CollisionLayer layer = new CollisionLayer(view, mapMode, bias);
        layer.setZOrder(MapLayer.NAMES.getZIndex());

        PointSampler sampler = new MedianSampler();

        MarkerList markers = new MarkerList();

        for (TileElement element : block.getElements()) {

            NameElement segment = (NameElement) element;
            if (!filter.isRoadClassVisible(segment.getRoadType()))
                continue;

            WeightedPoint[] locations = sampler.sample(segment, filter, zoomId);

            // A null sample and an empty sample are both treated as "no anchors", and the segment
            // is skipped.
            int locCount = locations != null ? locations.length : 0;

            if (locations == null || locCount == 0)
                continue;

            String name = segment.getName();
            MarkerColor markerColor = MarkerColor.DARK;

            if (mapMode == MapMode.NIGHT_MODE)
                markerColor = MarkerColor.LIGHT;

            for (WeightedPoint anchor : locations) {

                RoadNameLabel label = new RoadNameLabel(name);

                // A label whose kind is zero or negative gets no marker.
                if (label.getKind() <= 0)
                    continue;

                Marker marker = new Marker();
                // Name markers all use AnimatedLayer type -1 and a fixed scale of 1.
                marker.viewport = new AnimatedLayer(-1);
                marker.scale = 1f;
                marker.theme = markerColor;
                marker.style = anchor;
                marker.label = label;
                marker.rank = segment.getRoadType().getWeight();

                markers.add(marker);
            }
        }

        // The loop walks backwards so that removing an entry does not shift the items still to be
        // checked.
        for (int i = activeLabels.size() - 1; i >= 0; i--) {
            if (!activeLabels.get(i).isEnabled())
                activeLabels.remove(i);
        }

        // An empty result returns null rather than an empty list. buildObjects then passes null on
        // without tagging anything.
        if (markers.size() == 0) {
            markers.clear();
            glObjects = null;
        } else {

            // This runs before the new list is added to activeLabels, so only markers from earlier
            // calls can be flagged. The new markers are never compared with each other.
            markDuplicates(markers, tertiaryWidth);

            markers.sort();
            activeLabels.add(markers);
            layer.setMarkers(markers);
            Logger.logWarning("NamesProvider - size: " + markers.size());
            glObjects.add(layer);
        }
        return glObjects;
    }

    // Flags earlier labels with the same name that lie closer than the given distance as removable.
    private void markDuplicates(MarkerList markers, int width) {

        // Each new marker is compared with every marker of every kept list.
        for (int i = markers.size() - 1; i >= 0; i--) {

            Marker marker = markers.get(i);
            if (marker == null)
                continue;

            if (!marker.label.hasOriginalName())
                continue;

            String name = marker.label.getOriginalName();
            int distance;

            // The loop holds the lock of the activeLabels list while scanning it.
            synchronized (activeLabels) {
                for (MarkerList lastMarkers : activeLabels) {
                    for (int j = lastMarkers.size() - 1; j >= 0; j--) {
                        Marker lastMarker = lastMarkers.get(j);
                        if (lastMarker == null)
                            continue;

                        if (!name.equals(lastMarker.label.getOriginalName()))
                            continue;

                        distance = distanceMeters(marker.style.getPoint(), lastMarker.style.getPoint());
                        // Only distances strictly below the threshold count. The earlier marker is
                        // flagged removable, not removed.
                        if (distance < width) {
                            lastMarker = lastMarkers.get(j);
                            if (lastMarker != null)
                                lastMarker.removable = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines. The code converts the central angle
     * to degrees, then multiplies by 60 × 1.1515 miles, 1.609344 km per mile and 1000 m per km,
     * which is about 111,189 m per degree. For example, two points 0.001° apart in latitude give
     * 111 m.
     */
    private static int distanceMeters(GeoPoint p1, GeoPoint p2) {
        double theta = p1.getLongitude() - p2.getLongitude();
        double dist = Math.sin(Math.PI * p1.getLatitude() / 180) * Math.sin(Math.PI * p2.getLatitude() / 180) +
                Math.cos(Math.PI * p1.getLatitude() / 180) * Math.cos(Math.PI * p2.getLatitude() / 180) * Math.cos(Math.PI * theta / 180);
        // If rounding pushes the cosine just above 1 for almost identical points, acos returns
        // NaN, and the int cast turns that into 0.
        dist = Math.acos(dist);
        dist = dist * 180 / Math.PI;
        dist = dist * 60 * 1.1515;
        dist = dist * 1.609344;
        dist = dist * 1000;
        return (int) dist;
    }

}
