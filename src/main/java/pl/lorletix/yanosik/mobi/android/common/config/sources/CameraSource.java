/*
 * Holds one screen class set once in the constructor; getActivityClass and
 * getLanguageSettingsActivity both return that same class. check() is left to subclasses.
 */
package pl.lorletix.yanosik.mobi.android.common.config.sources;

/**
 * Startup source for the language choice: the screen to open, and whether it still has to be shown.
 */
public abstract class CameraSource {

	private final Class<?> activityClass;

	protected CameraSource(Class<?> activityClass) {
		this.activityClass = activityClass;
	}

	public Class<?> getActivityClass() {
		return activityClass;
	}

	public Class<?> getLanguageSettingsActivity() {
		return activityClass;
	}

	public abstract boolean check();
}
