/*
 * Five kinds of alert, which AlertViewFactory maps to concrete alert view classes.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

public enum AlertType {
    POI,
    AUTOSTOP,
    UNDERCOVER,
    TEXT_MESSAGE,
    CAR_PARKING
}
