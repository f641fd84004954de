/*
 * Pairs an integer Type with one LocationPoint named Coordinates; unlike SegmentRoute's
 * Coordinates, this field holds a single point, not an array.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoUndercover.
 */
public final class TypeCoordinates extends TableMessage implements TypeCoordinatesOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Type", Integer.class,
			"Coordinates", LocationPoint.class);

	private static final TypeCoordinates DEFAULT = new TypeCoordinates();

	private TypeCoordinates() {
		super(FIELDS);
	}

	public static TypeCoordinates getDefault() {
		return DEFAULT;
	}
}
