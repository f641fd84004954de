/*
 * Names the two stored place lists, history and favourites, that a cache and its table serve.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

public enum CacheType {
    HISTORY,
    FAVOURITE
}
