/*
 * Ties the two abstract methods together: a subclass implements only check(), and isGpsEnabled
 * returns that same answer.
 */
package pl.lorletix.yanosik.mobi.android.common.config.checks;

import pl.lorletix.yanosik.mobi.android.common.config.sources.SpeedSource;

/**
 * Startup check of a device setting: check() is true while the setting is on.
 */
public abstract class SettingCheck extends SpeedSource {

	public abstract boolean check();

	@Override
	public boolean isGpsEnabled() {
		return check();
	}
}
