/*
 * Click listener that forwards each click to the controller's zoomIn, which moves the minimap to
 * the next zoom level.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.view.View;

class ZoomInClickListener implements View.OnClickListener {

	final MinimapController presenter;

	ZoomInClickListener(MinimapController presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View view) {
		presenter.zoomIn();
	}

}
