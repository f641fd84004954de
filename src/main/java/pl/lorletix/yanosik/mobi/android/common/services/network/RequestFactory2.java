/*
 * Builds a request for a message type by calling the no-argument constructor of the type's request
 * class; on an instantiation or access failure it logs the exception and returns null.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class RequestFactory2 {

    public static RequestMessage createRequest(MessageType type) {
        RequestMessage msg = null;
        try {
            msg = (RequestMessage) type.getRequestClass().newInstance();
        } catch (InstantiationException e) {
            Logger.logException(e);
        } catch (IllegalAccessException e) {
            Logger.logException(e);
        }
        return msg;
    }
}
