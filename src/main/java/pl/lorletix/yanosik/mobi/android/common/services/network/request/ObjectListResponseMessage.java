/*
 * Decodes a list of places from the server into AbstractPoi items, wrapping each PoiProto in a
 * Poi, then appends the simulator's places when SimulatorControl reports that it is ready. Callers
 * read the combined list through getItems after decode.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.ObjectListResponseProto;
import pl.lorletix.protocol.messages.PoiProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;

/**
 * Lista miejsc rzeczowych.
 *
 */
public class ObjectListResponseMessage extends NetworkMessage {

    /**
     * Element listy miejsc.
     */
    private List<AbstractPoi> items = new ArrayList<AbstractPoi>();

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(byte[] data) throws dw {
        final ObjectListResponseProto objectListResponseMessage = ObjectListResponseProto.parseFrom(data);
        // Server items are added in the order of the reply, so they always come before any
        // simulator places.
        for (final PoiProto item : objectListResponseMessage.getItemsList()) {
            items.add(new Poi(item));
        }
        // SimulatorControl.ready and SimulatorControl.pois are static state read at decode time;
        // when ready is false nothing is appended. Example: a reply with 3 places and 2 simulator
        // places gives a list of 5, the 3 server places first.
        if (SimulatorControl.ready)
            items.addAll(SimulatorControl.pois);
    }

    /**
     * Pobiera element listy miejsc.
     *
     * @return the items
     */
    public List<AbstractPoi> getItems() {
        // Returns the field itself rather than a copy, so changes the caller makes to the list
        // show in this object.
        return items;
    }

}
