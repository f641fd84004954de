/*
 * Receives NetworkService events for CustomerListManager. A suggestions reply delivers tags and
 * customers, a GET_CUSTOMERS_REQUEST type report is passed on as a failed fetch, and onComplete
 * unbinds. Both result paths clear the manager's pending flag and disconnect.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.SuggestionsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class NetworkCallback implements CommunicationListener
{

    final CustomerListManager customerListManager;

    NetworkCallback(CustomerListManager customerListManager)
    {
        this.customerListManager = customerListManager;
    }

    @Override
    public void onMessage(NetworkMessage message)
    {
        if (message instanceof SuggestionsResponseMessage) {
            SuggestionsResponseMessage suggestion = (SuggestionsResponseMessage) message;
            // Tags are stored before onCustomersReceived, so listeners reading getTags() inside
            // showCustomers get the new keywords.
            customerListManager.tags = suggestion.getKeywords();
            customerListManager.onCustomersReceived(suggestion.getSuggestions(), true);
            // disconnectNetwork nulls networkService, so a later onComplete call finds nothing to
            // unbind.
            customerListManager.disconnectNetwork();
            customerListManager.pending = false;
            Logger.logInfo("CustomerList received " + suggestion.getSuggestions());
        }
    }

    @Override
    public void onMessageType(MessageType type)
    {
        if (type == MessageType.GET_CUSTOMERS_REQUEST) {
            // A null list with completed false makes listeners leave the pending state and show
            // the receive error.
            customerListManager.onCustomersReceived(null, false);
            customerListManager.disconnectNetwork();
            customerListManager.pending = false;
            Logger.logInfo("CustomerList failed ");
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage errorMessage)
    {
    }

    @Override
    public void onComplete()
    {
        customerListManager.disconnectNetwork();
    }
}
