/*
 * Operations a minimap offers its callers: showing track checkpoints and pin layers, setting zoom
 * and center directly or from a bounding box, stepping the zoom, toggling zoom buttons and
 * releasing resources. Both the view and its controller implement this interface.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.PinLayer;

public interface MinimapControl {

	void clear();

	void showData(List<Checkpoint> data);

	void setZoomAndCenter(ZoomLevel2 zoom, Coordinates center);

	/**
	 * The box is given by its top-left and bottom-right corners.
	 */
	void setBounds(Coordinates topLeft, Coordinates bottomdRight);

	void addLayer(PinLayer pinLayer);

	void setZoomButtonsEnabled(boolean enabled);

	ZoomLevel2 getZoomLevels();

	void setCoordinates(Coordinates coordinates);

	void zoomIn();

	void zoomOut();

	void release2();

}
