/*
 * Fifteen zoom steps whose scale halves each step, from 16 at ZOOM_0 to 1/1024 at ZOOM_14;
 * neighbours are found by position in values().
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

public enum ZoomLevel2 {

    ZOOM_0(16.0F),
    ZOOM_1(8.0F),
    ZOOM_2(4.0F),
    ZOOM_3(2.0F),
    ZOOM_4(1.0F),
    ZOOM_5(0.5F),
    ZOOM_6(0.25F),
    ZOOM_7(0.125F),
    ZOOM_8(0.0625F),
    ZOOM_9(0.03125F),
    ZOOM_10(0.015625F),
    ZOOM_11(0.0078125F),
    ZOOM_12(0.00390625F),
    ZOOM_13(0.001953125F),
    ZOOM_14(9.765625E-4F);

    private float scale;

    ZoomLevel2(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Returns the following constant, with half the scale, or null at ZOOM_14; getPreviousLevel
     * mirrors this and returns null at ZOOM_0.
     */
    public ZoomLevel2 getNextLevel() {
        ZoomLevel2[] levels = ZoomLevel2.values();
        int i = 0;

        for (ZoomLevel2 level : levels) {
            // equals compares with this constant, so i at the match is this constant's position.
            if (equals(level) && i < levels.length - 1) {
                return levels[i + 1];
            }

            i++;
        }

        return null;
    }

    public ZoomLevel2 getPreviousLevel() {
        ZoomLevel2[] levels = ZoomLevel2.values();
        int i = 0;

        for (ZoomLevel2 level : levels) {
            if (equals(level) && i > 0) {
                return levels[i - 1];
            }

            i++;
        }

        return null;
    }
}
