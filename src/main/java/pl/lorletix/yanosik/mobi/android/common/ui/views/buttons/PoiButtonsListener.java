/*
 * Receiver of POI button clicks, both alert types and the navi button.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public interface PoiButtonsListener {

	void onAlertClicked(PoiType poiType);

	void onNaviClicked();
}
