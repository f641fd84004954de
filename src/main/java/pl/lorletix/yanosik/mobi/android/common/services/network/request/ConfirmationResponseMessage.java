/*
 * Decodes a confirmation response and keeps only its confirmed flag, which isConfirmed reports.
 * Before decode runs, the flag is false, the Java default for a boolean field.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.ConfirmationResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class ConfirmationResponseMessage extends NetworkMessage {

	private boolean confirmed;

	@Override
	public void decode(byte[] data) throws dw {

		ConfirmationResponseProto response = ConfirmationResponseProto.parseFrom(data);

		confirmed = response.getConfirmed();

	}

	public boolean isConfirmed() {
		return confirmed;
	}

}
