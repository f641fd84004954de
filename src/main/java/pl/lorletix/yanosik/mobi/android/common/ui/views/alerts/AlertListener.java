/*
 * Declares no methods; AlertView only stores an instance and hands it to subclasses.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

public interface AlertListener {
}
