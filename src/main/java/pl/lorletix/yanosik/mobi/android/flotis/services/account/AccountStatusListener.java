/*
 * Handles network results for AccountStatusService. A status response publishes the company name
 * and sets the account status. It then compares the customers' update time with the stored one:
 * when they differ it requests the customer list, otherwise it stops the service. The list
 * response rebuilds the local customer and tag tables and records the new time. Failures of either
 * request schedule a retry in ten seconds unless the app is shutting down, and then stop the
 * service.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.FlotisServiceStatusResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ItemsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.SuggestionsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class AccountStatusListener implements CommunicationListener {

    final AccountStatusService service;

    AccountStatusListener(AccountStatusService service) {
        this.service = service;
    }

    @Override
    public void onMessage(NetworkMessage message) {
        if (message instanceof FlotisServiceStatusResponseMessage) {
            Logger.logInfo("AccountStatusService - networkReceiver");
            FlotisServiceStatusResponseMessage response = (FlotisServiceStatusResponseMessage) message;
            AccountServiceControl.companyName = response.getCompanyName();
            // setStatus runs before the update-time check, so the status is broadcast even when no
            // customer download follows.
            if (response.isServiceStatus()) {
                service.setStatus(AccountStatus.ACTIVE);
            } else {
                service.setStatus(AccountStatus.INACTIVE);
            }

            // For example, a stored 100 and a response of 150 differ, so 150 is kept in
            // lastUpdateTime and the customer list is requested. A later status response reporting
            // 150 again ends the service without downloading.
            if (PreferenceStore.getLong(PreferenceKey.BIZNES_CUSTOMERS_UPDATE_TIME) != response.getLastCustomersUpdateTime()) {
                Logger.logInfo("AccountStatusService " + String.valueOf(PreferenceStore.getLong(PreferenceKey.BIZNES_CUSTOMERS_UPDATE_TIME)) + " " + String.valueOf(response.getLastCustomersUpdateTime()));
                service.lastUpdateTime = response.getLastCustomersUpdateTime();
                ItemsRequestMessage request = new ItemsRequestMessage();
                Logger.logInfo("AccountStatusService send request -> GetCustomersRequestMessage");
                service.networkService.send(request, 2, 0);
            } else {
                service.stopSelf();
            }
        } else if (message instanceof SuggestionsResponseMessage) {
            // lastUpdateTime stays -1 until this service instance requests the list, so list
            // responses arriving before that are ignored.
            if (service.lastUpdateTime != -1) {
                SuggestionsResponseMessage response = (SuggestionsResponseMessage) message;
                Logger.logInfo("AccountStatusService CustomerList received " + response.getSuggestions());
                List<String> keywords = response.getKeywords();
                List<CustomerInfo> customers = response.getSuggestions();
                // All customers and tags are deleted first, so the database ends up holding
                // exactly the received lists; an empty response leaves both empty.
                service.customerNotes.deleteAllCustomers();
                service.customerNotes.deleteAllTags();
                for (String keyword : keywords) {
                    service.customerNotes.addTag(keyword);
                }
                for (CustomerInfo customer : customers) {
                    service.customerNotes.addCustomer(customer);
                }
                // The time is stored only after the rebuild, so if an exception stops the rebuild
                // the stored time still differs and the next status check downloads again.
                PreferenceStore.putLong(PreferenceKey.BIZNES_CUSTOMERS_UPDATE_TIME, service.lastUpdateTime);
                service.stopSelf();
            }
        }
    }

    @Override
    public void onMessageType(MessageType type) {
        Logger.logInfo("AccountStatusService - networkFailReceiver");
        // Only the status and customer-list request types trigger the retry and stop; other types
        // are ignored here.
        if (type == MessageType.FLOTIS_SERVICE_STATUS_REQUEST || type == MessageType.GET_CUSTOMERS_REQUEST) {
            if (!YanosikApplication.isShutDown) {
                AccountStatusManager.scheduleStatusCheck();
            }
            service.stopSelf();
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage message) {
        MessageType type = MessageType.fromCode(message.getMessageCode());
        Logger.logInfo("AccountStatusService - networkFailReceiver");
        // Ticket error codes are compared with the two response types, and a match schedules the
        // same retry and stops the service.
        if (type == MessageType.FLOTIS_SERVICE_STATUS_RESPONSE || type == MessageType.GET_CUSTOMERS_RESPONSE) {
            if (!YanosikApplication.isShutDown) {
                AccountStatusManager.scheduleStatusCheck();
            }
            service.stopSelf();
        }
    }

    @Override
    public void onComplete() {
        service.stopSelf();
    }
}
