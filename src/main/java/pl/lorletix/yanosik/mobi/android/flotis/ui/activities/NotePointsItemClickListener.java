/*
 * On a tap in the points list, records the tapped customer on the points activity and then toggles
 * the selection, so toggleSelection sees the customer that was just clicked.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;

class NotePointsItemClickListener implements AdapterView.OnItemClickListener {

	final NotePointsActivity activity;
	
	NotePointsItemClickListener(NotePointsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
		// The result is cast to CustomerInfo, so the points adapter must return a customer at
		// every clickable position.
		activity.clickedCustomer = (CustomerInfo)activity.pointsAdapter.getItem(position);
        activity.toggleSelection();
	}
}
