/*
 * Applies day or night mode to the map. The mode is set on the view style of every zoom level and
 * passed to the objects filter, and then the current level's four colours go to the attached view,
 * which is prepared again. The constructor switches to night when automatic mode is on in
 * preferences and the sun scheduler reports night.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectsManager;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleSet;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.DayPeriod;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.SunPositionScheduler;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class MapThemeController {

    private ZoomManager zoomManager;
    private ObjectsManager mapStyle;

    private List<BlockType> layers;

    /**
     * Static, so a new controller starts with the mode last set by any instance, and setMapView
     * applies it again.
     */
    private static MapMode mapMode = MapMode.DAY_MODE;
    private MapLayer mapView;

    public MapThemeController(ZoomManager zoomManager, ObjectsManager mapStyle) {
        this.zoomManager = zoomManager;
        this.mapStyle = mapStyle;

        layers = new ArrayList<BlockType>();

        layers.add(BlockType.NAMES);

        // Automatic mode only switches to night here; a stored night mode is not reset to day in
        // daytime.
        if (PreferenceStore.getBoolean(PreferenceKey.MAP_AUTO_MODE)) {
            if (SunPositionScheduler.currentPeriod == DayPeriod.NIGHT) {
                setMapMode(MapMode.NIGHT_MODE);
            }
        }
    }

    public void setMapView(MapLayer mapView) {
        this.mapView = mapView;
        applyMapMode(mapMode);
    }

    public void setMapMode(MapMode mapMode) {
        this.mapMode = mapMode;
        applyMapMode(mapMode);
    }

    private void applyMapMode(MapMode mode) {
        ZoomLevel zoomLevel;

        // findLevel falls back to the current level for a value without an entry, so that level's
        // style is set again.
        for (ZoomLevel2 zoom : ZoomLevel2.values()) {
            zoomLevel = zoomManager.findLevel(zoom);
            zoomLevel.getProjection().getViewStyle().setMode(mode);
        }

        mapStyle.applyFilter(mode);

        MapStyleSet currentStyle = zoomManager.getCurrentLevel().getProjection();

        int primary = currentStyle.getViewStyle().getPrimaryColor();
        int secondary = currentStyle.getViewStyle().getSecondaryColor();

        int highlight = currentStyle.getViewStyle().getAccentColor();
        int cursor = currentStyle.getViewStyle().getHighlightColor();

        if (mapView != null) {
            mapView.getView().setPrimaryColors(primary, secondary);
            mapView.getView().setAccentColors(highlight, cursor);
            mapView.prepare();
        }
    }

    public MapMode getMapMode() {
        return mapMode;
    }
}
