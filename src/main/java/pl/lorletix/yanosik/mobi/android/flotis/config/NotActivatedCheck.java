/*
 * An activation check that passes exactly when the shared ActivationState reports the app as not
 * activated, the inverse of isActivated.
 */
package pl.lorletix.yanosik.mobi.android.flotis.config;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.config.checks.ActivationCheck;

public class NotActivatedCheck extends ActivationCheck {

    public NotActivatedCheck(Class<?> cls) {
        super(cls);
    }

    @Override
    public boolean check() {
        return !ActivationState.getInstance().isActivated();
    }
}
