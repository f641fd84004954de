/*
 * Decodes an ad-list response payload into Undercover models, one for each UndercoverProto entry,
 * in the order the payload lists them. Callers read the result through getUndercovers after decode
 * has run.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.AdListResponseProto;
import pl.lorletix.protocol.messages.UndercoverProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Undercover;

public class AdListResponseMessage extends NetworkMessage {

	/**
	 * Starts empty, so getUndercovers returns an empty list before decode runs. decode appends to
	 * this list, so decoding twice into one instance keeps the first batch.
	 */
	private List<Undercover> undercovers = new ArrayList<Undercover>();
	
	@Override
	public void decode(byte[] data) throws dw {

		AdListResponseProto response = AdListResponseProto.parseFrom(data);

		for (UndercoverProto undercover : response.getUndercoversList()) {
			undercovers.add(new Undercover(undercover));
		}
		
	}

	public List<Undercover> getUndercovers() {
		return undercovers;
	}
	
	
}
