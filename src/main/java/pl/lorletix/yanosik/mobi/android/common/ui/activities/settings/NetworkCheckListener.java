/*
 * Turns a checked-state change of a POI type box into a call to the base activity's
 * setNetworkFeature.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

class NetworkCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final BasePreferenceActivity activity;

	NetworkCheckListener(BasePreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Object tag = buttonView.getTag();
		// Boxes without a PoiType tag are ignored; bindNetworkCheckBox is what sets that tag.
		if( tag != null && tag instanceof PoiType ) {
			PoiType poiType = (PoiType)tag;
			activity.setNetworkFeature(poiType, isChecked);
		}
	}
	
}
