/*
 * Holds one map tile decoded from a byte buffer. The constructor copies the metadata file and
 * computes the tile's geographic origin from the metadata offsets, version and grid width. It then
 * asks BlockDataFactory for elements until their lengths add up to the buffer size. The TileInfo
 * getters forward to the stored metadata copy and return 0 or null when no source is set, as after
 * the no-argument constructor.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockDataFactory;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.MetaFile;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Obiekt fragmentu mapy wczytanej z repozytorium.
 *
 */
public class MapTile implements TileInfo {

    /**
     * Plik metadanych.
     */
    private MetaFile source;

    /**
     * Wersja danych kafelka mapy.
     */
    private int version;

    /**
     * Zawartość danych fragmentu mapy.
     */
    private TileElement[] elements;

    /**
     * Nagłówek legendy.
     */
    private BlockType legend;

    /**
     * Leaves source, elements and legend null and version 0, so the TileInfo getters return their
     * fallback values until the setters fill them in.
     */
    public MapTile() {
    }

    /**
     * Konstruktor przetwarzający wczytane dane mapy.
     *
     * @param source Plik metadanych mapy.
     * @param version Wersja danych kafelka mapy
     * @param reader Parser danych.
     * @throws UnsupportedEncodingException Błąd konwersji ciągu znaków.
     */
    public MapTile(MetaFile source, int version, ByteReader reader) throws UnsupportedEncodingException {

        // Przepisanie danych źródłowych
        this.source = new MetaFile(source);
        this.version = version;

        // Every element of this tile is decoded against this single origin.
        Coordinates origin = computeOrigin(source, version, source.getGridWidth());

        // The whole buffer length is taken as the byte budget, so the loop expects the buffer to
        // hold only this tile's elements.
        long size = reader.getSize();

        // Przypisanie danych
        List<TileElement> list = new ArrayList<TileElement>();
        // Each pass subtracts the element's reported length; for example, a 20-byte buffer with
        // elements of 12 and 8 bytes stops after the second, and an empty buffer yields no
        // elements.
        while (size != 0) {
            TileElement data = BlockDataFactory.create(source.getHeader(), origin, reader, source.getGridWidth());
            list.add(data);

            size -= data.getLength();
            // The loop also ends when an element's length runs past the remaining byte count.
            if (size <= 0)
                break;
        }

        elements = list.toArray(new TileElement[list.size()]);
    }

    /**
     * Funkcja obliczająca punkt odniesienia mapy.
     *
     * @param metaFile Plik metadanych.
     * @param version Wartość wersji danych.
     * @param gridSize Rozmiar siatki danych.
     * @return Obiekt wyliczonych współrzędnych punktu źródłowego.
     */
    private Coordinates computeOrigin(MetaFile metaFile, int version, int gridSize) {
        Coordinates result = new Coordinates();
        result.setLongitude(TileMath.getLonFromCell(metaFile.getLongitudeOffset(), version, gridSize));
        result.setLatitude(TileMath.getLatFromCell(metaFile.getLatitudeOffset(), version, gridSize));
        return result;
    }

    @Override
    public TileElement[] getElements() {
        return elements;
    }

    public void setElements(TileElement[] elements) {
        this.elements = elements;
    }

    public void setSource(MetaFile source) {
        this.source = source;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int getCount() {
        // getCount returns the grid width, while getWidth and getHeight return the grid height and
        // the grid depth.
        return (source != null ? source.getGridWidth() : 0);
    }

    @Override
    public int getOriginX() {
        return (source != null ? source.getLongitudeOffset() : 0);
    }

    @Override
    public int getOriginY() {
        return (source != null ? source.getLatitudeOffset() : 0);
    }

    @Override
    public int getWidth() {
        return (source != null ? source.getGridHeight() : 0);
    }

    @Override
    public int getHeight() {
        return (source != null ? source.getGridDepth() : 0);
    }

    @Override
    public BlockType getLayer() {
        return (source != null ? source.getHeader() : null);
    }

    @Override
    public void setLayer(BlockType info) {
        // Without a source the header is dropped, and getLayer keeps returning null.
        if (source != null) {
            source.setHeader(info);
        }
    }

    public void setLegend(BlockType block) {
        legend = block;
    }

    @Override
    public BlockType getLegend() {
        return legend;
    }
}
