/*
 * Holds the ordered zoom levels and tracks the current one by index, which zoomIn and zoomOut move
 * one step at a time, reporting whether it changed. The int constructor builds fourteen levels,
 * ZOOM_1 to ZOOM_14 at indices 0 to 13, and clamps the starting index into that range. The other
 * classes reach the current level's style and scales through it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.HighwayMapStyle;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleNavigation1;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleNavigation2;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleNavigation3;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleOverview1;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleOverview2;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleZoom1;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleZoom2;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleZoom3;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleZoom4;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapStyleZoom5;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.NavigationMapStyle;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.TrafficMapStyle;

public class ZoomManager {

    protected List<ZoomLevel> zoomLevels;

    protected ZoomLevel currentLevel;

    protected int zoomIndex;

    /**
     * Leaves zoomLevels and currentLevel null, so zoomIn, zoomOut, findLevel and selectLevel need
     * those protected fields set first.
     */
    public ZoomManager() {
    }

    public ZoomManager(int zoom) {
        zoomLevels = new ArrayList<ZoomLevel>();

        // Each level gets its own style instance even where a class repeats, so setMode calls from
        // MapThemeController affect each level separately.
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_1, new MapStyleOverview1()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_2, new MapStyleOverview2()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_3, new MapStyleOverview2()));

        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_4, new MapStyleNavigation1()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_5, new MapStyleNavigation2()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_6, new MapStyleNavigation3()));

        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_7, new HighwayMapStyle()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_8, new TrafficMapStyle()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_9, new NavigationMapStyle()));

        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_10, new MapStyleZoom1()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_11, new MapStyleZoom2()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_12, new MapStyleZoom3()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_13, new MapStyleZoom4()));
        zoomLevels.add(new ZoomLevel(ZoomLevel2.ZOOM_14, new MapStyleZoom5()));

        currentLevel = selectLevel(zoom);
    }

    public ZoomLevel getCurrentLevel() {
        return currentLevel;
    }

    /**
     * At the last index it returns false and keeps the level.
     */
    public boolean zoomIn() {
        boolean zoomChanged = false;
        if (zoomIndex < zoomLevels.size() - 1) {
            zoomIndex++;
            currentLevel = zoomLevels.get(zoomIndex);
            zoomChanged = true;
        }
        return zoomChanged;
    }

    public boolean zoomOut() {
        boolean zoomChanged = false;
        if (zoomIndex > 0) {
            zoomIndex--;
            currentLevel = zoomLevels.get(zoomIndex);
            zoomChanged = true;
        }
        return zoomChanged;
    }

    /**
     * Matches by enum identity and returns the current level when no entry has that value.
     */
    public ZoomLevel findLevel(ZoomLevel2 level) {
        for (ZoomLevel zoomLevel : zoomLevels) {
            if (zoomLevel.getZoom() == level) {
                return zoomLevel;
            }
        }
        return currentLevel;
    }

    /**
     * Clamps and stores the index: with fourteen levels, 20 becomes 13 and -3 becomes 0.
     */
    protected ZoomLevel selectLevel(int zoom) {
        if (zoom < 0) {
            zoom = 0;
        }
        if (zoom > zoomLevels.size() - 1) {
            zoom = zoomLevels.size() - 1;
        }

        zoomIndex = zoom;

        return zoomLevels.get(zoom);
    }

    public int getZoomIndex() {
        return zoomIndex;
    }
}
