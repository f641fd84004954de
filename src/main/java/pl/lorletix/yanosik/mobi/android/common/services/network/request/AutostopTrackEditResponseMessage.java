/*
 * Decodes the reply to a track edit into an integer status and the ChangeType the server reports,
 * and exposes both through getters.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.AutostopTrackEditResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ChangeType;

public class AutostopTrackEditResponseMessage extends NetworkMessage {
	private int status;
	private ChangeType editType;

	@Override
	public void decode(byte[] message) throws dw {
		AutostopTrackEditResponse response = AutostopTrackEditResponse.parseFrom(message);
		status = response.getStatus();
		// The numeric edit code from the reply is turned back into a ChangeType with fromCode, the
		// reverse of the getCode call used by the request.
		editType = ChangeType.fromCode(response.getEditType());
	}

	public int getStatus() {
		return status;
	}

	public ChangeType getEditType() {
		return editType;
	}

	@Override
	public String toString() {
		return "AutostopTrackEditResponseMessage [status=" + status + ", editType=" + editType + "]";
	}
}
