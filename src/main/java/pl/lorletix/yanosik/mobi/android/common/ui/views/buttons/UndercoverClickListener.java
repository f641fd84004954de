/*
 * Click handler for the undercover button: it passes UNDERCOVER to the owning controller, which
 * shows a no-GPS toast or forwards the alert to its listener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

class UndercoverClickListener implements View.OnClickListener {


	final PoiButtonsController owner;

	UndercoverClickListener(PoiButtonsController poibuttonscontroller) {
		owner = poibuttonscontroller;
	}

	@Override
	public void onClick(View view) {
		owner.notifyButtonClicked(PoiType.UNDERCOVER);
	}
}
