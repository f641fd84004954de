/*
 * Holds one navigation instruction received as a NaviInfoProto, with distance, next road, turn
 * type and remaining time, and can encode the same values back.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.NaviInfoProto;
import pl.lorletix.protocol.messages.NaviInfoProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

/**
 * Klasa opisująca informację nawigacyjną
 */
public class NaviInfo extends RequestMessage {

	private String instruction;
	private int distance;
	private String nextRoad;
	/**
	 * Has no getter; it is only sent back through createProtobufObject and printed.
	 */
	private int turnType;
	private int remainingTime;

	public NaviInfo(NaviInfoProto n) {
		this.instruction = n.getInstruction();
		this.distance = n.getDistance();
		this.nextRoad = n.getNextRoad();
		this.turnType = n.getTurnType();
		this.remainingTime = n.getRemainingTime();

		// Every instance prints its toString to standard output when created.
		System.out.println(this.toString());
	}

	@Override
	public dz createProtobufObject() {
		NaviInfoProtoBuilder builder = NaviInfoProto.newBuilder();
		builder.setInstruction(instruction);
		builder.setDistance(distance);
		builder.setNextRoad(nextRoad);
		builder.setTurnType(turnType);
		builder.setRemainingTime(remainingTime);
		return builder.build();
	}

	@Override
	public String toString() {
		// Example output: " - NaviInfo: Turn left, 300, Main St, 2, 60".
		return String.format(" - NaviInfo: %s, %s, %s, %s, %s", instruction, distance, nextRoad, turnType, remainingTime);
	}

	public String getInstruction() {
		return instruction;
	}

	public int getDistance() {
		return distance;
	}

	public String getNextRoad() {
		return nextRoad;
	}

	public int getRemainingTime() {
		return remainingTime;
	}

}
