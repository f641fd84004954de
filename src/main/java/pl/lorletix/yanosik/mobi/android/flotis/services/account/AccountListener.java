/*
 * Callbacks through which AccountService reports the outcome of an activation attempt.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

public interface AccountListener {

    public void onSuccess();

    public void onError(String message);
}
