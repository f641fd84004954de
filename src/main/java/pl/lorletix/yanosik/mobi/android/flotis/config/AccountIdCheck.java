/*
 * A ValueCheck whose check passes only when LanguageManager's getLanguage2 value equals the empty
 * string. The constructor just forwards its class argument.
 */
package pl.lorletix.yanosik.mobi.android.flotis.config;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.config.checks.ValueCheck;

public class AccountIdCheck extends ValueCheck {

    public AccountIdCheck(Class<?> cls) {
        super(cls);
    }

    @Override
    public boolean check() {
        return LanguageManager.getInstance().getLanguage2().equals("");
    }
}
