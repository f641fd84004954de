package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label.WeightedPoint;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render.MarkerColor;

/**
 * A label placed by the collision layer
 */
public class Marker {

    public AnimatedLayer viewport;

    public float scale;

    public WeightedPoint style;

    public MarkerColor theme;

    public RoadNameLabel label;

    /**
     * Removable markers are dropped at the next CollisionLayer refresh.
     */
    public boolean removable = false;

    /**
     * Indicates whether this marker is visible on the screen or not
     */
    public boolean visible = false;

    /**
     * Order of rendering
     */
    public int rank;

    /**
     * width, height, x and y are screen values written by CollisionLayer on each refresh.
     */
    public float width = 0;

    public float height = 0;

    public float x = 0;

    public float y = 0;
}
