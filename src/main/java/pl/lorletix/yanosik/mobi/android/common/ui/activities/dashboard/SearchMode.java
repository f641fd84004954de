/*
 * Names the two result sources, geocode results and history, for the dashboard search list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

enum SearchMode {GEOCODE, HISTORY}
