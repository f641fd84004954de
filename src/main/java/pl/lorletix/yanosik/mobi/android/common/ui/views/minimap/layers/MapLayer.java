/*
 * Base for minimap layers: it stores the layer size and the MinimapState it draws against,
 * projects longitude and latitude to screen pixels through that state, and picks the color scheme.
 * Subclasses implement draw and often read colors from getColorScheme in field initializers, which
 * run before setMapView can be called, so those colors come from preferences and the day/night
 * state rather than from the view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers;

import android.graphics.Canvas;

import pl.lorletix.yanosik.mobi.android.common.services.sunposition.DayPeriod;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.SunPositionScheduler;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.MapScreen;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapState;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme.ColorScheme;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme.ColorSchemeType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public abstract class MapLayer {

    /**
     * Metoda rysująca zawartość layera na kanwie
     */
    public abstract void draw(Canvas canvas);

    /**
     * Zapamiętanie rozmiaru layera
     */
    public void setSize(int width, int height) {
        // Width and height stay 0 until this is called; PinLayer centres its pin on them when it
        // has no coordinates.
        sized = true;
        this.width = width;
        this.height = height;
    }

    protected int getWidth() {
        return width;
    }

    protected int getHeight() {
        return height;
    }

    private boolean sized;
    private int width;
    private int height;
    private MinimapState mapView;

    protected MinimapState getMapView() {
        return mapView;
    }

    /**
     * Dołączenie layera do modelu rysowania minimapy
     */
    public void setMapView(MinimapState mapView) {
        this.mapView = mapView;
    }

    protected float toScreenX(double longitude) {
        // Without a map view every point projects to 0, so anything drawn before setMapView
        // collapses to the top-left corner.
        return mapView == null ? 0f : mapView.lonToX(longitude);
    }

    protected float toScreenY(double latitude) {
        return mapView == null ? 0f : mapView.latToY(latitude);
    }

    /**
     * The color scheme of the map view, or else one chosen from the preferences and the day/night mode
     */
    public ColorScheme getColorScheme() {
        ColorScheme scheme;

        // A tile strategy present on the map view is used directly as the scheme and overrides all
        // preferences.
        if (mapView != null && mapView.getTileStrategy() != null) {
            scheme = mapView.getTileStrategy();
        } else {
            ColorSchemeType type = ColorSchemeType.DEFAULT;
            // Night is chosen when auto mode is on and the sun period is night, or whenever
            // MapScreen.dayMode is false regardless of auto mode.
            if ((PreferenceStore.getBoolean(PreferenceKey.MAP_AUTO_MODE) && SunPositionScheduler.currentPeriod == DayPeriod.NIGHT) || !MapScreen.dayMode) {
                scheme = ColorSchemeType.NIGHT.createScheme();
            } else {
                if (MapScreen.dayMode) {
                    // Stored values 0, 1 and 2 select DEFAULT, LIGHT and GRAY; a missing
                    // preference reads as 0 and any other value leaves type at DEFAULT.
                    switch (PreferenceStore.getInt(PreferenceKey.MAP_COLOR_SCHEME, 0)) {
                        case 0:
                            type = ColorSchemeType.DEFAULT;
                            break;
                        case 1:
                            type = ColorSchemeType.LIGHT;
                            break;
                        case 2:
                            type = ColorSchemeType.GRAY;
                            break;
                    }
                }
                // The chosen day scheme name is written through the error log before the scheme is
                // built.
                Logger.logError("ColorScheme: " + type.name());
                scheme = type.createScheme();
            }
        }

        return scheme;
    }

}
