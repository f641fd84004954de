/*
 * Describes an autostop route offer: track id, start and end places as GeocodeDescription plus
 * city names, date, price, seat count, two AutostopPlanningUser participants and the route owner.
 * It is filled from a ProtoAutostopRoute or through setters. createProtobufObject rebuilds a proto
 * by asking each nested object to convert itself, and skips null nested objects and empty city
 * strings.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import android.text.TextUtils;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ProtoAutostopPlanningUser;
import pl.lorletix.protocol.messages.ProtoAutostopRoute;
import pl.lorletix.protocol.messages.ProtoAutostopRouteBuilder;
import pl.lorletix.protocol.messages.ProtoGeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.NavigationMode;

public class AutostopRoute extends RequestMessage {

	private long trackId;

	private GeocodeDescription startTrack;

	private String startCity;

	private GeocodeDescription endTrack;

	private String endCity;

	private long trackDate;

	private int amountOfMoney;

	private  int peopleCount;

	private AutostopPlanningUser autostopUser;

	private AutostopPlanningUser yanosikUser;

	private NavigationMode routeOwner;


	public AutostopRoute() {
	}

	public AutostopRoute(ProtoAutostopRoute protoObject) {

		// The proto must be non-null. Both places and both users are wrapped even when unset in
		// the proto, so those four fields are never null after this constructor.
		this.trackId = protoObject.getTrackId();
		this.startTrack = new GeocodeDescription(protoObject.getStartTrack());
		this.startCity = protoObject.getStartCity();
		this.endTrack = new GeocodeDescription(protoObject.getEndTrack());
		this.endCity = protoObject.getEndCity();
		this.trackDate = protoObject.getTrackDate();
		this.amountOfMoney = protoObject.getAmountOfMoney();
		this.peopleCount = protoObject.getPeopleCount();

		this.autostopUser = new AutostopPlanningUser(protoObject.getAutostopUser());
		this.yanosikUser = new AutostopPlanningUser(protoObject.getYanosikUser());
		// routeOwner is decoded with NavigationMode.fromFlag. It is only read here;
		// createProtobufObject does not write it back.
		this.routeOwner = NavigationMode.fromFlag(protoObject.getRouteOwner());

	}

	@Override
	public dz createProtobufObject() {

		ProtoAutostopRouteBuilder b = ProtoAutostopRoute.newBuilder();
		b.setTrackId(trackId);
		// Each nested place converts itself, and the cast relies on GeocodeDescription producing a
		// ProtoGeocodeDescription. A null place is simply omitted.
		if (startTrack != null) {
			b.setStartTrack((ProtoGeocodeDescription) startTrack.createProtobufObject());
		}
		// null and "" both count as no city, so the builder is only given non-empty strings.
		if (!TextUtils.isEmpty(startCity)) {
			b.setStartCity(startCity);
		}
		if (endTrack != null) {
			b.setEndTrack((ProtoGeocodeDescription) endTrack.createProtobufObject());
		}
		if (!TextUtils.isEmpty(endCity)) {
			b.setEndCity(endCity);
		}
		// Date, money and people count are always written, with zero for values never set.
		b.setTrackDate(trackDate);
		b.setAmountOfMoney(amountOfMoney);
		b.setPeopleCount(peopleCount);

		// Users are null only for objects made with the no-argument constructor, since this class
		// has no setters for them; in that case they are left out.
		if (autostopUser != null) {
			b.setAutostopUser((ProtoAutostopPlanningUser) autostopUser.createProtobufObject());
		}
		if (yanosikUser != null) {
			b.setYanosikUser((ProtoAutostopPlanningUser) yanosikUser.createProtobufObject());
		}

		return b.build();
	}

	public long getTrackId() {
		return trackId;
	}

	public void setTrackId(long trackId) {
		this.trackId = trackId;
	}

	public void setStartTrack(GeocodeDescription startTrack) {
		this.startTrack = startTrack;
	}

	public String getStartCity() {
		return startCity;
	}

	public void setEndTrack(GeocodeDescription endTrack) {
		this.endTrack = endTrack;
	}

	public String getEndCity() {
		return endCity;
	}

	public long getTrackDate() {
		return trackDate;
	}

	public void setTrackDate(long trackDate) {
		this.trackDate = trackDate;
	}

	public int getAmountOfMoney() {
		return amountOfMoney;
	}

	public void setAmountOfMoney(int amountOfMoney) {
		this.amountOfMoney = amountOfMoney;
	}

	public int getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(int peopleCount) {
		this.peopleCount = peopleCount;
	}

	public AutostopPlanningUser getAutostopUser() {
		return autostopUser;
	}

	public AutostopPlanningUser getYanosikUser() {
		return yanosikUser;
	}

	public NavigationMode getRouteOwner() {
		return routeOwner;
	}

	@Override
	public String toString() {
		return "AutostopRoute [trackId=" + trackId + ", startTrack="
				+ startTrack + ", startCity=" + startCity + ", endTrack="
				+ endTrack + ", endCity=" + endCity + ", trackDate="
				+ trackDate + ", amountOfMoney=" + amountOfMoney
				+ ", peopleCount=" + peopleCount + ", routeOwner=" + routeOwner
				+ ", autostopUser=" + autostopUser + ", yanosikUser="
				+ yanosikUser + "]";
	}
}
