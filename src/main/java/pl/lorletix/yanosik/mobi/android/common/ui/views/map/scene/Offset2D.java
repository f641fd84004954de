/*
 * A mutable pair of float coordinates; toString gives, for example, "1.0 x 2.0".
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

public class Offset2D {
    public float x = 0.0f;
    public float y = 0.0f;

    @Override
    public String toString() {
        return x + " x " + y;
    }
}
