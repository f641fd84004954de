/*
 * One template key and the text AdsUrlBuilder puts in its place.
 */
package pl.lorletix.yanosik.mobi.android.common.ads;

class UrlPlaceholder {

    String key;
    String value;

    public UrlPlaceholder(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
