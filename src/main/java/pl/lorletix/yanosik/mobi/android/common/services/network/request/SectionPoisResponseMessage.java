/*
 * Decodes a section POI response. It logs a fixed marker line, then turns each SectionPoiProto
 * into a SectionPoi stored under the broader AbstractPoi type. The list starts empty and decode
 * appends to it in payload order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.SectionPoiProto;
import pl.lorletix.protocol.messages.SectionPoisResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.SectionPoi;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class SectionPoisResponseMessage extends NetworkMessage {

	private List<AbstractPoi> pois = new ArrayList<AbstractPoi>();
	
	@Override
	public void decode(byte[] data) throws dw {

		SectionPoisResponseProto response = SectionPoisResponseProto.parseFrom(data);

		// Logged only after parseFrom returns, so a payload that fails to parse produces no log
		// line.
		Logger.logInfo("SectionPoisResponseMessage");


		for (SectionPoiProto poi : response.getPoisList()) {
			pois.add(new SectionPoi(poi));
		}
	}

}
