/*
 * Labels each customer's section in the points list. Customers marked found get the searched
 * title, and all others get the nearest title, read from the activity's string resources through
 * the owning runnable.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.ui.labels.LabelFormatter;

class SectionTitleProvider implements LabelFormatter<CustomerInfo>{

	final PointsLoadRunnable owner;
	
	SectionTitleProvider(PointsLoadRunnable owner){
		this.owner = owner;
	}
	
	@Override
	public String format(CustomerInfo customer) {
		if(customer.getFound() == true){
			return owner.activity.getString(R.string.customer_searched);
		}else{
			return owner.activity.getString(R.string.customer_nearest);
		}
	}
}
