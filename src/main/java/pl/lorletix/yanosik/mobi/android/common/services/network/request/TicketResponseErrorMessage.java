/*
 * Decodes an error response into a numeric message code, an error type and an error message. These
 * are exposed through getters and printed by toString.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.TicketResponseErrorProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class TicketResponseErrorMessage extends NetworkMessage {

	private int messageCode;

	private String errorType;

	private String errorMessage;

	@Override
	public void decode(byte[] data) throws dw {

		TicketResponseErrorProto response = TicketResponseErrorProto.parseFrom(data);

		messageCode = response.getMessageCode();
		errorType = response.getErrorType();
		errorMessage = response.getErrorMessage();
	}

	public int getMessageCode() {
		return messageCode;
	}

	/**
	 * Lets a caller overwrite the decoded code. A later decode call replaces it again with the
	 * payload's value.
	 */
	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public String getErrorType() {
		return errorType;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return "TicketResponseErrorMessage [messageCode=" + messageCode
				+ ", errorType=" + errorType + ", errorMessage="
				+ errorMessage + "]";
	}

}
