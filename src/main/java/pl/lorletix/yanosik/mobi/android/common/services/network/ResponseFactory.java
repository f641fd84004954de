/*
 * Creates response objects for message types by reflection, calling the no-argument constructor of
 * a class taken from the type, and can decode a body into them. Instantiation or access failures
 * are logged and turned into a null result, so callers must handle null.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import com.google.b.dw;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class ResponseFactory {

    public static NetworkMessage parseResponse(MessageType type, byte[] buffer) throws dw {
        // UNKNOWN or a null buffer gives null without creating anything; an empty buffer gives a
        // fresh, undecoded instance.
        if (type == MessageType.UNKNOWN || buffer == null) {
            return null;
        }
        NetworkMessage msg = createResponse(type);
        if (msg != null) {
            if (buffer.length > 0) {
                msg.decode(buffer);
            }
        }
        return msg;
    }

    public static NetworkMessage createResponse(MessageType type) {
        NetworkMessage msg = null;
        try {
            msg = (NetworkMessage) type.getRequestClass().newInstance();
        } catch (InstantiationException e) {
            Logger.logException(e);
        } catch (IllegalAccessException e) {
            Logger.logException(e);
        }
        return msg;
    }

    /**
     * Uses the type's response class rather than its request class, and returns null when the type
     * has none.
     */
    public static NetworkMessage createResponseByClass(MessageType type) {
        NetworkMessage msg = null;
        try {
            Class myClass = type.getResponseClass();
            if (myClass != null) {
                msg = (NetworkMessage) myClass.newInstance();
            }
        } catch (InstantiationException e) {
            Logger.logException(e);
        } catch (IllegalAccessException e) {
            Logger.logException(e);
        }
        return msg;
    }
}
