/*
 * Single-method callback with no arguments and no result, invoked when an action occurs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

public interface ActionListener {
    void onAction();
}
