/*
 * Where a request's data came from, or ERROR_LOADING when loading failed.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

public enum DataSource {
    NETWORK, SD, ERROR_LOADING, OTHER, UNKNOWN
}
