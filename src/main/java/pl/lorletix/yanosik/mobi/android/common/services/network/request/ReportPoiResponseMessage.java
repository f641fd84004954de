/*
 * Response to a POI report. decode ignores the payload bytes, which leaves an object with no
 * fields.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class ReportPoiResponseMessage extends NetworkMessage {

	@Override
	public void decode(byte[] data) {
	}
	
	
}
