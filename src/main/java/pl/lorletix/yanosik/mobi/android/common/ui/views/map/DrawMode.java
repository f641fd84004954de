/*
 * Maps the primitive kinds a mesh can use to the GL10 constants that getValue returns.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import javax.microedition.khronos.opengles.GL10;

/**
 * GL primitive a mesh is drawn with.
 */
public enum DrawMode {
    TRIANGLES(GL10.GL_TRIANGLES),
    /**
     * After the first two vertices, each new vertex forms a triangle with the two before it.
     */
    TRIANGLE_STRIP(GL10.GL_TRIANGLE_STRIP),
    LINES(GL10.GL_LINES);

    private final int value;

    DrawMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
