/*
 * Holds the four per-tile bucket maps that OutlinedSegmentLayerBuilder fills while scanning
 * segments: lines and fills keyed by resolved width, borders and highlights keyed by the base
 * alpha value.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

/**
 * Klasa zawierająca segmenty ze względu na odległość obiektów.
 */
class OutlinedSegmentBuckets {

    final OutlinedSegmentLayerBuilder owner;

    public IntKeyedListMap lines;

    public IntKeyedListMap borders;

    public IntKeyedListMap fills;

    public IntKeyedListMap highlights;

    OutlinedSegmentBuckets(OutlinedSegmentLayerBuilder owner) {

        this.owner = owner;

        lines = new IntKeyedListMap();
        borders = new IntKeyedListMap();
        fills = new IntKeyedListMap();
        highlights = new IntKeyedListMap();
    }
}
