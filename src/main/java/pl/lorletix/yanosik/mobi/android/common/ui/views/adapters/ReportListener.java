/*
 * Callback that receives an AutostopRoute to report, as built by ReportClickListener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

public interface ReportListener {
    void onReport(AutostopRoute autostopRoute);
}
