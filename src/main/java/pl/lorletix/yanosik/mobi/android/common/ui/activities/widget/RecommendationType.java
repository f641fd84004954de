package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

/**
 * These are the pager page kinds. Their order in the pager comes from the widget, not from here.
 */
enum RecommendationType {

    DAILY, WEEKLY, MONTHLY, RECOMMENDS

}
