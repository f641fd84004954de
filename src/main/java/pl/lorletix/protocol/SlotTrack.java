/*
 * Request of the AppStartupRequest header, three strings (IdCreandi, IdSlot, Name) and a
 * TodayTrack boolean, built only as DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class SlotTrack extends TableMessage implements SlotTrackOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"IdCreandi", String.class,
			"IdSlot", String.class,
			"Name", String.class,
			"TodayTrack", Boolean.class);

	private static final SlotTrack DEFAULT = new SlotTrack();

	private SlotTrack() {
		super(FIELDS);
	}

	public static SlotTrack getDefault() {
		return DEFAULT;
	}
}
