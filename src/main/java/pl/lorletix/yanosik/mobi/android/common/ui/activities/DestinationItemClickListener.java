package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class DestinationItemClickListener implements AdapterView.OnItemClickListener {

	final AutostopTracksActivity owner;

	DestinationItemClickListener(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GeocodeDescription d = owner.tripToAdapter.resultAt(position);
		// State 1 drops the entry at index 0 and reopens the list; states 2 and 3 do nothing;
		// any other state selects the place.
		if (d.getExtraState() == 1) {
			owner.tripToAdapter.removeResult(0);
			// Setting the same text makes the field filter again.
			owner.tripToView.setText(owner.tripToView.getText());
			owner.tripToView.setSelection(owner.tripToView.getText().length());
			// Posted so the drop-down opens after the text change has been handled.
			owner.tripToView.post(new ShowDestinationDropDownRunnable(this));
		} else if (d.getExtraState() != 3 && d.getExtraState() != 2) {
			owner.tripToView.setText(d.getCityName());
			owner.tripToView.setSelection(d.getCityName().length());
			owner.tripToView.dismissDropDown();

			owner.toPoint = d;
			AutostopTracksActivity.hideKeyboard(owner, owner.tripToView);
		}
	}
}
