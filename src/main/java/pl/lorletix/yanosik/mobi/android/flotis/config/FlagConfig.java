/*
 * A feature flag that reports itself as active but not as the default, using fixed return values.
 */
package pl.lorletix.yanosik.mobi.android.flotis.config;

import pl.lorletix.yanosik.mobi.android.common.config.checks.FeatureFlag;

public class FlagConfig extends FeatureFlag {

    @Override
    public boolean isDefault() {
        return false;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
