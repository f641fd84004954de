/*
 * Point notification message whose DEFAULT, parse result and builder target are all typed as the
 * subclass PoiNotifyEventProto. FIELDS holds six entries, with start and end points as nested
 * GpsPositionProto messages, and the getters read them by 1-based position.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as PoiNotifyEventProto; each of those extends the one before, and every instance is
 * a PoiNotifyEventProto, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.PoiNotify, plus inform.
 */
public class PoiNotifyProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"poiId", Long.class,
			"poiType", Integer.class,
			"stationary", Boolean.class,
			"startPoint", GpsPositionProto.class,
			"endPoint", GpsPositionProto.class,
			"inform", Boolean.class);

	/**
	 * Built as the subclass, whose implicit constructor chains to the package-private one here.
	 * FIELDS comes first in text, so it is already set by then.
	 */
	private static final PoiNotifyEventProto DEFAULT = new PoiNotifyEventProto();

	PoiNotifyProto() {
		super(FIELDS);
	}

	public static PoiNotifyEventProto getDefault() {
		return DEFAULT;
	}

	public static PoiNotifyProtoBuilder newBuilder() {
		return new PoiNotifyProtoBuilder(DEFAULT);
	}

	public static PoiNotifyEventProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getPoiId() {
		return get(1);
	}

	public int getPoiType() {
		return get(2);
	}

	public GpsPositionProto getStartPoint() {
		return get(4);
	}

	public GpsPositionProto getEndPoint() {
		return get(5);
	}

	public boolean getInform() {
		return get(6);
	}
}
