/*
 * Reply with a boolean ServiceStatus, a CompanyName string and a long LastCustomersUpdateTime,
 * read only through the shared DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.FlotisServiceStatusResponse.
 */
public final class ServiceStatus extends TableMessage implements ServiceStatusOrBuilder {

	/**
	 * Three scalar fields with no nested message, so this table needs no other protocol class
	 * loaded.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"ServiceStatus", Boolean.class,
			"CompanyName", String.class,
			"LastCustomersUpdateTime", Long.class);

	private static final ServiceStatus DEFAULT = new ServiceStatus();

	private ServiceStatus() {
		super(FIELDS);
	}

	public static ServiceStatus getDefault() {
		return DEFAULT;
	}
}
