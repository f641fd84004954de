/*
 * Checks a typed card number and submits it through DashboardService.sendRegisterVitayCard, but
 * only when the owner's terms box is ticked. It reads the owner's package-private termsCheckBox
 * and cardNumberInput fields directly and shows a toast for each kind of rejection.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.view.View;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardService;

class AddCardClickListener implements View.OnClickListener {
    final VitayWidgetView owner;

    AddCardClickListener(VitayWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!owner.termsCheckBox.isChecked()) {
            Toast.makeText(owner.getContext(), "Musisz zaakceptować regulamin promocji", Toast.LENGTH_SHORT).show();
        } else {
            String vitayCardNumber = owner.cardNumberInput.getText().toString();
            vitayCardNumber = vitayCardNumber.replace(" ", "");
            // The three tests short-circuit in order, so the checksum only runs on a 16-character
            // string that starts with 7897. For example, "7897 0000 0000 0000" becomes
            // "7897000000000000" after spaces are stripped; it passes prefix and length, but its
            // digit sum is 29, so it is rejected.
            if (!vitayCardNumber.startsWith("7897") || vitayCardNumber.length() != 16 || !VitayWidgetView.isValidCardNumber(vitayCardNumber)) {
                Toast.makeText(owner.getContext(), "Podaj prawidłowy numer karty VITAY", Toast.LENGTH_LONG).show();
            } else {
                DashboardService.sendRegisterVitayCard(vitayCardNumber);
            }
        }
    }
}
