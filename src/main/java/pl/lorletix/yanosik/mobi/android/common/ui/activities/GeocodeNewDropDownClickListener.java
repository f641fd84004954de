/*
 * Click handler that forces the soft keyboard to stay visible and then opens the address
 * suggestions drop-down.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.view.WindowManager;

class GeocodeNewDropDownClickListener implements View.OnClickListener {
    final GeocodeNewActivity activity;

    GeocodeNewDropDownClickListener(GeocodeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Keeping the keyboard up lets the user go on typing while the suggestions list is shown.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        activity.addressInput.showDropDown();
    }
}
