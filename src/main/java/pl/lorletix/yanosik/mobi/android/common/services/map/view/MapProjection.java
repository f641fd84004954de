/*
 * Converts between coordinates and scene offsets for the current zoom level and keeps three
 * positions. currentCenter is moved by scroll and pan calls within MapBounds, previousCenter is
 * advanced by the delta methods, and anchorPoint is the origin for pixel and X/Y conversions;
 * syncAnchorToCenter copies the centre into the other two. Latitude differences are multiplied by
 * 1.6 throughout. buildLayers chooses a block provider from the current style and computes the
 * blocks around the centre.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.BlockBoundsCalculator;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.BlocksProvider;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.FixedBlocksProvider;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.NeighbourBlocksProvider;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.SquareBlocksProvider;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.BoundingBox;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;

public class MapProjection {

    private ZoomManager zoomManager;

    private Coordinates currentCenter;
    private Coordinates anchorPoint;
    private Coordinates previousCenter;

    private MapBounds bounds;

    private List<VisibleBlock> layers;

    private BoundingBox routeState;

    private int routeVariant;

    private float zoomFactor;
    private float rotationFactor;

    private boolean speedBoostEnabled;

    /**
     * rotationFactor starts at 1 and zoomFactor at 0.
     */
    public MapProjection(ZoomManager zoomManager) {
        this.zoomManager = zoomManager;

        currentCenter = new Coordinates();
        anchorPoint = new Coordinates();
        previousCenter = new Coordinates();

        layers = new ArrayList<VisibleBlock>();

        bounds = new MapBounds();

        rotationFactor = 1f;
    }

    /**
     * Uses the fix, or DefaultMapCenter when it is null, for three separate objects, so an
     * in-place update to one leaves the others unchanged.
     */
    public void resetPosition(Location location) {
        if (location == null) {
            anchorPoint = new Coordinates(DefaultMapCenter.DEFAULT_CENTER);
            currentCenter = new Coordinates(DefaultMapCenter.DEFAULT_CENTER);
            previousCenter = new Coordinates(DefaultMapCenter.DEFAULT_CENTER);
        } else {
            anchorPoint = new Coordinates(location);
            currentCenter = new Coordinates(location);
            previousCenter = new Coordinates(location);
        }
    }

    /**
     * Divides the longitude change by the level's scene size and moves the centre only when the
     * longitude lies strictly inside the bounds; otherwise it returns 0. With sceneSize 10, a move
     * from 17.0 to 17.5 returns 0.05.
     */
    public float scrollLongitude(double longitude) {
        float delta;
        if (longitude > bounds.getLeft() && longitude < bounds.getRight()) {
            delta = (float) (longitude - currentCenter.getLongitude()) / zoomManager.getCurrentLevel().getSceneSize();
            currentCenter.setLongitude(longitude);
        } else {
            delta = 0f;
        }

        return delta;
    }

    /**
     * Latitude version of scrollLongitude with the result times 1.6: a change of 0.5 at sceneSize
     * 10 gives 0.08.
     */
    public float scrollLatitude(double latitude) {
        float delta;
        if (latitude > bounds.getBottom() && latitude < bounds.getTop()) {
            delta = (float) (latitude - currentCenter.getLatitude()) / zoomManager.getCurrentLevel().getSceneSize() * 1.6f;
            currentCenter.setLatitude(latitude);
        } else {
            delta = 0f;
        }
        return delta;
    }

    /**
     * Offset from anchorPoint over scene size, times 40, with no bounds check: at sceneSize 10,
     * one degree east of the anchor gives 4.
     */
    public float getPixelX(double longitude) {
        float delta;

        delta = (float)(longitude - anchorPoint.getLongitude()) / zoomManager.getCurrentLevel().getSceneSize();

        return (delta * 20F) * 2F;
    }

    public float getPixelY(double latitude) {
        float delta;

        delta = (float) (latitude - anchorPoint.getLatitude()) / zoomManager.getCurrentLevel().getSceneSize() * 1.6f;

        return (delta * 20f) * 2f;
    }

    /**
     * Has no bounds check and always advances previousCenter, so a second call with the same
     * longitude returns 0.
     */
    public float deltaLongitude(double longitude) {
        float delta;
        delta = (float) (longitude - previousCenter.getLongitude()) / zoomManager.getCurrentLevel().getSceneSize();
        previousCenter.setLongitude(longitude);

        return delta;
    }

    public float deltaLatitude(double latitude) {
        float delta;
        delta = (float) (latitude - previousCenter.getLatitude()) / zoomManager.getCurrentLevel().getSceneSize() * 1.6f;
        previousCenter.setLatitude(latitude);

        return delta;
    }

    /**
     * Converts a drag in pixels to degrees as delta * the enum scale / screen width, increased by
     * alpha times itself while speed boost is on. Inside the bounds the centre moves and the
     * result is that step * level scale / 2. For example, width 1000, delta 100 and scale 2 give
     * 0.2 degrees, and a level scale of 0.05 then returns 0.005.
     */
    public float panHorizontal(float delta) {
        float scale = zoomManager.getCurrentLevel().getZoom().getScale();
        float scaledDelta = (delta * scale) / ScreenMetrics.getWidth();

        if (speedBoostEnabled) {
            scaledDelta += scaledDelta * zoomManager.getCurrentLevel().getProjection().getViewStyle().getAlpha();
        }

        double longitude = currentCenter.getLongitude() + scaledDelta;

        float realDelta;
        if (longitude > bounds.getLeft() && longitude < bounds.getRight()) {
            currentCenter.setLongitude(longitude);

            realDelta = (scaledDelta * zoomManager.getCurrentLevel().getScale()) / 2f;
        } else {
            realDelta = 0f;
        }

        return realDelta;
    }

    /**
     * The degree step is divided by 1.6 and subtracted, so a positive delta lowers the latitude;
     * the returned value is not divided by 1.6.
     */
    public float panVertical(float delta) {
        float scale = zoomManager.getCurrentLevel().getZoom().getScale();
        float scaledDelta = (delta * scale) / ScreenMetrics.getWidth();

        if (speedBoostEnabled) {
            scaledDelta += scaledDelta * zoomManager.getCurrentLevel().getProjection().getViewStyle().getAlpha();
        }

        double latitude = currentCenter.getLatitude() - (scaledDelta / 1.6f);

        float realDelta;
        if (latitude > bounds.getBottom() && latitude < bounds.getTop()) {
            currentCenter.setLatitude(latitude);

            realDelta = (scaledDelta * zoomManager.getCurrentLevel().getScale()) / 2f;
        } else {
            realDelta = 0f;
        }

        return realDelta;
    }

    /**
     * The level scale is 2 / sceneSize, so getPixelX returns 20 times this value for the same
     * longitude.
     */
    public float getXFromLongitude(double longitude) {
        return (float) (longitude - anchorPoint.getLongitude()) * zoomManager.getCurrentLevel().getScale();
    }

    public float getYFromLatitude(double latitude) {
        return ((float) (latitude - anchorPoint.getLatitude()) * zoomManager.getCurrentLevel().getScale()) * 1.6f;
    }

    /**
     * Copies values into the existing objects, so the three positions stay separate objects.
     */
    public void syncAnchorToCenter() {
        anchorPoint.setLatitude(currentCenter.getLatitude());
        anchorPoint.setLongitude(currentCenter.getLongitude());

        previousCenter.setLatitude(currentCenter.getLatitude());
        previousCenter.setLongitude(currentCenter.getLongitude());

        Logger.logInfo("MapViewProjection - Środek sceny: " + anchorPoint.toString());
    }

    /**
     * Returns the live object, so a caller's changes move the centre.
     */
    public Coordinates getCurrentCenter() {
        return currentCenter;
    }

    public ZoomManager getZoomManager() {
        return zoomManager;
    }

    /**
     * A style stroke-width of 1 selects FixedBlocksProvider, 2 selects NeighbourBlocksProvider and
     * any other value SquareBlocksProvider. The local routeVariant shadows the field: the field
     * receives the centre block number, while computeBounds receives the style value.
     */
    public synchronized List<VisibleBlock> buildLayers() {
        int routeVariant = zoomManager.getCurrentLevel().getProjection().getViewStyle().getStrokeWidth();

        BlocksProvider blocksProvider;

        if (routeVariant == 1) {
            blocksProvider = new FixedBlocksProvider();
        } else if (routeVariant == 2) {
            blocksProvider = new NeighbourBlocksProvider();
        } else {
            blocksProvider = new SquareBlocksProvider();
        }

        blocksProvider.setCoordinates(currentCenter);
        blocksProvider.setMap(zoomManager);

        layers = blocksProvider.getBlocks();

        this.routeVariant = blocksProvider.getCenterBlockNumber();

        routeState = BlockBoundsCalculator.computeBounds(layers, routeVariant);

        return layers;
    }

    public BoundingBox getRouteState() {
        return routeState;
    }

    public void setSpeedBoostEnabled(boolean enabled) {
        this.speedBoostEnabled = enabled;
    }

    public boolean isSpeedBoostEnabled() {
        return speedBoostEnabled;
    }

    public void setZoomFactor(float zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    public void setRouteVariant(int routeVariant) {
        this.routeVariant = routeVariant;
    }

    public void setRotationFactor(float rotationFactor) {
        this.rotationFactor = rotationFactor;
    }

    public float getRotationFactor() {
        return rotationFactor;
    }
}
