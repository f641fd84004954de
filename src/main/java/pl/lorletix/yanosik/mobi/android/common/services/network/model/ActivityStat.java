/*
 * Carries one type-and-count pair and turns it into a ProtoActivityStat on request;
 * CheckWorkTimeEvent collects these and converts each one when it builds its own message.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ProtoActivityStat;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

public class ActivityStat extends RequestMessage {

    private int type;
    private int count;

    /**
     * Both fields go into the builder as they are, so a stat whose setters were never called is
     * sent as type 0, count 0.
     */
    @Override
    public dz createProtobufObject() {
        return ProtoActivityStat.newBuilder().setCount(count).setType(type).build();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
