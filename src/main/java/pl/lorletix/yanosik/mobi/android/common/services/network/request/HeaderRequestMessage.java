/*
 * Builds a header request that holds only client info, and logs the client locale it contains.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.HeaderRequest;
import pl.lorletix.protocol.messages.HeaderRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class HeaderRequestMessage extends RequestMessage {
	@Override
	public dz createProtobufObject() {
		HeaderRequestBuilder builder = HeaderRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		// The locale is read back from the builder after client info is set, so the log shows the
		// value that goes into the message.
		Logger.logInfo("Header" + builder.getClientInfo().getClientLocale());
		return builder.build();
	}
}
