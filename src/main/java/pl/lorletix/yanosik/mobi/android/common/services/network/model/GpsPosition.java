/*
 * Captures one position fix, with coordinates, time, speed, course and optional BtsInfo, converted
 * from an Android Location and encoded into a GpsPositionProto.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import android.location.Location;

import com.google.b.dz;

import pl.lorletix.protocol.messages.BtsInfoProto;
import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.GpsPositionProto;
import pl.lorletix.protocol.messages.GpsPositionProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

/**
 * Klasa opisująca pozycję bieżącą użytkownika wraz ze szczegółami co do: prędkości i kursu.
 */
public class GpsPosition extends RequestMessage {

	/**
	 * Kept non-null from the start because createProtobufObject uses it without a check.
	 */
	private Coordinates coordinates = new Coordinates();
	private long time;
	private int speed;
	private int course;
	private BtsInfo btsInfo;
	
	public GpsPosition() {
	}

	public GpsPosition(Location l) {
		// A null Location leaves default coordinates and zero time, speed and course.
		if (l != null) {
			this.coordinates = new Coordinates(l);
			// The cast truncates: 13.9 m/s gives 50.04, sent as 50.
			this.speed = (int) (l.getSpeed() * 3.6f); // m/s -> km/h
			// Bearing is truncated to whole degrees, so 359.8 becomes 359.
			this.course = (int) l.getBearing();
			// Location time is in milliseconds and the message carries whole seconds, so 12345
			// becomes 12.
			this.time = l.getTime() / 1000;
		}
	}

	@Override
	public dz createProtobufObject() {
		GpsPositionProtoBuilder builder = GpsPositionProto.newBuilder();
		builder.setTime(time);
		builder.setSpeed(speed);
		builder.setCourse(course);
		builder.setCoordinates((CoordinatesProto) coordinates.createProtobufObject());
		// BtsInfo is optional and attached only when set.
		if (btsInfo != null) {
			builder.setBtsInfo((BtsInfoProto) btsInfo.createProtobufObject());
		}
		return builder.build();
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getCourse() {
		return course;
	}

	public void setCourse(int course) {
		this.course = course;
	}

	public BtsInfo getBtsInfo() {
		return btsInfo;
	}

	public void setBtsInfo(BtsInfo btsInfo) {
		this.btsInfo = btsInfo;
	}

	@Override
	public String toString() {
		return "GpsPosition [coordinates=" + coordinates + ", time=" + time + ", speed=" + speed + ", course=" + course + ", btsInfo=" + btsInfo + "]";
	}

}
