/*
 * Static-only helper whose private constructor blocks instances. Both answers are recomputed on
 * every call from the registry, the startup checks and stored preferences; nothing is cached.
 */
package pl.lorletix.yanosik.mobi.android.common.config.startup;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.registry.modules.StartupChecks;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Whether the app may initialize its services, and whether a GPS fix should open it (autorun).
 */
public final class StartupState {

	private StartupState() {
	}

	public static boolean canInitialize() {
		// Because && short-circuits, StartupChecks.allPassed is not called while AppRegistry
		// reports disabled.
		return AppRegistry.isEnabled() && StartupChecks.allPassed();
	}

	public static boolean shouldLaunchActivity() {
		// True only when APP_AUTO_RUN is on and APP_ACTIVITY_STARTED is off; for example, true and
		// true gives false.
		return PreferenceStore.getBoolean(PreferenceKey.APP_AUTO_RUN)
				&& !PreferenceStore.getBoolean(PreferenceKey.APP_ACTIVITY_STARTED);
	}
}
