/*
 * Keeps fill colors for map areas in separate day and night tables, a fill pattern per area type,
 * and the list of area types to draw. The colors come from the color scheme chosen in preferences
 * when the object is built. getColor picks a table by map mode and falls back to gray.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;

public class AreaStyle extends StyleBase {
    /**
     * Only GREEN_AREA, WATER_AREA and RAIL_WAY get entries in either color table, so any other
     * type reaches the gray fallback.
     */
    private HashMap<ObjectType, Integer> dayColors = new HashMap<>();
    private HashMap<ObjectType, Integer> nightColors = new HashMap<>();
    private HashMap<ObjectType, MarkerType> patterns = new HashMap<>();
    private List<ObjectType> enabledAreas = new ArrayList<>();
    private float opacity;

    /**
     * loadColorScheme is called once per entry, so each color reads the preference as it stands at
     * that moment.
     */
    public AreaStyle() {
        dayColors.put(ObjectType.GREEN_AREA, loadColorScheme().getRoadColor());
        dayColors.put(ObjectType.WATER_AREA, loadColorScheme().getShadowColor());
        dayColors.put(ObjectType.RAIL_WAY, loadColorScheme().getGridColor());
        nightColors.put(ObjectType.GREEN_AREA, loadColorScheme().getForestColor());
        nightColors.put(ObjectType.WATER_AREA, loadColorScheme().getWaterColor());
        nightColors.put(ObjectType.RAIL_WAY, loadColorScheme().getLabelColor());
        patterns.put(ObjectType.GREEN_AREA, MarkerType.GRASS);
        patterns.put(ObjectType.WATER_AREA, MarkerType.WATER);
    }

    public void enableArea(ObjectType type) {
        this.enabledAreas.add(type);
    }


    /**
     * Returns the live list in insertion order; calling enableArea again with the same type keeps
     * the duplicate.
     */
    public List<ObjectType> getEnabledAreas() {
        return this.enabledAreas;
    }

    /**
     * DAY_MODE reads the day table and every other mode value reads the night table. For example,
     * RAIL_WAY at night gives the scheme's label color, while an unlisted type gives Color.GRAY in
     * either mode.
     */
    public int getColor(ObjectType type, MapMode mapMode) {
        if (mapMode == MapMode.DAY_MODE) {
            if (this.dayColors.containsKey(type)) {
                return this.dayColors.get(type);
            }
        } else {
            if (this.nightColors.containsKey(type)) {
                return this.nightColors.get(type);
            }
        }
        return Color.GRAY;
    }

    /**
     * RAIL_WAY has no pattern entry, so it gets GRASS, like any other unlisted type.
     */
    public MarkerType getPattern(ObjectType type) {
        return this.patterns.containsKey(type) ? this.patterns.get(type) : MarkerType.GRASS;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

}
