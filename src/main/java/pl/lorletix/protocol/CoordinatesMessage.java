/*
 * Holds one field typed LocationPoint[], so a message carries an ordered sequence of nested
 * LocationPoint values under the name Coordinates.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoPolygon.
 */
public final class CoordinatesMessage extends TableMessage implements CoordinatesMessageOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Coordinates", LocationPoint[].class);

	private static final CoordinatesMessage DEFAULT = new CoordinatesMessage();

	private CoordinatesMessage() {
		super(FIELDS);
	}

	public static CoordinatesMessage getDefault() {
		return DEFAULT;
	}
}
