package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Fragment mapy z informacją o parametrach drogi.
 */
public class Segment extends TileElement {

    private int level;

    /**
     * Flagi opisujące fragment mapy.
     */
    private SegmentFlags flags;

    /**
     * Punkty kolejnych odcinków fragmentu mapy.
     */
    private GeoPoint[] segments;

    /**
     * Identyfikator fragmentu mapy.
     */
    private long id;


    /**
     * Typ segmentu mapy.
     */
    private int type = 0;

    /**
     * The no-argument form leaves the points null but creates flags, so toString still works
     * without the header constructor.
     */
    public Segment() {
        flags = new SegmentFlags();
    }

    public Segment(final Coordinates coordinates,
                   final ByteReader header, final int tile) {
        super(coordinates, header, tile);
        // Length must be set before buildPoints, which derives the number of delta points from it.
        // The flags byte follows the id.
        setLength(header.readUnsignedByte());
        setId(header.readUnsignedInt());
        flags = new SegmentFlags(header.readUnsignedByte());
        buildPoints(coordinates, header, tile);
    }

    /**
     * @return identyfikator fragmentu mapy.
     */
    public long getId() {
        return id;
    }

    /**
     * @param value identyfikator fragmentu mapy.
     */
    private void setId(final long value) {
        id = value;
    }

    /**
     * @return punkty fragmentu mapy.
     */
    public GeoPoint[] getSegments() {
        return segments;
    }

    public void setSegments(GeoPoint[] segments) {
        this.segments = segments;
    }

    public SegmentFlags getFlags() {
        return flags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // This count includes null entries, while the listing below skips them.
        final int lgh = segments == null ? 0 : segments.length;
        String awk = "";
        if (segments != null) {
            for (GeoPoint px : segments) {
                if (px != null) {
                    awk += "     - " + px.toString() + "\n";
                }
            }
        }
        return (" Segment: id=" + id + "\n"
                + "  - " + flags.toString() + "\n"
                + "  - wsp\u00f3\u0142rz\u0119dne (liczba: " + lgh + "): \n" + awk);
    }

    /**
     * Każdy kolejny punkt jest liczony względem poprzedniego.
     */
    private void buildPoints(final Coordinates coordinates,
                             final ByteReader header, final int tile) {
        // A length of 19 gives (19-10)/3 = 3 delta points, 4 points in all. Lengths under 13 give
        // no delta points. The clamp stops a short length going negative, e.g. (5-10)/3 = -1
        // becomes 0.
        long maxSegments = Math.max(0L, (getLength() - 10) / 3);

        List<GeoPoint> points = new ArrayList<>();
        // The base point is always added, so the array is never empty. Each delta point is built
        // from the one before it.
        GeoPoint previous = new BasePoint(coordinates, header, tile);
        points.add(previous);

        for (long i = 0; i < maxSegments; i++) {
            previous = new DeltaPoint(previous, header, tile);
            points.add(previous);
        }
        segments = points.toArray(new GeoPoint[points.size()]);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
