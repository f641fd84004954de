/*
 * Account states; AccountStatusManager starts in WAITING and returns to it on cancel.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

public enum AccountStatus {
    ACTIVE, INACTIVE, WAITING, CONNECTION_PROBLEM
}
