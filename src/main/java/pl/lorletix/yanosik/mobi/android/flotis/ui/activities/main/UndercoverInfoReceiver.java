/*
 * Opens UndercoverInfoActivity for each und_rec broadcast that has extras. It copies the na_exa
 * string and the die_exa and dr_exa ints into a new intent under the same keys.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.UndercoverInfoActivity;

class UndercoverInfoReceiver extends BroadcastReceiver {

    final PrimaryControl owner;

    UndercoverInfoReceiver(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String agreementName = extras.getString("na_exa");
            // Missing int extras become 0 through getInt's default and a missing string becomes
            // null, so the activity starts in either case.
            int agreementWinDays = extras.getInt("die_exa");
            int agreementDriveDays = extras.getInt("dr_exa");
            // Started from the owner's activity, so no new-task flag is needed.
            Intent undercoverIntent = new Intent(owner.activity, UndercoverInfoActivity.class);
            undercoverIntent.putExtra("na_exa", agreementName);
            undercoverIntent.putExtra("die_exa", agreementWinDays);
            undercoverIntent.putExtra("dr_exa", agreementDriveDays);
            owner.activity.startActivity(undercoverIntent);
        }
    }

}
