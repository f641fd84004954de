/*
 * Maps two abstract answers, isDefault and isActive, onto the three TrafficSource questions.
 * skipsCloseDialog follows isDefault alone, and isCloseOptionHidden is the inverse of isActive.
 */
package pl.lorletix.yanosik.mobi.android.common.config.checks;

import pl.lorletix.yanosik.mobi.android.common.config.sources.TrafficSource;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Feature switch for closing the app: the default build closes without the dialog, an active
 * flag shows the close-without-asking setting and remembers the choice stored there.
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
		// Short-circuits: when the flag is inactive, the preference store is not read and the
		// result is false, whatever APP_CLOSE_WITHOUT holds.
		return isActive() && PreferenceStore.getBoolean(PreferenceKey.APP_CLOSE_WITHOUT);
	}

	@Override
	public boolean isCloseOptionHidden() {
		return !isActive();
	}
}
