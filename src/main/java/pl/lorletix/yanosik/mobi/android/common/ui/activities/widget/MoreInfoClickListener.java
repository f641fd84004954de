/*
 * Each tap on the card's action button starts the activity imported from the dashboard package,
 * from the owner's context and with no extras.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard.OrlenVitayActivity;

class MoreInfoClickListener implements View.OnClickListener {
    final VitayWidgetView owner;

    MoreInfoClickListener(VitayWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent appIntent = new Intent(owner.getContext(), OrlenVitayActivity.class);
        owner.getContext().startActivity(appIntent);
    }
}
