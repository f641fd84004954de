/*
 * Receives network results for the two-step account activation run by AccountService. A successful
 * first activation response saves credentials and immediately triggers the second, Flotis, request
 * through the service. A successful Flotis response saves the activation login and reports success
 * to the service's listeners. Rejections, failed requests and ticket errors become error
 * callbacks, and completion stops the service.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.FlotisActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;

class AccountNetworkListener implements CommunicationListener {

    final AccountService service;

    AccountNetworkListener(AccountService service) {
        this.service = service;
    }

    @Override
    public void onMessage(NetworkMessage message) {
        if (message instanceof ActivationResponseMessage) {
            ActivationResponseMessage msg = (ActivationResponseMessage) message;
            // On success the login, password and nick are blanked before saveCredentials, so those
            // three fields reach it empty.
            if (msg.getSuccess()) {
                msg.setLogin("");
                msg.setPassword("");
                msg.setNick("");
                ActivationState.getInstance().saveCredentials(msg);
                Logger.logInfo(" Yanosik Activation ID: " + msg.getActivationId());
                // Chaining the second step here is what makes one updateActivationCode call run
                // both requests when no activation ID existed yet.
                service.createFlotisActivation();
            } else {
                service.notifyListenersError(msg.getReason());
            }
        }
        if (message instanceof FlotisActivationResponseMessage) {
            FlotisActivationResponseMessage msg = (FlotisActivationResponseMessage) message;
            // The code passed to updateActivationCode is attached as the customer token before
            // either branch runs, so saveActivationLogin receives it.
            msg.setCustomerToken(service.activationCode);
            if (msg.isSuccess()) {
                ActivationState.getInstance().saveActivationLogin(msg);
                Logger.logInfo(" Flotis Activation ID: " + msg.getActivationId());
                service.notifyListenersSuccess();
            } else {
                // The reason may be null or empty, in which case notifyListenersError falls back
                // to the generic account_error string.
                service.notifyListenersError(msg.getReason());
            }
        }
    }

    @Override
    public void onMessageType(MessageType type) {
        // Only the two activation request types are reported, each with its own error string; any
        // other type is ignored here.
        if (type == MessageType.ACTIVATION_REQUEST) {
            service.notifyListenersError(service.getString(R.string.account_error_code_1));
        } else if (type == MessageType.FLOTIS_ACTIVATION_REQUEST) {
            service.notifyListenersError(service.getString(R.string.account_error_code_2));
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage message) {
        // Ticket errors are reported only when their code maps to the Flotis activation request.
        if (MessageType.fromCode(message.getMessageCode()) == MessageType.FLOTIS_ACTIVATION_REQUEST) {
            service.notifyListenersError(service.getString(R.string.account_error_code_2));
        }
    }

    @Override
    public void onComplete() {
        // Stopping the service makes its onDestroy remove this listener and unbind from
        // NetworkService.
        service.stopSelf();
    }
}
