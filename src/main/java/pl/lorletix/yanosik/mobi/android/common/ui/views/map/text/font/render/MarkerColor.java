/*
 * Lists the marker color values, including an UNKNOWN case.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render;

public enum MarkerColor {
    DARK, LIGHT, YELLOW, RED, UNKNOWN
}
