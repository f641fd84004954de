/*
 * Abstract subclass of CameraSource that forwards the screen class to its constructor and leaves
 * check() to concrete subclasses.
 */
package pl.lorletix.yanosik.mobi.android.common.config.checks;

import pl.lorletix.yanosik.mobi.android.common.config.sources.CameraSource;

/**
 * Startup check that opens the language choice while check() holds.
 */
public abstract class ValueCheck extends CameraSource {

	protected ValueCheck(Class<?> activityClass) {
		super(activityClass);
	}
}
