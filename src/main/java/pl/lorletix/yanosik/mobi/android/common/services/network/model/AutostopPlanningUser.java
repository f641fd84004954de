/*
 * Holds one participant of an autostop exchange (id, nick and phone), read from a
 * ProtoAutostopPlanningUser or set directly, and converts back to that proto. AutostopMessage and
 * AutostopRoute each embed two of these.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import android.text.TextUtils;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ProtoAutostopPlanningUser;
import pl.lorletix.protocol.messages.ProtoAutostopPlanningUserBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

public class AutostopPlanningUser extends RequestMessage {

	private long id;
	private String nick;
	private String phone;

	public AutostopPlanningUser() {
	}

	/**
	 * Requires a non-null proto; all three fields are copied as they are.
	 */
	public AutostopPlanningUser(ProtoAutostopPlanningUser protoObject) {

		this.id = protoObject.getId();
		this.nick = protoObject.getNick();
		this.phone = protoObject.getPhone();

	}

	@Override
	public dz createProtobufObject() {

		ProtoAutostopPlanningUserBuilder b = ProtoAutostopPlanningUser.newBuilder();
		b.setId(id);

		// A null or empty nick or phone is skipped so the builder never receives null. The id is
		// always set, as 0 if never assigned.
		if (!TextUtils.isEmpty(nick)) {
			b.setNick(nick);
		}
		if (!TextUtils.isEmpty(phone)) {
			b.setPhone(phone);
		}

		return b.build();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "AutostopPlanningUser [id=" + id + ", nick=" + nick + ", phone="
				+ phone + "]";
	}

}
