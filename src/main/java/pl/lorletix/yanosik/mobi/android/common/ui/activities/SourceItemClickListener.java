package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class SourceItemClickListener implements AdapterView.OnItemClickListener {

	final AutostopTracksActivity owner;

	SourceItemClickListener(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GeocodeDescription d = owner.tripFromAdapter.resultAt(position);
		// State 1 drops the entry at index 0 and reopens the list; states 2 and 3 do nothing;
		// any other state selects the place.
		if (d.getExtraState() == 1) {
			owner.tripFromAdapter.removeResult(0);
			// Setting the same text makes the field filter again.
			owner.tripFromView.setText(owner.tripFromView.getText());
			owner.tripFromView.setSelection(owner.tripFromView.getText().length());
			// Posted so the drop-down opens after the text change has been handled.
			owner.tripFromView.post(new ShowSourceDropDownRunnable(this));
		} else if (d.getExtraState() != 3 && d.getExtraState() != 2) {
			owner.tripFromView.setText(d.getCityName());
			owner.tripFromView.setSelection(d.getCityName().length());
			owner.tripFromView.dismissDropDown();

			owner.fromPoint = d;
			
			AutostopTracksActivity.hideKeyboard(owner, owner.tripFromView);
		}
	}
}
