/*
 * Holds the company name in a static field, written by AccountStatusListener from status
 * responses, and a helper that stops AccountService through the application context.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class AccountServiceControl {

    public static String companyName = "";

    public static void stopAccountService() {
        Intent intent = new Intent(YanosikApplication.getAppContext(), AccountService.class);
        YanosikApplication.getAppContext().stopService(intent);
    }
}
