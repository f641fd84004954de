/*
 * Handles OK in the removal dialog. It deletes every stored record with this item's uuid and
 * refreshes the activity's list from the file.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.DialogInterface;

class FvRemoveConfirmListener implements DialogInterface.OnClickListener {

    final FvInfoActivity activity;

    private final FvInfo item;

    FvRemoveConfirmListener(FvInfoActivity activity, FvInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FvInfo.removeByUuid(item.getUuid());
        activity.reloadItems();
    }
}
