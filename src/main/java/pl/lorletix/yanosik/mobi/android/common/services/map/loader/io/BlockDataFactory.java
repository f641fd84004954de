/*
 * Decodes one tile element. Based on the block type it constructs the matching TileElement
 * subclass and hands it the ByteReader, the source coordinates and the block number to build
 * itself from. POI_ADVERT and POI_ADVERT_ORLEN both produce PoiAdvert. Types without a branch,
 * such as DYNAMIC_POI or UNKNOWN, yield null and an error log entry.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import java.io.UnsupportedEncodingException;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ByteReader;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.CityElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.NameElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.NameSegments;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiAdvert;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PolygonElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.SegmentInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class BlockDataFactory {

    /**
     * The UnsupportedEncodingException can only come from the element constructors. Callers must
     * handle a null result.
     */
    public static TileElement create(BlockType type, Coordinates source, ByteReader buffer, int blockNumber) throws UnsupportedEncodingException {
        TileElement data = null;
        if (type == BlockType.SEGMENTS) {
            data = new Segment(source, buffer, blockNumber);
        } else if (type == BlockType.POI) {
            data = new PoiElement(source, buffer, blockNumber);
        } else if (type == BlockType.TRAFFIC) {
            data = new SegmentInfo(source, buffer, blockNumber);
        } else if (type == BlockType.POLYGONS) {
            data = new PolygonElement(source, buffer, blockNumber);
        } else if (type == BlockType.NAMES_SEGMENTS) {
            data = new NameSegments(source, buffer, blockNumber);
        } else if (type == BlockType.NAMES) {
            data = new NameElement(source, buffer, blockNumber);
        } else if (type == BlockType.CITY) {
            data = new CityElement(source, buffer, blockNumber);
        } else if (type == BlockType.POI_ADVERT || type == BlockType.POI_ADVERT_ORLEN) {
            data = new PoiAdvert(source, buffer, blockNumber);
        }

        // A null type returns null without a log entry. Other unhandled types, for example
        // UNKNOWN, log their name.
        if (data == null && type != null) {
            Logger.logError("BlockDataFactory - BRAK OBSŁUGI TYPU: " + type.toString());
        }
        return data;
    }

}
