/*
 * Base LinearLayout for alert views: the constructor calls the subclass's init, subclasses take
 * lists of InformStatus to show or hide, and they read the parent activity kind and listener
 * stored here.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;

public abstract class AlertView extends LinearLayout {
    private ActivityKind parentType;
    private AlertListener listener;

    public AlertView(final Context context) {
        super(context);
        // init runs inside this constructor, before subclass field initializers execute, so any
        // subclass field assigned in its declaration is not yet set while init runs.
        init(context);
    }

    protected abstract void init(final Context context);

    public abstract void showPois(final List<InformStatus> pois);

    public abstract void hidePois(final List<InformStatus> pois);

    public abstract void show();

    public void setParentType(final ActivityKind type) {
        this.parentType = type;
    }

    protected ActivityKind getParentType() {
        return parentType;
    }

    public void setListener(final AlertListener listener) {
        this.listener = listener;
    }

    protected AlertListener getListener() {
        return listener;
    }
}
