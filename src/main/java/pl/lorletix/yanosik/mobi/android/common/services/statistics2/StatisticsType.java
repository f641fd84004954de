/*
 * Distance categories; each constant's name is stored as a statistics_summary type value.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics2;

public enum StatisticsType {
    TODAY, TODAY_DIFF, LAST_ACTIVITY, LAST_10, LAST_30, TOTAL, TOTAL_DIFF}
