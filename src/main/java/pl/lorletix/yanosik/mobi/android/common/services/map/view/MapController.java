/*
 * Drives a MapLayer view from location fixes, scrolls, zoom changes and animations, turning
 * coordinates into view deltas through a shared MapProjection. Almost every entry point ends in
 * refreshView, and every view call is skipped while no MapLayer is attached. An animation and a
 * block load run side by side, and two flags make the view detach and prepare again only after
 * whichever of them finishes last.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.MapViewStyle;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.animation.DeltaAnimation;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.animation.MapAnimation;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.animation.SpeedBoostAnimation;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.animation.ValueAnimation;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.Releasable;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;

public class MapController implements MapBlockListener, Releasable {

    private MapProjection projection;
    /**
     * Style of the level that was current when refreshMapState last ran; it changes only in the
     * constructor and in startAnimation, not when the ZoomManager changes level.
     */
    private MapViewStyle mapState;

    private float zoom;

    private boolean followingLocation;
    private boolean autoRotate;
    private boolean tiltEnabled;
    private boolean projectionEnabled;

    /**
     * Set by startAnimation. release clears animationRunning and onBlockObjectsCompleted clears
     * blockLoadPending; scrollBy clears both.
     */
    private boolean animationRunning;
    private boolean blockLoadPending;

    private boolean speedZoomEnabled;

    private MapLayer mapView;

    /**
     * The projection's ZoomManager must already have a current level, since the style is read here
     * at once.
     */
    public MapController(MapProjection projection) {
        this.projection = projection;
        refreshMapState();
    }

    private void refreshMapState() {
        mapState = projection.getZoomManager().getCurrentLevel().getProjection().getViewStyle();
    }

    /**
     * Registers this controller as the style's animation listener, so release runs when an
     * animation ends.
     */
    public void setMapView(MapLayer mapView) {
        this.mapView = mapView;
        if (this.mapView != null) {
            this.mapView.getStyle().setAnimationListener(this);
        }
    }

    /**
     * The location must not be null. An axis whose target lies outside MapBounds gets a zero
     * delta. translateY is reset to 1, the factor computeSpeedZoom returns when speed zoom is off.
     */
    public void centerOnLocation(Location location) {

        float longitude = projection.scrollLongitude(location.getLongitude());
        float latitude = projection.scrollLatitude(location.getLatitude());

        if (mapView != null) {
            mapView.getView().setScale(-longitude);
            mapView.getView().setPivotX(latitude);
            mapView.getView().setTranslateY(1);
        }

        refreshView();
    }

    /**
     * With following and auto-rotate both on and the style's labels flag set, the negated bearing
     * goes to setZoom. While following, the centre scrolls to the fix and the speed factor goes to
     * translateY and the rotation factor. In every case the movement since previousCenter, the
     * bearing and the speed level are then sent.
     */
    public void followLocation(Location location) {
        if (mapView != null) {
            if (autoRotate && followingLocation) {
                if (mapState.isLabelsEnabled()) {
                    setZoom(-location.getBearing());
                }
            }

            if (followingLocation) {
                float longitude = projection.scrollLongitude(location.getLongitude());
                float latitude = projection.scrollLatitude(location.getLatitude());

                float speedZoom = computeSpeedZoom(SpeedUnits.msToKmh(location.getSpeed()));

                mapView.getView().setScale(-longitude);
                mapView.getView().setPivotX(latitude);
                mapView.getView().setTranslateY(speedZoom);

                projection.setRotationFactor(speedZoom);
                projection.setZoomFactor(zoom);
                mapView.getView().setAlpha(zoom);
            }

            float deltaLongitude = projection.deltaLongitude(location.getLongitude());
            float deltaLatitude = projection.deltaLatitude(location.getLatitude());

            mapView.getView().setRotationY(deltaLongitude);
            mapView.getView().setZoom(-deltaLatitude);
            mapView.getView().setTilt(location.getBearing());
            mapView.getView().setMode(SpeedUnits.getSpeedLevel(location.getSpeed()));
        }

        refreshView();
    }

    /**
     * When speed zoom and the style's icons flag are both on, returns 1 + speed / 120, capped at
     * 1.5; otherwise returns 1. For example 30 gives 1.25, and 90 gives 1.75, which is capped to
     * 1.5.
     */
    private float computeSpeedZoom(float speed) {
        float speedZoom;

        if (speedZoomEnabled && mapState.isIconsEnabled()) {
            speedZoom = 1f + speed / 120f;
            if (speedZoom > 1.5f) {
                speedZoom = 1.5f;
            }
        } else {
            speedZoom = 1f;
        }

        return speedZoom;
    }

    /**
     * The same value becomes the projection's zoom factor and the view's alpha.
     */
    public void setZoom(float zoom) {
        this.zoom = zoom;
        projection.setZoomFactor(zoom);
        if (mapView != null) {
            mapView.getView().setAlpha(zoom);
        }
        refreshView();
    }

    public float getZoom() {
        return this.zoom;
    }

    /**
     * Does the same delta, bearing and speed-level update that ends followLocation, without
     * recentring; a null fix causes no refresh.
     */
    public void updateViewWithLocation(Location location) {
        if (location != null) {
            float deltaLongitude = projection.deltaLongitude(location.getLongitude());
            float deltaLatitude = projection.deltaLatitude(location.getLatitude());

            if (mapView != null) {
                mapView.getView().setRotationY(deltaLongitude);
                mapView.getView().setZoom(-deltaLatitude);
                mapView.getView().setTilt(location.getBearing());
                mapView.getView().setMode(SpeedUnits.getSpeedLevel(location.getSpeed()));
            }
            refreshView();
        }
    }

    public void setEnabled(boolean enabled) {
        if (mapView != null) {
            mapView.getView().setEnabled(enabled);
        }
    }

    /**
     * The projection returns zero on an axis whose pan would leave the bounds. Clearing both flags
     * means a later release or block completion prepares the view at once.
     */
    public void scrollBy(float horizontal, float vertical) {
        float deltaLongitude = projection.panHorizontal(horizontal);
        float deltaLatitude = projection.panVertical(vertical);

        blockLoadPending = false;

        animationRunning = false;

        if (mapView != null) {
            mapView.detach();
            mapView.getView().setScale(-deltaLongitude);
            mapView.getView().setPivotX(-deltaLatitude);
        }
        refreshView();
    }

    /**
     * Subtracts the delta, so a zoom of 2 with a delta of 0.5 becomes 1.5.
     */
    public void zoomBy(float delta) {
        float newZoom = zoom - delta;
        setZoom(newZoom);
        refreshView();
    }

    public void animateByDelta(float value) {
        MapAnimation mapAnimation = new DeltaAnimation(value);
        startAnimation(mapAnimation);
    }

    public void animateToValue(float value) {
        MapAnimation mapAnimation = new ValueAnimation(value);
        startAnimation(mapAnimation);
    }

    /**
     * Both flags are set before the animation starts, so the view is prepared again only after
     * release and onBlockObjectsCompleted have both run. syncAnchorToCenter makes later pixel
     * offsets count from the current centre.
     */
    private void startAnimation(MapAnimation mapAnimation) {
        animationRunning = true;
        blockLoadPending = true;
        refreshMapState();

        if (mapView != null) {
            mapView.getStyle().startAnimation(mapAnimation);
        }

        projection.syncAnchorToCenter();
    }

    /**
     * Animation-end callback: the view is rebuilt here only if block loading is no longer pending;
     * otherwise onBlockObjectsCompleted rebuilds it.
     */
    @Override
    public void release() {
        Logger.logError("MapController - onAnimationCompleted");
        animationRunning = false;
        if (!blockLoadPending && mapView != null) {
            mapView.detach();
            mapView.prepare();
        }
    }

    @Override
    public void onBlockObjectsCompleted(MapRequest request, ObjectInfo objectInfo) {
    }

    /**
     * Counterpart of release: the view is rebuilt only if no animation is still running.
     */
    @Override
    public void onBlockObjectsCompleted(MapRequest request) {
        Logger.logError("MapController - onBlockObjectsCompleted");

        blockLoadPending = false;
        if (!animationRunning && mapView != null) {
            mapView.detach();
            mapView.prepare();
        }
    }

    /**
     * Uses the current style's alpha when speed boost is on and 0 when it is off, either animated
     * or set directly as pivotY.
     */
    public void setBearingFollowing(boolean animated) {
        float alpha = 0f;
        boolean enabled = false;
        if (projection.isSpeedBoostEnabled()) {
            alpha = projection.getZoomManager().getCurrentLevel().getProjection().getViewStyle().getAlpha();
            enabled = true;
        }

        if (mapView != null) {
            if (animated) {
                mapView.getStyle().startAnimation(new SpeedBoostAnimation(enabled, alpha));
            } else {
                mapView.getView().setPivotY(alpha);
            }
        }

        refreshView();
    }

    public void refreshView() {
        if (mapView != null) {
            mapView.getView().setBounds(mapState.getPrimaryRect());
            mapView.getView().setViewport(mapState.getSecondaryRect());
            mapView.prepare();
        }
    }

    public boolean isFollowingLocation() {
        return followingLocation;
    }

    public void setFollowingLocation(boolean followingLocation) {
        this.followingLocation = followingLocation;
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public boolean isTiltEnabled() {
        return tiltEnabled;
    }

    public void setTiltEnabled(boolean tiltEnabled) {
        this.tiltEnabled = tiltEnabled;
    }

    public boolean isProjectionEnabled() {
        return projectionEnabled;
    }

    public void setProjectionEnabled(boolean projectionEnabled) {
        this.projectionEnabled = projectionEnabled;
    }

    /**
     * Turning speed zoom off resets translateY to 1 at once; turning it on takes effect at the
     * next followLocation.
     */
    public void setSpeedZoomEnabled(boolean speedZoomEnabled) {
        this.speedZoomEnabled = speedZoomEnabled;

        if (!speedZoomEnabled && mapView != null) {
            mapView.getView().setTranslateY(1f);
        }
    }
}
