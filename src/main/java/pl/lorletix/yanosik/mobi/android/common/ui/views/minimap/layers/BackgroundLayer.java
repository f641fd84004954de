/*
 * Paints the whole canvas with the scheme's background color, read once at construction before any
 * map view is attached.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers;

import android.graphics.Canvas;

public class BackgroundLayer extends MapLayer {

    private final int background = getColorScheme().getBackgroundColor();

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(background);
    }

}
