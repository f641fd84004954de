/*
 * Opens a date picker, not a time picker, preset to the current day, and hands the picked date to
 * the owner's insuranceDateSetListener. It differs from CarDetailsDateClickListener only in which
 * owner listener receives the result.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class CarDetailsTimeClickListener implements View.OnClickListener {
    final CarDetailsWidgetView owner;

    CarDetailsTimeClickListener(CarDetailsWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(
                owner.getContext(),
                owner.insuranceDateSetListener, year, month, dayOfMonth);
        dialog.show();
    }
}
