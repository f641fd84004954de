/*
 * Dialog button handler that builds an AutostopRoute from the activity's start and destination
 * points, its trip time, and the amount and people-count fields. It shows the progress view and
 * then sends the route through the track service.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

class SubmitReportClickListener
implements DialogInterface.OnClickListener {

	private final EditText amountField;
	private final EditText countField;

	final AutostopTracksActivity owner;

	SubmitReportClickListener(AutostopTracksActivity owner, EditText amount, EditText count) {
		this.owner = owner;
		this.amountField = amount;
		this.countField = count;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The progress view is shown before sending; this handler does not hide it again.
		owner.progressView.setVisibility(View.VISIBLE);
		AutostopRoute route = new AutostopRoute();
		route.setStartTrack(owner.fromPoint);
		route.setEndTrack(owner.toPoint);
		// The trip time is stored as epoch milliseconds taken from the activity's calendar.
		route.setTrackDate(owner.tripCalendar.getTimeInMillis());
		// An empty amount leaves the money unset; text that is not a whole number within int range
		// is treated as empty.
		if (!TextUtils.isEmpty(amountField.getText())) {
			try {
				route.setAmountOfMoney(Integer.parseInt(amountField.getText().toString()));
			} catch (NumberFormatException e) {
				// leave the money unset
			}
		}
		// People count defaults to 1 when the field is empty or unparsable: "abc" or "3.5" give 1,
		// and "4" gives 4. Zero or a negative number is passed through as typed.
		if (!TextUtils.isEmpty(countField.getText())) {
			try {
				route.setPeopleCount(Integer.parseInt(countField.getText().toString()));
			} catch (NumberFormatException e) {
				route.setPeopleCount(1);
			}
		} else {
			route.setPeopleCount(1);
		}
		owner.trackService.sendAddTrack(route);
	}
}
