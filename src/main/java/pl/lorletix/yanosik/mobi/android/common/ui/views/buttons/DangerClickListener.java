/*
 * Click handler for the danger button: it reports a DANGER alert to the owning controller, which
 * checks GPS status before passing it on.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

class DangerClickListener implements View.OnClickListener {


	final PoiButtonsController owner;

	DangerClickListener(PoiButtonsController poibuttonscontroller) {
		owner = poibuttonscontroller;
	}

	@Override
	public void onClick(View view) {
		owner.notifyButtonClicked(PoiType.DANGER);
	}
}
