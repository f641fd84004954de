/*
 * Base for serializable network responses, each of which fills itself from a raw reply body
 * through decode.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import com.google.b.dw;

import java.io.Serializable;

public abstract class NetworkMessage implements Serializable {

    public abstract void decode(byte[] buffer) throws dw;
}
