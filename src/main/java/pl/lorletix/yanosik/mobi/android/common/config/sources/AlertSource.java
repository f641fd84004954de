/*
 * Holds the screen class given at construction, fixed for the object's life, and leaves check()
 * abstract for subclasses to answer.
 */
package pl.lorletix.yanosik.mobi.android.common.config.sources;

/**
 * Startup source for the account screen: the screen to open, and whether it still has to be shown.
 */
public abstract class AlertSource {

	private final Class<?> activityClass;

	protected AlertSource(Class<?> activityClass) {
		this.activityClass = activityClass;
	}

	public Class<?> getActivityClass() {
		return activityClass;
	}

	public abstract boolean check();
}
