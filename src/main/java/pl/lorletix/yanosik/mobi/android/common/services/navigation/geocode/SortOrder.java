/*
 * Sets which way cached entries are listed by insert time; the constant's name goes straight into
 * the SQL ORDER BY.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

public enum SortOrder {
    DESC,
    ASC
}
