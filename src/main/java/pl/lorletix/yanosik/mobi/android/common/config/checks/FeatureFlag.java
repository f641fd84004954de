package pl.lorletix.yanosik.mobi.android.common.config.checks;

import pl.lorletix.yanosik.mobi.android.common.config.sources.TrafficSource;

/**
 * Feature switch for closing the app: the default build closes without the dialog, an active
 * flag remembers the choice made in it and shows its setting.
 */
public abstract class FeatureFlag implements TrafficSource {

	public abstract boolean isDefault();

	public abstract boolean isActive();

	@Override
	public boolean skipsCloseDialog() {
		return isDefault();
	}

	@Override
	public boolean isCloseChoiceRemembered() {
		return isActive();
	}

	@Override
	public boolean isCloseOptionHidden() {
		return !isActive();
	}
}
