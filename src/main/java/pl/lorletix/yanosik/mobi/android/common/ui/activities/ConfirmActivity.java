/*
 * Confirms cancelling a file clean-up. The positive button broadcasts
 * FileCleaner.ACTION_CLEAN_CANCEL inside the app and closes the window, while the negative button
 * only closes it.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.clean.FileCleaner;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;

/**
 * Okno potwierdzenia anulowania usuwania
 */
public class ConfirmActivity extends AppActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_confirm_cancel_delete);

    }

    public void onPositiveClick(View view) {
        // Only receivers registered with this same LocalBroadcastManager get the intent; global
        // receivers do not see it.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent(FileCleaner.ACTION_CLEAN_CANCEL));
        finish();
    }

    public void onNegativeClick(View view) {

        finish();
    }
}
