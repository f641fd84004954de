/*
 * Declares a nine-field message combining an AppStartupRequest header, a GpsFix position, three
 * integer codes, a long PoiId, two Boolean flags and a Nick string. Its only public member,
 * getDefault, returns the instance built once at class load.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ReportPoiActionRequestProto.
 */
public final class UserAction extends TableMessage implements UserActionOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Position", GpsFix.class,
			"ActionType", Integer.class,
			"Type", Integer.class,
			"UndercoverModel", Integer.class,
			"PoiId", Long.class,
			"Stationary", Boolean.class,
			"OrlenUser", Boolean.class,
			"Nick", String.class);

	private static final UserAction DEFAULT = new UserAction();

	private UserAction() {
		super(FIELDS);
	}

	public static UserAction getDefault() {
		return DEFAULT;
	}
}
