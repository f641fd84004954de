/*
 * Pairs each audio stream name with an integer code; fromValue checks the constants one by one and
 * returns MUSIC when no code matches, e.g. fromValue(2).
 */
package pl.lorletix.yanosik.mobi.android.common.util;

public enum AudioStream {
	MUSIC(3),
	NOTIFICATION(5),
	ALARM(4),
	SYSTEM(1);

	private int value;

	public static AudioStream fromValue(int streamValue) {
		AudioStream[] streams = AudioStream.values();

		for (AudioStream stream : streams) {
			if (stream.getValue() == streamValue) {
				return stream;
			}
		}

		return AudioStream.MUSIC;
	}

	public int getValue() {
		return value;
	}

	AudioStream(int value) {
		this.value = value;
	}
}
