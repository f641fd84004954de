/*
 * Callback that TouchService invokes with the element a touch selected.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.touch;

public interface ElementListener {
    void onElementTouched(MapElement mapElement);
}
