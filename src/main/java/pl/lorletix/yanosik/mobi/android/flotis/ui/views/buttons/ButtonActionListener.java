/*
 * Callback contract from ButtonsView to the main screen: one call carries the function a button
 * stands for, the other reports the primary button.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views.buttons;

import pl.lorletix.yanosik.mobi.android.flotis.services.function.FlotisFunction;

/**
 * Receives the main screen's button clicks: a chosen function (CRM or YANOSIK) or the primary
 * (application) button.
 */
public interface ButtonActionListener {

    void onFunctionSelected(FlotisFunction function);

    void onPrimaryClicked();
}
