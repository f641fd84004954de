/*
 * Declares a single render call that takes the current MapMode.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;

public interface Renderer {
    public void render(MapMode mode);
}
