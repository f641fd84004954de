/*
 * Opens FvInfoDetailsActivity for a tapped record, passing its uuid as the "uuid" extra so the
 * details screen can look the record up.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class FvItemClickListener implements AdapterView.OnItemClickListener {

    final FvInfoActivity activity;

    FvItemClickListener(FvInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final FvInfo item = (FvInfo) parent.getItemAtPosition(position);
        Logger.logInfo("FVInfoActivity - onItemClick: " + item);
        final Intent intent = new Intent(activity, FvInfoDetailsActivity.class);
        intent.putExtra("uuid", item.getUuid());
        activity.startActivity(intent);
    }
}
