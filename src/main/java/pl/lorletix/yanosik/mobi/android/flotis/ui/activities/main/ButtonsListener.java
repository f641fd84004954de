/*
 * Forwards button-view events to the owning PrimaryControl. A chosen function goes to
 * onButtonAction and a primary click goes to onPrimaryAction, so each subclass decides what the
 * buttons do.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import pl.lorletix.yanosik.mobi.android.flotis.services.function.FlotisFunction;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.buttons.ButtonActionListener;

class ButtonsListener implements ButtonActionListener {

    final PrimaryControl owner;

    ButtonsListener(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onFunctionSelected(FlotisFunction function) {
        owner.onButtonAction(function);
    }

    @Override
    public void onPrimaryClicked() {
        owner.onPrimaryAction();
    }
}
