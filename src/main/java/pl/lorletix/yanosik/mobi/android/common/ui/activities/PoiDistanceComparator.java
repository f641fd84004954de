/*
 * Orders POIs by ascending getDistance2, closest first. Equal distances compare as 0, so the
 * stable Collections.sort keeps their existing order; the stored activity is not read by compare.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;

import java.util.Comparator;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;

class PoiDistanceComparator implements Comparator<AbstractPoi> {
	final Activity activity;
	
	PoiDistanceComparator(Activity poiListActivity) {
		this.activity = poiListActivity;
	}
	
	@Override
    public int compare(AbstractPoi p1, AbstractPoi p2) {

    	if( p1.getDistance2() < p2.getDistance2() )
    		return -1;
    	if( p1.getDistance2() > p2.getDistance2() )
    		return 1;
    		
    	return 0;
	}

}
