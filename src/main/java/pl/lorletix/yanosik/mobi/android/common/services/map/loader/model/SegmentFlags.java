package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

/**
 * Parametry odcinka drogi zakodowane w bitach.
 */
public class SegmentFlags {
    /**
     * Jest to droga jednokierunkowa.
     */
    private boolean oneWay;

    /**
     * Na ulicę nie można wjechać.
     */
    private boolean noEntry;

    /**
     * Za korzystanie z ulicy nalicza się opłata.
     */
    private boolean paid;

    /**
     * Droga jest w budowie.
     */
    private boolean underConstruction;


    /**
     * Typ drogi zapisany w bitach 4-7.
     */
    private RoadType type = RoadType.UNKNOWN;

    /**
     * Surowa wartość parametrów.
     */
    private int bits;

    /**
     * Default flags are all false with RoadType.UNKNOWN and raw value 0.
     */
    public SegmentFlags() {
    }

    public SegmentFlags(final int params) {
        bits = params;
        oneWay = ((params >> 0) & 0x01) == 0x01;
        noEntry = ((params >> 1) & 0x01) == 0x01;
        paid = ((params >> 2) & 0x01) == 0x01;
        underConstruction = ((params & 0xF) >> 3) == 0x01;
        // The road type comes from bits 4-7, so a raw value of 0x35 gives code 3. The raw value is
        // kept only for toString.
        type = RoadType.fromCode((params >> 4) & 0xF);
    }

    public RoadType getType() {
        return type;
    }

    public void setType(RoadType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return ("SegmentsFlag (" + bits + "): jednokierunkowa=" + oneWay + ", zakaz ruchu="
                + noEntry + ", p\u0142atna=" + paid + ", w budownie=" + underConstruction + ", typ=" + type.toString());
    }
}
