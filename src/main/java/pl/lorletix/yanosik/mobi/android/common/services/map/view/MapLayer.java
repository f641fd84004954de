/*
 * Drawing-order values for map layers, rising in steps of 100 from POLYGONS at 100 to CITY at 900.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

public enum MapLayer {

    POLYGONS(100),
    RAILWAY_LINES(200),
    SEGMENTS(300),
    TRAFFIC(400),
    NAVI(500),
    NAMES(600),
    POI_ADVERTS(700),
    POI(800),
    CITY(900);

    private int zIndex;

    MapLayer(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }
}
