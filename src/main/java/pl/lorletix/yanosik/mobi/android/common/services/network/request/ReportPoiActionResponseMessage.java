/*
 * Response to a POI action report. Its decode reads nothing from the payload, so the object
 * carries no data.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class ReportPoiActionResponseMessage extends NetworkMessage {

	@Override
	public void decode(byte[] data) {
	}
	
	
}
