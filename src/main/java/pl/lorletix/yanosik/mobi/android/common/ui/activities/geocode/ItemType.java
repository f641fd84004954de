/*
 * Marks a history list entry as a section header or a place row.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode;

public enum ItemType {
    HEADER, ITEM;
}
