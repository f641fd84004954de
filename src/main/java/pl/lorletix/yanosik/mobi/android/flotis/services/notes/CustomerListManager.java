/*
 * Runs one customer fetch from NetworkService at a time and passes the results to
 * CustomerListListener instances. search() sets the shared pending flag and binds the service.
 * NetworkConnection then sends the request, and NetworkCallback feeds the reply into
 * onCustomersReceived, stores the tags and calls disconnectNetwork. Received customers are split
 * into found and other lists, with found ones placed first in allCustomers.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class CustomerListManager
{

    /**
     * In this code searchText only chooses which pending message is shown; the request sent on
     * connection carries no text.
     */
    private String searchText = "";

    private ArrayList<CustomerListListener> listeners;
    private NotesManager store;
    private Context context;

    private ArrayList<CustomerInfo> allCustomers;
    private ArrayList<CustomerInfo> otherCustomers;
    private ArrayList<CustomerInfo> searchedCustomers;

    /* TAGS WERE RECEIVED AS KEYWORDS */
    List<String> tags;

    /* LAUNCHING NETWORK ACTIVITY FOR SEARCHING POINTS */
    NetworkService networkService = null;
    /**
     * The same instance is passed to bindService and unbindService; unbinding with a different
     * connection would throw IllegalArgumentException.
     */
    private ServiceConnection networkConnection = new NetworkConnection(this);

    /* CALLBACK FOR OPERATIONS DONE BY NETWORK SERVICE */
    CommunicationListener networkCallback = new NetworkCallback(this);

    /* SEARCHING POINTS IS PENDING */
    boolean pending;

    public CustomerListManager(Context owner, NotesManager store)
    {
        this.context = owner;
        this.store = store;
        this.listeners = new ArrayList<CustomerListListener>();

        this.allCustomers = new ArrayList<CustomerInfo>();
        this.otherCustomers = new ArrayList<CustomerInfo>();
        this.searchedCustomers = new ArrayList<CustomerInfo>();
    }

    public List<String> getTags()
    {
        return this.tags;
    }

    public void clearCustomers()
    {
        this.allCustomers = new ArrayList<CustomerInfo>();
        this.otherCustomers = new ArrayList<CustomerInfo>();
        this.searchedCustomers = new ArrayList<CustomerInfo>();
    }

    public void search(String text)
    {
        // While a fetch is pending, the new text is dropped and listeners only see the pending
        // message again, so no second bind happens.
        if (pending) {
            String pendingText = "";
            if (text.length() > 0) {
                pendingText = context.getString(R.string.note_receive_point_searched_in_pending);
            } else {
                pendingText = context.getString(R.string.note_receive_point_in_pending);
            }
            for (CustomerListListener listener : listeners)
                listener.setPending(true, pendingText, false);
        } else {
            this.searchText = text;
            startSearch();
        }
    }

    private void startSearch()
    {
        String pendingText = "";
        if (searchText.length() > 0) {
            pendingText = context.getString(R.string.note_receive_point_searched_in_pending);
        } else {
            pendingText = context.getString(R.string.note_receive_point_in_pending);
        }
        for (CustomerListListener listener : listeners)
            listener.setPending(true, pendingText, false);

        // Set after notifying listeners and before binding, so a search() arriving during the bind
        // is refused; it is cleared in onCustomersReceived and again by NetworkCallback.
        pending = true;

        Intent service = new Intent(YanosikApplication.getAppContext(), NetworkService.class);
        // BIND_AUTO_CREATE creates NetworkService if needed; the request itself is sent from
        // NetworkConnection once the binding is delivered.
        context.bindService(service, networkConnection, Context.BIND_AUTO_CREATE);
    }

    final void onCustomersReceived(List<CustomerInfo> customers, boolean completed)
    {
        pending = false;
        // completed false means the fetch failed: listeners leave the pending state and get an
        // error, and the stored lists stay unchanged.
        if (!completed) {
            for (CustomerListListener listener : listeners) {
                listener.setPending(false, "", false);
                listener.showError(context.getString(R.string.note_receive_point_error));
            }
            return;
        } else if (customers == null || customers.size() == 0) {
            for (CustomerListListener listener : listeners) {
                listener.setPending(false, "", false);
                listener.showError(context.getString(R.string.note_no_points_on_server));
                this.clearCustomers();
            }
            return;
        }

        // Each list is cleared only when the first customer of its kind arrives, so a reply with
        // no found customers keeps the previous searchedCustomers, and a reply with only found
        // ones keeps the previous otherCustomers.
        boolean isSearchedFirst = true;
        boolean isOtherFirst = true;

        for (CustomerInfo customer : customers) {
            if (customer.getFound()) {
                if (isSearchedFirst) {
                    this.searchedCustomers.clear();
                    isSearchedFirst = false;
                }
                searchedCustomers.add(customer);
            } else {
                if (isOtherFirst) {
                    this.otherCustomers.clear();
                    isOtherFirst = false;
                }
                otherCustomers.add(customer);
            }
            Logger.logInfo(customer.toString());
        }
        this.allCustomers.clear();
        this.allCustomers.addAll(otherCustomers);
        // Inserting the searched list at index 0 after appending the others puts found customers
        // first: others [C] and searched [A, B] give [A, B, C].
        this.allCustomers.addAll(0, searchedCustomers);

        for (CustomerListListener listener : listeners) {
            listener.setPending(false, "", false);
            // Listeners receive the reply list in the order it arrived, not allCustomers.
            listener.showCustomers(customers);
        }
    }

    /* DISCONNECTING FROM NETWORK SERVICE */
    public void disconnectNetwork()
    {
        // networkService is set only once the binding is delivered, so a call before that, or a
        // repeated call, does nothing.
        if (networkService != null) {
            networkService.removeListener(networkCallback);
            try {
                // unbindService throws IllegalArgumentException when the connection is not bound;
                // it is logged and networkService is still cleared.
                this.context.unbindService(networkConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            networkService = null;
        }
    }


}
