/*
 * Reacts to broadcasts from the file cleaner. On cancel, on finish, or on a file count of zero, it
 * shows a notice banner and re-enables the activity's memory-delete control. On finish or a zero
 * count it also dismisses and clears the activity's progress dialog. Any other action, and any
 * non-zero count, is ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.clean.FileCleaner;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import toolkit.ui.widget.notice.banner.Notice;
import toolkit.ui.widget.notice.banner.NoticeStyle;

class CleanReceiver extends BroadcastReceiver {
    final MapPreferenceActivity activity;

    CleanReceiver(MapPreferenceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Cancel shows an alert-style notice but leaves the progress dialog as it is.
        if (FileCleaner.ACTION_CLEAN_CANCEL.equals(action)) {
            showCleanResult(StringResources.notification_memory_deleting_cancel, NoticeStyle.ALERT);
        } else if (FileCleaner.ACTION_CLEAN_FINISHED.equals(action)) {
            // The field is nulled after dismiss, so a later finish or zero-count broadcast finds
            // null and skips a second dismiss.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
            showCleanResult(StringResources.notification_memory_deleting_finish, NoticeStyle.CONFIRM);
        } else if (FileCleaner.ACTION_CLEAN_FILES_COUNT.equals(action)) {
            // The intent must carry extras: getExtras() returns null otherwise and this line
            // throws.
            int count = intent.getExtras().getInt("extra-clean-files-count");
            // A count of zero means there is nothing to delete, so it ends the same way as a
            // finished clean.
            if (count == 0) {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                showCleanResult(StringResources.notification_memory_deleting_finish, NoticeStyle.CONFIRM);
            }
        }
    }

    /**
     * Shared ending for every outcome. It shows the banner on activity.activity and re-enables
     * memoryDeleteCheck, which CleanClickListener's disable step depends on.
     */
    private void showCleanResult(int resId, NoticeStyle type) {
        Notice.make(activity.activity, resId, type).show();
        activity.memoryDeleteCheck.setEnabled(true);
    }
}
