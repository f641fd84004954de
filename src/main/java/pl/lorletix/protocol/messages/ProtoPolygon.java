/*
 * Holds one repeated list of coordinates in slot 1, its only FIELDS entry. DEFAULT is the shared
 * starting point for parseFrom and newBuilder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.CoordinatesMessage.
 */
public final class ProtoPolygon extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"coordinates", CoordinatesProto[].class);

	private static final ProtoPolygon DEFAULT = new ProtoPolygon();

	private ProtoPolygon() {
		super(FIELDS);
	}

	public static ProtoPolygon getDefault() {
		return DEFAULT;
	}

	public static ProtoPolygonBuilder newBuilder() {
		return new ProtoPolygonBuilder(DEFAULT);
	}

	public static ProtoPolygon parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Typed as ProtoCoordinates, though FIELDS declares CoordinatesProto elements; get takes its
	 * type from this declaration.
	 */
	public List<ProtoCoordinates> getCoordinatesList() {
		return get(1);
	}
}
