/*
 * Model for the registration dashboard widget that holds no data of its own: parsing a response
 * does nothing, it never reports itself available for a network message, and it always reports its
 * data as ready.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;

public class RegistrationWidgetModel extends WidgetModel {
    public RegistrationWidgetModel() {
        super.setWidgetType(WidgetType.REGISTRATION_WIDGET);
    }

    @Override
    public void parseResponse(DashboardWidgetData response) {

    }

    @Override
    public boolean isAvailable(NetworkMessage message) {
        return false;
    }

    @Override
    public boolean isDataReady() {
        return true;
    }

    @Override
    public String toString() {
        return "RegistrationWidgetModel []";
    }
}
