/*
 * Orders customer entries by rank, ascending. The raw Comparator casts both arguments to
 * CustomerInfo, so sorting a list that holds anything else throws ClassCastException.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import java.util.Comparator;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;

public class CustomerDistanceComparator implements Comparator {

	final NotePointsActivity activity;
	
	public CustomerDistanceComparator(NotePointsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareDistance((CustomerInfo)lhs, (CustomerInfo)rhs);
	}

	public int compareDistance(CustomerInfo lhs, CustomerInfo rhs) {
		// Negative when lhs has the lower rank; for example, ranks 2 and 5 give -3.
		return (lhs.getRank() - rhs.getRank());
	}
}
