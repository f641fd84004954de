/*
 * Maps each minimap color scheme kind to its implementing class and builds a new instance of that
 * class by reflection each time a scheme is requested.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public enum ColorSchemeType {

	DEFAULT(DefaultColorScheme.class), LIGHT(LightColorScheme.class), GRAY(GrayColorScheme.class), NIGHT(NightColorScheme.class);

	private Class<?> schemeClass;

	private ColorSchemeType(Class<?> clazz) {
		this.schemeClass = clazz;
	}

	public ColorScheme createScheme() {
		try {
			return (ColorScheme) schemeClass.newInstance();
		} catch (InstantiationException e) {
			Logger.logException(e);
		} catch (IllegalAccessException e) {
			Logger.logException(e);
		}
		// Reached only when reflective construction throws; the exception is logged and the caller
		// gets null instead of a scheme.
		return null;
	}

}
