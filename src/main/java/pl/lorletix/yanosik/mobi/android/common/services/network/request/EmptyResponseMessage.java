package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

/**
 * Pusta odpowiedz.
 *
 */
public class EmptyResponseMessage extends NetworkMessage {

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(byte[] data) {

    }

}
