/*
 * Click handler for the details screen's edit button. It opens the entry form in edit mode for the
 * record the details screen is showing, identified by that screen's uuid.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;

final class EditFvInfoClickListener implements View.OnClickListener {
    final FvInfoDetailsActivity detailsActivity;

    EditFvInfoClickListener(FvInfoDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(detailsActivity, FvInfoNewActivity.class);
        // The form only checks that this key exists and never reads its boolean value.
        intent.putExtra("edit_mode", true);
        intent.putExtra("uuid", detailsActivity.uuid);
        detailsActivity.startActivity(intent);
    }
}
