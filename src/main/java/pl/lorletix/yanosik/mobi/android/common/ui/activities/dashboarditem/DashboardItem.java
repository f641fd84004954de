/*
 * Marks entries that the dashboard can show and reports whether an entry is text only.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem;

public interface DashboardItem {
    boolean isTextOnly();
}
