/*
 * Wraps an AutostopRoute with a flag that defaults to false and is never text only.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

public class ModelItem implements DashboardItem {

    public final AutostopRoute model;
    public final boolean flag;

    public ModelItem(AutostopRoute model) {
        this(model, false);
    }

    public ModelItem(AutostopRoute model, boolean flag) {
        this.model = model;
        this.flag = flag;
    }

    @Override
    public boolean isTextOnly() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (!(o instanceof ModelItem)) {
            result = false;
        } else {
            // Equality uses only the route's track id. Two items with the same id but different
            // flags are equal.
            result = (((ModelItem) o).model.getTrackId() == model.getTrackId());
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Derived only from the track id so that it stays consistent with equals. For example,
        // track id 5 gives 403 + 5 = 408.
        return 31 * 13 + hashLong(model.getTrackId());
    }

    private int hashLong(long value) {
        // Folds the upper 32 bits into the lower 32 bits by XOR so the whole 64-bit id affects the
        // hash.
        return (int) (value ^ (value >>> 32));
    }
}
