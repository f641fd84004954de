/*
 * Save handler for the entry form. It builds a record from the six inputs and stores it, replacing
 * any stored record with the same uuid, then closes the form.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

import java.util.UUID;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

final class SaveFvInfoClickListener implements View.OnClickListener {
    final FvInfoNewActivity newActivity;

    SaveFvInfoClickListener(FvInfoNewActivity newActivity) {
        this.newActivity = newActivity;
    }

    @Override
    public void onClick(View v) {
        FvInfo vehicle = new FvInfo();
        // A fresh random uuid is always generated. In edit mode it is overwritten below with the
        // uuid being edited, so the old record is replaced instead of a second copy being added.
        vehicle.setUuid(UUID.randomUUID().toString());
        vehicle.setName(newActivity.nameInput.getText().toString());
        vehicle.setNip(newActivity.nipInput.getText().toString());
        vehicle.setStreet(newActivity.streetInput.getText().toString());
        vehicle.setPostalCode(newActivity.postalCodeInput.getText().toString());
        vehicle.setCity(newActivity.cityInput.getText().toString());
        vehicle.setRegistrationPlate(newActivity.plateInput.getText().toString());

        if (newActivity.editMode) {
            vehicle.setUuid(newActivity.uuid);
        }

        Logger.logInfo("FVInfoNewActivity: " + vehicle.toString());

        // Removing before saving makes this an insert-or-replace: a new random uuid matches
        // nothing, while an edit drops the old copy first.
        FvInfo.removeByUuid(vehicle.getUuid());
        FvInfo.save(vehicle);

        newActivity.finish();
    }
}
