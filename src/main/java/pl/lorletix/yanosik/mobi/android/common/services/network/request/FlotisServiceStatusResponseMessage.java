/*
 * Parses a FlotisServiceStatusResponse and keeps three values for callers to read through getters:
 * the status flag, the company name and the time of the last customer update.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.FlotisServiceStatusResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

/**
 * Odpowiedź z informacją o aktualnym statusie usługi Yanosik Flotis.
 * 
 */
public class FlotisServiceStatusResponseMessage extends NetworkMessage {

	private boolean serviceStatus;
	/**
	 * Holds an empty string until decode runs, so getCompanyName returns "" before decoding.
	 */
	private String companyName = "";
	private long lastCustomersUpdateTime;

	public FlotisServiceStatusResponseMessage() {

	}

	@Override
	public void decode(byte[] bytes) throws dw {
		FlotisServiceStatusResponse flotisServiceStatusResponse = FlotisServiceStatusResponse.parseFrom(bytes);
		this.serviceStatus = flotisServiceStatusResponse.getServiceStatus();
		this.companyName = flotisServiceStatusResponse.getCompanyName();
		// The long returned by the parser is stored as it is, with no conversion here.
		this.lastCustomersUpdateTime = flotisServiceStatusResponse.getLastCustomersUpdateTime();
	}

	public boolean isServiceStatus() {
		return serviceStatus;
	}

	public String getCompanyName() {
		return companyName;
	}

	public long getLastCustomersUpdateTime() {
		return lastCustomersUpdateTime;
	}

	@Override
	public String toString() {
		// The label in this text differs from the class name, so logs must be searched for
		// FlotisServiceStatusResponsMessage.
		return "FlotisServiceStatusResponsMessage [serviceStatus=" + serviceStatus + ", companyName=" + companyName + ", lastCustomersUpdateTime=" + lastCustomersUpdateTime + "]";
	}

}
