/*
 * Navi button click handler: it calls the controller's listener directly, with no GPS check, and
 * ignores clicks while no listener is set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.view.View;

class NaviClickListener implements View.OnClickListener {


	final PoiButtonsController owner;

	NaviClickListener(PoiButtonsController poibuttonscontroller) {
		owner = poibuttonscontroller;
	}

	@Override
	public void onClick(View view) {
		if(owner.listener != null)
			owner.listener.onNaviClicked();
	}
}
