/*
 * Decodes a PoliceStats protobuf reply and keeps its six counts for the getters. Every count is 0
 * until decode runs. If parseFrom throws dw, nothing has been assigned yet, so the fields keep
 * their previous values.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.PoliceStats;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

/**
 * Statystyki online: liczby zgłoszeń policji, wypadków i użytkowników w okolicy.
 */
public class StatisticsResponse extends NetworkMessage {

	private int mobileCount;
	private int inspectionCount;
	private int accidentCount;
	private int stationaryCount;
	private int frequentlyCount;
	private int yanosikCount;

	@Override
	public void decode(byte[] message) throws dw {
		PoliceStats stats = PoliceStats.parseFrom(message);
		// The field names differ from the proto's: mobile is the mobile speed camera count,
		// stationary the stationary speed camera count, and frequently the frequently notified
		// police count.
		mobileCount = stats.getMobileSpeedCameraCount();
		inspectionCount = stats.getInspectionCount();
		accidentCount = stats.getAccidentCount();
		stationaryCount = stats.getStationarySpeedCameraCount();
		frequentlyCount = stats.getFrequentlyNotifiedPoliceCount();
		yanosikCount = stats.getYanosikCount();
	}

	public int getMobileCount() {
		return mobileCount;
	}

	public int getInspectionCount() {
		return inspectionCount;
	}

	public int getAccidentCount() {
		return accidentCount;
	}

	public int getStationaryCount() {
		return stationaryCount;
	}

	public int getFrequentlyCount() {
		return frequentlyCount;
	}

	public int getYanosikCount() {
		return yanosikCount;
	}

	@Override
	public String toString() {
		return "StatisticsResponse [mobile=" + mobileCount + ", inspection=" + inspectionCount + ", accident=" + accidentCount + ", stationary="
				+ stationaryCount + ", frequently=" + frequentlyCount + ", yanosik=" + yanosikCount + "]";
	}

}
