package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;

public interface MinimapListener {
    /**
     * Called with each new tile model the minimap should show.
     */
    void onMapUpdate(TileInfo mapModel);

    void setEnabled(boolean enabled);

    void reset();

    /**
     * Called when a load ends; failed is true when the data could not be read.
     */
    void onLoadFinished(boolean failed);
}
