/*
 * Decodes distance statistics into three parts: an overall total, the current day's total and a
 * per-day list. Each DayTotal in the list is wrapped in a DayDistance.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.DayTotal;
import pl.lorletix.protocol.messages.DistanceStatistics;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DayDistance;

public class DistanceStatisticsResponseMessage extends NetworkMessage {

	private int total;
	/**
	 * Filled in decode and shown by toString, but no getter returns it.
	 */
	private int currentDayTotal;
	private List<DayDistance> dayTotals = new ArrayList<DayDistance>();

	public DistanceStatisticsResponseMessage() {

	}

	@Override
	public void decode(byte[] bytes) throws dw {
		DistanceStatistics statistics = DistanceStatistics.parseFrom(bytes);

		total = statistics.getTotal();
		currentDayTotal = statistics.getCurrentDayTotal();

		// Entries are appended to the list created with the object. A second decode on the same
		// instance therefore adds its days after the first ones.
		for (DayTotal day : statistics.getDayTotalsList()) {
			dayTotals.add(new DayDistance(day));
		}
	}

	public int getTotal() {
		return total;
	}

	public List<DayDistance> getDayTotals() {
		return dayTotals;
	}

	@Override
	public String toString() {
		return "DistanceStatisticsResponseMessage [total=" + total + ", currentDayTotal=" + currentDayTotal + ", dayTotal=" + dayTotals + "]";
	}

}
