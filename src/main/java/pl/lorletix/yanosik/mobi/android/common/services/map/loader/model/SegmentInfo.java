package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Informacja o kolorze segmentu mapy.
 */
public class SegmentInfo extends TileElement {

    /**
     * Identyfikator fragmentu mapy.
     */
    private long id;

    /**
     * Kolor segmentu mapy.
     */
    private TrafficColor attribute;

    public SegmentInfo(final Coordinates coordinates,
                       final ByteReader header, final int tile) {

        super(coordinates, header, tile);

        // Fixed length of 5, unlike Segment, which takes its length from the header.
        setLength(5);
        id = header.readUnsignedInt();
        // The colour byte follows the id.
        attribute = TrafficColor.fromId(header.readUnsignedByte());
    }

    public long getId() {
        return id;
    }

    public TrafficColor getAttribute() {
        return attribute;
    }
}
