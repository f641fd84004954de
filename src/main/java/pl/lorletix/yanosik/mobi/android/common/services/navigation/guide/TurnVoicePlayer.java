/*
 * Builds the sound ids for one spoken turn announcement in a private queue and passes them as an
 * int array to SoundManager.play. Callers set the public fields first (turnAction, roundaboutExit,
 * distanceValue, distanceParts, junctionType), then call one announce method. That method clears
 * the queue, adds its prefix, appends the junction phrase and plays. Every step checks the
 * NAVI_VOICE_MESSAGE preference, so nothing is queued or played while it is off.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class TurnVoicePlayer {
	public Integer turnAction;
	public Integer roundaboutExit;
	public Integer distanceValue;
	private List<Integer> queue = new ArrayList<Integer>();
	public List<Integer> distanceParts = new ArrayList<Integer>();
	/**
	 * Defaults to UNKNOWN, which makes queueTurnInstruction queue 0 in place of an instruction.
	 */
	public JunctionType junctionType = JunctionType.UNKNOWN;

	public TurnVoicePlayer() {
	}

	private void playQueue() {
		if (isVoiceEnabled()) {
			int[] array = new int[queue.size()];
			int i = 0;
			// Each Integer is unboxed here, so turnAction, distanceValue and, for roundabouts,
			// roundaboutExit must be set before announcing. A null in the queue throws
			// NullPointerException.
			for (Integer val : queue)
				array[i++] = val;

			SoundManager.play(array);
		}
	}

	private boolean isVoiceEnabled() {
		return PreferenceStore.getBoolean(PreferenceKey.NAVI_VOICE_MESSAGE);
	}

	public void announceTurn() {
		if (isVoiceEnabled()) {
			// The queue is reused across calls, so clearing it first keeps the ids of an earlier
			// announcement from being replayed.
			queue.clear();
			queueTurnInstruction();
			playQueue();
		}
	}

	public void announceInDistance() {
		if (isVoiceEnabled()) {
			queue.clear();
			queue.add(Sounds.in);
			// distanceValue is a single sound id. announceStraight instead speaks the several ids
			// in distanceParts.
			queue.add(distanceValue);
			queueTurnInstruction();
			playQueue();
		}
	}

	public void announceNext() {
		if (isVoiceEnabled()) {
			queue.clear();
			queue.add(Sounds.next);
			queueTurnInstruction();
			playQueue();
		}
	}

	public void announceNextInDistance() {
		if (isVoiceEnabled()) {
			queue.clear();
			queue.add(Sounds.next);
			queue.add(Sounds.in);
			queue.add(distanceValue);
			queueTurnInstruction();
			playQueue();
		}
	}

	public void announceStraight() {
		if (isVoiceEnabled()) {
			queue.clear();

			for (Integer distanceSound : distanceParts)
				queue.add(distanceSound);

			queue.add(Sounds.straight);
			playQueue();
		}
	}

	private void queueTurnInstruction() {
		if (isVoiceEnabled()) {
			if (junctionType == JunctionType.ROUNDABOUT) {
				queue.add(Sounds.on_roundabout);
				// Every action except straight and turn_back gets "turn" before it. A roundabout
				// left turn queues on_roundabout, turn, the action and then the exit id.
				if (turnAction != Sounds.straight
						&& turnAction != Sounds.turn_back)
					queue.add(Sounds.turn);

				queue.add(turnAction);
				queue.add(roundaboutExit);

			} else if (junctionType == JunctionType.TRAFFIC_LIGHT) {
				queue.add(Sounds.on_traffic_light);

				if (turnAction != Sounds.straight
						&& turnAction != Sounds.turn_back)
					queue.add(Sounds.turn);

				queue.add(turnAction);
			} else if (junctionType == JunctionType.CROSS) {
				if (turnAction != Sounds.straight
						&& turnAction != Sounds.turn_back)
					queue.add(Sounds.turn);

				queue.add(turnAction);
			} else if (junctionType == JunctionType.ENTRY) {
				// ENTRY and LANE junctions speak only the action id, with no prefix.
				queue.add(turnAction);
			} else if (junctionType == JunctionType.EXIT) {
				queue.add(Sounds.exit_way);
				queue.add(turnAction);
			} else if (junctionType == JunctionType.LANE) {
				queue.add(turnAction);
			} else {
				// UNKNOWN, and any type not handled above, queues the id 0.
				queue.add(0);
			}
		}
	}

}
