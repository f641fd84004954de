/*
 * Bundles a road, an area and a label layer behind one MapLayer so they share a map view, are
 * drawn in a fixed order and are cleared together; each add method forwards to the matching child.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers;

import android.graphics.Canvas;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.CityElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PolygonElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapState;

public class LayerGroup extends MapLayer {

    private RoadLayer roadLayer = new RoadLayer();
    private AreaLayer areaLayer = new AreaLayer();
    private LabelLayer labelLayer = new LabelLayer();

    @Override
    public void setMapView(MinimapState view) {
        // The children need the view as well, since their screen projections and density come from
        // it.
        super.setMapView(view);
        roadLayer.setMapView(view);
        areaLayer.setMapView(view);
        labelLayer.setMapView(view);
    }

    @Override
    public void draw(Canvas canvas) {
        // Areas are painted first, roads over them and labels last, so text stays on top.
        areaLayer.draw(canvas);
        roadLayer.draw(canvas);
        labelLayer.draw(canvas);
    }

    public void clear() {
        roadLayer.clear();
        areaLayer.clear();
        labelLayer.clearLabels();
    }

    public void addRoad(Segment segment) {
        roadLayer.addRoad(segment);
    }

    public void addArea(PolygonElement area) {
        areaLayer.addArea(area);
    }

    public void addLabel(CityElement city) {
        labelLayer.addLabel(city);
    }
    
}
