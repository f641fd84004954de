/*
 * Wraps an AutostopMessage with a flag that defaults to false. isTextOnly always returns false for
 * this type.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopMessage;

public class DetailItem implements DashboardItem {

    public final AutostopMessage model;
    public final boolean flag;

    public DetailItem(AutostopMessage model) {
        this(model, false);
    }

    public DetailItem(AutostopMessage model, boolean flag) {
        this.model = model;
        this.flag = flag;
    }

    @Override
    public boolean isTextOnly() {
        return false;
    }

}
