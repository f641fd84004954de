/*
 * Request message carrying one cell's id, location area code and signal strength.
 * createProtobufObject copies the three ints into a BtsInfoProto and maps locationAreaCode to the
 * proto's lac field.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.BtsInfoProto;
import pl.lorletix.protocol.messages.BtsInfoProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

/**
 * Komórka sieci komórkowej, w której zasięgu była zapisana próbka.
 */
public class BtsInfo extends RequestMessage {

	private int cellId;
	private int locationAreaCode;
	private int signalStrength;

	/**
	 * Values arrive through the setters; until then all three are 0, and 0 is then built into the
	 * proto as is.
	 */
	public BtsInfo() {
	}

	public int getCellId() {
		return cellId;
	}

	public void setCellId(int cellId) {
		this.cellId = cellId;
	}

	public int getLocationAreaCode() {
		return locationAreaCode;
	}

	public void setLocationAreaCode(int locationAreaCode) {
		this.locationAreaCode = locationAreaCode;
	}

	public int getSignalStrength() {
		return signalStrength;
	}

	public void setSignalStrength(int signalStrength) {
		this.signalStrength = signalStrength;
	}

	@Override
	public dz createProtobufObject() {
		BtsInfoProtoBuilder builder = BtsInfoProto.newBuilder();
		builder.setCellId(cellId);
		builder.setLac(locationAreaCode);
		builder.setSignalStrength(signalStrength);
		return builder.build();
	}

	@Override
	public String toString() {
		return "BtsInfo [cellId=" + cellId + ", lac=" + locationAreaCode + ", signalStrength=" + signalStrength + "]";
	}

}
