/*
 * Day or night map styling; HybridMapView reports DAY_MODE while unbound.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

public enum MapMode {
	DAY_MODE, NIGHT_MODE;
}
