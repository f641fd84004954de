/*
 * Builds a service info request from a service id and version plus a client name and version, sent
 * with fresh client info. All four values go into the builder unconditionally. Any value never set
 * holds its Java default when passed on: 0 for the numbers and null for the strings.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.ServiceInfoRequestProto;
import pl.lorletix.protocol.messages.ServiceInfoRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class ServiceInfoRequestMessage  extends RequestMessage {

    private long serviceId;

    private int serviceVersion;

    private String clientVersion;

    private String clientName;

    @Override
    public dz createProtobufObject() {

        ServiceInfoRequestProtoBuilder builder = ServiceInfoRequestProto.newBuilder();
        builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
        // Values pass straight through without range checks. For example, a negative
        // serviceVersion is handed to the builder as given.
        builder.setServiceId(serviceId);
        builder.setServiceVersion(serviceVersion);
        builder.setClientVersion(clientVersion);
        builder.setClientName(clientName);

        return builder.build();

    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceVersion(int serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}
