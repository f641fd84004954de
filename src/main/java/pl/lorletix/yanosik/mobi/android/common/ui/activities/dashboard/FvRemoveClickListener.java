/*
 * Handles a row's remove button by asking the adapter's activity to confirm removal of the record
 * bound to that row.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

class FvRemoveClickListener implements View.OnClickListener {

    final FvInfoAdapter adapter;

    private final FvInfo item;

    FvRemoveClickListener(FvInfoAdapter adapter, FvInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.confirmRemove(item);
    }
}
