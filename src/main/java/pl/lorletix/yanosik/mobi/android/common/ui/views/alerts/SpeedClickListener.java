/*
 * Handles a tap on an option of a PoiAlertView. Without GPS it only shows a no-signal toast.
 * Otherwise it reveals the cancel layout, reads the tapped option's label, clears the buttons and
 * starts the view's timer. When the current type is DANGER, the label is matched against
 * alertTypes to pick the specific type, and the notify text is adjusted to match.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

class SpeedClickListener implements View.OnClickListener {

    final PoiAlertView owner;
    private final Context context;

    SpeedClickListener(PoiAlertView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        if (LocationServiceControl.status == LocationStatus.INACTIVE) {
            Toast.makeText(owner.getContext(), StringResources.no_gps_signal, Toast.LENGTH_SHORT).show();
        } else {

            owner.cancelLayout.setVisibility(View.VISIBLE);
            // The label is read from a TextView in the clicked view's parent, so the clicked view
            // must sit in a layout that contains that id.
            TextView textView = (TextView) ((View) v.getParent()).findViewById(ViewIds.poiAlert_text_speed_c);
            owner.selectedPoiName = textView.getText().toString();
            owner.clearButtons();
            owner.centerLayout.setPadding(0, 0, 0, 0);
            if (owner.selectedType == PoiType.DANGER) {
                for (PoiType alertType : owner.alertTypes) {
                    // Labels are compared in the context's language. A match on the DANGER label
                    // itself leaves the notify text unchanged, while any other match appends ": "
                    // followed by the label.
                    if (!owner.selectedPoiName.contentEquals(alertType.getLabel(context))) {
                        continue;
                    }
                    owner.selectedType = alertType;
                    if (owner.selectedPoiName.contentEquals(PoiType.DANGER.getLabel(context))) {
                        owner.notifyText.setText(owner.notifyText.getText());
                    } else {
                        owner.notifyText.setText((new StringBuilder()).append(owner.notifyText.getText()).append(": ").append(owner.selectedPoiName).toString());
                    }
                }
            }

            owner.timer.start();
        }
    }
}
