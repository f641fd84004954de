/*
 * Abstract subclass of AlertSource that forwards the screen class to it and leaves check() for
 * concrete subclasses to implement.
 */
package pl.lorletix.yanosik.mobi.android.common.config.checks;

import pl.lorletix.yanosik.mobi.android.common.config.sources.AlertSource;

/**
 * Startup check that opens the account screen while check() holds.
 */
public abstract class ActivationCheck extends AlertSource {

	protected ActivationCheck(Class<?> activityClass) {
		super(activityClass);
	}
}
