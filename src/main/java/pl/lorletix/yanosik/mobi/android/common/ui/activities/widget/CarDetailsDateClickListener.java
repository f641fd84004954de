/*
 * Every click builds a new DatePickerDialog seeded from a fresh Calendar. Calendar.MONTH is
 * zero-based, as DatePickerDialog expects, so 15 March is passed as year, 2, 15 with no
 * adjustment.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker preset to today. The chosen date goes to the owner's inspectionDateSetListener.
 */
class CarDetailsDateClickListener implements View.OnClickListener {
    final CarDetailsWidgetView owner;

    CarDetailsDateClickListener(CarDetailsWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The owner's listener field is read at click time, not at construction.
        DatePickerDialog dialog = new DatePickerDialog(
                owner.getContext(),
                owner.inspectionDateSetListener, year, month, dayOfMonth);
        dialog.show();
    }
}
