/*
 * Describes the client header nested as the Header field in many types here: activation id, app
 * version, startup time, language code, a FlotisMobile flag, login and an Integer app type.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ClientInfo.
 */
public final class AppStartupRequest extends TableMessage implements AppStartupRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"ActivationId", Long.class,
			"AppVersionId", Integer.class,
			"AppStartupTime", Long.class,
			"LanguageCode", String.class,
			"FlotisMobile", Boolean.class,
			"Login", String.class,
			"AppType", Integer.class);

	private static final AppStartupRequest DEFAULT = new AppStartupRequest();

	private AppStartupRequest() {
		super(FIELDS);
	}

	public static AppStartupRequest getDefault() {
		return DEFAULT;
	}
}
