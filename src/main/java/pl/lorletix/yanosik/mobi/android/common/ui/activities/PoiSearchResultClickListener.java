/*
 * Click handler for result rows: a row tagged with a PoiType shows a notification for that type at
 * the activity's notifyLocation, and the activity then closes.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;

class PoiSearchResultClickListener implements View.OnClickListener {
    final DangerActivity activity;

    PoiSearchResultClickListener(DangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The cast requires the listener to be attached to a RelativeLayout, and a non-null tag
        // must be a PoiType.
        RelativeLayout layout = (RelativeLayout) view;
        Object tag = layout.getTag();
        if (tag != null) {
            PoiType type = (PoiType) tag;
            PoiNotifier.showNotification(activity, this.activity.notifyLocation, type);
        }
        // Finishes for tagged and untagged rows alike, so an untagged row just closes the screen.
        this.activity.finish();
    }
}
