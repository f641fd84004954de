/*
 * Interface with no methods, whose instances CardWidgetView.setListener stores.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

public interface WidgetListener {
}
