/*
 * Draws a shared list of road-name markers with one ThemedOverlay instance, loading each marker's
 * label, scale, color layer, theme and position into the overlay in turn before drawing it. About
 * every 500 ms a refresh pass drops removable markers and hides the rest. It then re-measures each
 * in-view marker and shows it only if its screen box overlaps no marker already shown earlier in
 * the same pass, so list order decides which label wins. Between refreshes the last visibility is
 * reused. The list is read and pruned while holding the MarkerList's monitor, which
 * MarkerList.clear also takes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels;

import android.graphics.RectF;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;

/**
 * Draws the markers' labels and hides the ones overlapping a label already shown.
 */
public class CollisionLayer extends ThemedOverlay {

    /**
     * Holds the caller's list. It is null until setMarkers is called and again after dispose, and
     * draw does nothing while it is null.
     */
    private MarkerList markers;

    /**
     * Indicates that markers hasn't been refreshed
     */
    private boolean needsRefresh;

    private long lastRefresh;

    /**
     * The ThemedOverlay constructor has already set a scale divisor of 5, so the 6.5 set here
     * replaces it; effect goes straight to setMaxDistance.
     */
    public CollisionLayer(MapProjection projection, MapMode mode, float effect) {
        super(projection, mode);
        setRotationEnabled(true);
        setScaleDivisor(6.5f);
        setMaxDistance(effect);
    }

    @Override
    public boolean isDrawable() {
        // The parent check needs a current label, but this layer counts as drawable as soon as a
        // marker list is attached, because labels are loaded per marker inside draw.
        return super.isDrawable() || markers != null;
    }

    @Override
    public void draw(GL10 gl) {
        if (markers == null)
            return;
        synchronized (markers) {
            // Runs first so that needsRefresh is decided once per frame and every marker in this
            // pass sees the same value.
            pruneStale();
            for (Marker m : markers) {
                // The overlay state is overwritten for each marker, so all these setters must run
                // before isInView and the measurements below.
                render(m.label);
                setUserScale(m.scale);
                setViewport(m.viewport);
                setTheme(m.theme);
                setLocation(m.style.getPoint());
                if (!isInView()) {
                    transformDirty = false;
                    continue;
                }
                // Position and size are recomputed only on a refresh pass; otherwise the values
                // stored on the marker last time are kept and only its visible flag decides
                // drawing.
                if (needsRefresh) {
                    updateTransform();
                    m.x = screenX;
                    m.y = screenY;
                    m.width = measureWidth();
                    m.height = measureHeight();
                    // On a refresh pass pruneStale has hidden every marker, so only in-view
                    // markers already handled earlier in this loop can block this one.
                    m.visible = addEffect(m);
                }
                if (m.visible)
                    super.draw(gl);
                transformDirty = false;
            }
        }
    }

    @Override
    public float measureWidth() {
        // Example: a 40 px text at effective scale 2 measures 40 * 2 * 1.5 = 120.
        return super.measureWidth() * getEffectiveScale() * 1.5f;
    }

    @Override
    public float measureHeight() {
        float s = getEffectiveScale();
        // The scale is applied twice, so height grows with its square: line height 10 at scale 2
        // gives 2 * (10 * 2) * 1.5 = 60.
        return s * (super.measureHeight() * s) * 1.5f;
    }

    /**
     * Every 500 ms drops the removable markers and hides the rest until they are checked again
     */
    private void pruneStale() {
        needsRefresh = System.currentTimeMillis() - lastRefresh > 500;

        if (needsRefresh) {
            // Walks from the end so removeAt does not shift the indexes still to be visited; get
            // returns null for an index that is no longer in range.
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker m = markers.get(i);
                if (m != null) {
                    if (m.removable)
                        markers.removeAt(i);
                    else
                        m.visible = false;
                }
            }
            // The time is taken after the loop, so the next refresh is due 500 ms after this one
            // ends.
            lastRefresh = System.currentTimeMillis();
        }
    }

    /**
     * Returns true when the marker's bounds overlap no other visible marker
     */
    private boolean addEffect(Marker a) {
        boolean farthest = true;
        // The box spans half the width on each side of the marker's point, but the full height
        // both above and below it.
        float w2 = a.width / 2;
        float h2 = a.height;

        RectF r1 = new RectF();
        r1.left = a.x - w2;
        r1.right = a.x + w2;
        r1.top = a.y - h2;
        r1.bottom = a.y + h2;
        // Hidden markers are ignored, and on a refresh pass that includes every marker this loop
        // has not reached yet.
        for (Marker m : markers) {
            if (!m.visible)
                continue;
            if (m != a) {
                float wx = m.width / 2;
                float hx = m.height;
                RectF r2 = new RectF();
                r2.left = m.x - wx;
                r2.right = m.x + wx;
                r2.top = m.y - hx;
                r2.bottom = m.y + hx;
                // RectF.intersect shrinks r1 to the overlap when it returns true; the loop stops
                // at the first hit, so the shrunken box is never compared again.
                if (r1.intersect(r2)) {
                    // Rectangles intersect
                    farthest = false;
                    break;
                }
            }
        }
        return farthest;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (markers != null) {
            // clear empties and disables the same MarkerList object that was passed to setMarkers,
            // not a copy.
            markers.clear();
            markers = null;
        }
    }

    /**
     * Stores the caller's list itself, so later additions by anyone holding it show up on the next
     * draw.
     */
    public void setMarkers(MarkerList markers) {
        this.markers = markers;
    }

}
