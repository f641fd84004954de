/*
 * Models a POI that spans a road section with a start and an end, read from a SectionPoiProto. Id,
 * type, inform flag, speed limit and distance go into AbstractPoi through its setters. Polygons
 * and coordinates for both ends, plus a section id, stay in this class. The only constructor takes
 * a message, and it logs toString after every field is assigned.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.SectionPoiProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class SectionPoi extends AbstractPoi {

    private Polygon startPolygon;
    private Polygon endPolygon;
    private Coordinates startCoordinates;
    private Coordinates endCoordinates;
    private long sectionId;

    public SectionPoi(SectionPoiProto discoveryResponsePNCLSectionPoi) {
        setPoiId(discoveryResponsePNCLSectionPoi.getPoiId());
        setPoiType(PoiType.fromCode(discoveryResponsePNCLSectionPoi.getPoiType()));
        setInform(discoveryResponsePNCLSectionPoi.getInform());
        setSpeedLimit(discoveryResponsePNCLSectionPoi.getSpeedLimit());
        setDistance(discoveryResponsePNCLSectionPoi.getDistance());

        startPolygon = new Polygon(discoveryResponsePNCLSectionPoi.getStartPolygon());
        endPolygon = new Polygon(discoveryResponsePNCLSectionPoi.getEndPolygon());

        startCoordinates = new Coordinates(discoveryResponsePNCLSectionPoi.getStartCoordinates());
        endCoordinates = new Coordinates(discoveryResponsePNCLSectionPoi.getEndCoordinates());

        sectionId = discoveryResponsePNCLSectionPoi.getSectionId();
        // Must stay after every assignment, because toString dereferences both coordinate objects
        // and the type. Called earlier, it would throw NullPointerException.
        Logger.logInfo(toString());

    }

    @Override
    public String toString() {
        // Prints the base id, type, miniature and inform values with the two end coordinates.
        // Polygons and the section id are left out.
        return String.format("SectionPoi: %s, %s | start: %s | end: %s | %s, %s", getPoiId2(), getPoiType2().toString(), startCoordinates.toString(), endCoordinates.toString(), isMiniature2(), isInform2());
    }
}
