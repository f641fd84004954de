/*
 * Looks up a minimap view, two zoom buttons and a progress bar in an activity, then forwards each
 * MinimapControl call to the view. It also receives the view's lifecycle events. pause, resume and
 * release each post a runnable with runOnUiThread, so the panel changes run on the UI thread
 * whichever thread calls them.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.PinLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme.ColorScheme;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class MinimapController implements MinimapControl, MinimapLifecycle {

	private Activity activity;
	private ImageButton zoomInButton;
	private ImageButton zoomOutButton;
	ProgressBar progressBar;
	private MinimapView mapView;

	/**
	 * The casts assume each id resolves to the widget type listed, in a layout already set on the
	 * activity.
	 */
	public MinimapController(Activity activity) {
		this.activity = activity;
		this.mapView = (MinimapView) activity
				.findViewById(ViewIds.minimap_minimapView);
		this.progressBar = (ProgressBar) activity
				.findViewById(ViewIds.minimap_progressBar);
		zoomInButton = (ImageButton) activity
				.findViewById(ViewIds.minimap_zoomIn);
		zoomOutButton = (ImageButton) activity
				.findViewById(ViewIds.minimap_zoomOut);
		zoomInButton.setOnClickListener(new ZoomInClickListener(this));
		zoomOutButton.setOnClickListener(new MinimapClickListener(this));
		// The progress bar starts hidden. Registering as the view's listener lets load start,
		// success and failure reach pause, resume and release.
		progressBar.setVisibility(View.GONE);
		mapView.setOnMapViewListener(this);
	}

	@Override
	public void pause() {
		// The view calls this when the service begins a new load.
		activity.runOnUiThread(new ShowPanelRunnable(this));
	}

	@Override
	public void resume() {
		// The view calls this when a load finishes without error.
		activity.runOnUiThread(new HidePanelRunnable(this));
	}

	@Override
	public void release() {
		// The view calls this when a load finishes with an ERROR_LOADING source.
		activity.runOnUiThread(new HidePanelDelayedRunnable(this));
	}

	@Override
	public void setZoomAndCenter(ZoomLevel2 zoom, Coordinates center) {
		mapView.setZoomAndCenter(zoom, center);
	}

	@Override
	public void setBounds(Coordinates topLeft, Coordinates bottomdRight) {
		mapView.setBounds(topLeft, bottomdRight);
	}

	@Override
	public void setCoordinates(Coordinates coordinates) {
		mapView.setCoordinates(coordinates);
	}

	@Override
	public ZoomLevel2 getZoomLevels() {
		return mapView.getZoomLevels();
	}

	@Override
	public void zoomIn() {
		mapView.zoomIn();
	}

	@Override
	public void zoomOut() {
		mapView.zoomOut();
	}

	@Override
	public void release2() {
		// The listener is cleared first so the view stops forwarding load events here before it
		// tears down.
		mapView.setOnMapViewListener(null);
		mapView.release2();
	}

	@Override
	public void addLayer(PinLayer pinLayer) {
		mapView.addLayer(pinLayer);
	}

	@Override
	public void clear() {
		mapView.clear();
	}

	@Override
	public void showData(List<Checkpoint> data) {
		// Clearing first removes existing track and pin layers, so each call shows only the given
		// checkpoints.
		mapView.clear();
		mapView.showData(data);
	}

	@Override
	public void setZoomButtonsEnabled(boolean enabled) {
		// GONE, rather than INVISIBLE, also removes the buttons from the layout.
		if (enabled) {
			zoomInButton.setVisibility(View.VISIBLE);
			zoomOutButton.setVisibility(View.VISIBLE);
		} else {
			zoomInButton.setVisibility(View.GONE);
			zoomOutButton.setVisibility(View.GONE);
		}
	}

	public void setColorScheme(ColorScheme scheme) {
		mapView.setColorScheme(scheme);
	}

}
