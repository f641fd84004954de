/*
 * Decodes a route-type response by mapping its numeric status code through ResultStatus.fromCode
 * into the status field. status stays null until decode runs.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.RouteTypeResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ResultStatus;

public class RouteTypeResponseMessage extends NetworkMessage {

	private ResultStatus status;

	@Override
	public void decode(byte[] data) throws dw {

		RouteTypeResponseProto response = RouteTypeResponseProto.parseFrom(data);

		status = ResultStatus.fromCode(response.getStatus());

	}

}
