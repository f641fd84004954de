/*
 * Stores one day's distance with that day's time in seconds, read from or written to a
 * DayDistanceProto field for field.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import android.text.format.DateFormat;

import com.google.b.dz;

import java.util.Calendar;
import java.util.Locale;

import pl.lorletix.protocol.messages.DayDistanceProto;
import pl.lorletix.protocol.messages.DayDistanceProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

/**
 * Klasa opisująca dziennie zdystansowaną odległość. Zawiera wartość liczbową oznaczającą dystans
 * przebyty w danym dniu oraz wartość czasu (w sekundach) określającą datę opisywanego dnia
 */
public class DayDistance extends RequestMessage {

	private long timeSeconds;
	private int distance;

	public DayDistance() {
	}

	public DayDistance(DayDistanceProto dd) {
		// A null proto leaves both values at 0 instead of failing.
		if (dd != null) {
			this.timeSeconds = dd.getTime();
			this.distance = dd.getDistance();
		}
	}

	public long getTimeSeconds() {
		return timeSeconds;
	}

	public void setTimeSeconds(long timeSeconds) {
		this.timeSeconds = timeSeconds;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}
	
	/**
	 * Uses the device's default time zone, so the same instant can print as a different day in
	 * another zone.
	 */
	private String formatDate(long timeMillis) {
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		cal.setTimeInMillis(timeMillis);
		return DateFormat.format("dd-MM-yyyy", cal).toString();
	}

	@Override
	public dz createProtobufObject() {
		DayDistanceProtoBuilder builder = DayDistanceProto.newBuilder();
		builder.setTime(timeSeconds);
		builder.setDistance(distance);
		return builder.build();
	}
	
	@Override
	public String toString() {
		// timeSeconds is scaled to milliseconds for Calendar; 86400 becomes 86400000 and prints
		// "02-01-1970" in a UTC zone.
		return "DayDistance [time=" + formatDate(timeSeconds * 1000) + ", distance=" + distance + "]";
	}

}
