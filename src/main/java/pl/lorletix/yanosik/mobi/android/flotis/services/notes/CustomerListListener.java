/*
 * Callbacks through which CustomerListManager reports pending state, errors and received customer
 * lists to its listeners.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;

public interface CustomerListListener
{
    void showError(String message);

    void showCustomers(List<CustomerInfo> customers);

    void setPending(boolean show, String message, boolean cancelable);

}
