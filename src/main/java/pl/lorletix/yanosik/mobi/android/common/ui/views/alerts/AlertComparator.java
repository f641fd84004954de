/*
 * Sorts PoiAlertBackgroundView alerts by the PoiType of each alert's inform status, so stacked
 * alerts follow a fixed group order. compare hands every call to compareAlerts.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import java.util.Comparator;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

class AlertComparator implements Comparator<PoiAlertBackgroundView> {

	final PoiAlertBackground owner;

	AlertComparator(PoiAlertBackground owner) {
		this.owner = owner;
	}

	@Override
	public int compare(PoiAlertBackgroundView lhs, PoiAlertBackgroundView rhs) {
		return compareAlerts(lhs, rhs);
	}

	// Orders other alerts first, then undercover alerts, then autostop alerts.
	public int compareAlerts(PoiAlertBackgroundView left, PoiAlertBackgroundView right) {
		// The result stays 0 when both alerts are in the same group, including two different types
		// that are neither undercover nor autostop, so such pairs compare equal. For example,
		// UNDERCOVER against AUTOSTOPPOI gives -1, so the undercover alert sorts first.
		int result = 0;
		PoiType leftPoi = left.getInformStatus().getPoiType();
		PoiType rightPoi = right.getInformStatus().getPoiType();

		if (leftPoi.equals(PoiType.AUTOSTOPPOI) && rightPoi.equals(PoiType.UNDERCOVER)) {
			result = 1;
		} else if (leftPoi.equals(PoiType.UNDERCOVER) && rightPoi.equals(PoiType.AUTOSTOPPOI)) {
			result = -1;
		} else if (leftPoi.equals(PoiType.UNDERCOVER) && !rightPoi.equals(PoiType.UNDERCOVER)
				&& !rightPoi.equals(PoiType.AUTOSTOPPOI)) {
			result = 1;
		} else if (leftPoi.equals(PoiType.AUTOSTOPPOI) && !rightPoi.equals(PoiType.UNDERCOVER)
				&& !rightPoi.equals(PoiType.AUTOSTOPPOI)) {
			result = 1;
		} else if (!leftPoi.equals(PoiType.UNDERCOVER) && !leftPoi.equals(PoiType.AUTOSTOPPOI)
				&& rightPoi.equals(PoiType.UNDERCOVER)) {
			result = -1;
		} else if (!leftPoi.equals(PoiType.UNDERCOVER) && !leftPoi.equals(PoiType.AUTOSTOPPOI)
				&& rightPoi.equals(PoiType.AUTOSTOPPOI)) {
			result = -1;
		}

		return result;
	}
}
