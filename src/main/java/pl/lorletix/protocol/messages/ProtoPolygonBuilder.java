/*
 * Appends coordinates to slot 1 of a ProtoPolygon, one CoordinatesProto per call, starting from
 * the default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoPolygonBuilder extends TableBuilder<ProtoPolygon, ProtoPolygonBuilder> {

	ProtoPolygonBuilder(ProtoPolygon start) {
		super(start);
	}

	public ProtoPolygonBuilder addCoordinates(CoordinatesProto value) {
		return add(1, value);
	}
}
