/*
 * Holds one field, Providers, a String array. getDefault always returns the single DEFAULT built
 * from FIELDS by the private constructor.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ProvidersList extends TableMessage implements ProvidersListOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Providers", String[].class);

	private static final ProvidersList DEFAULT = new ProvidersList();

	private ProvidersList() {
		super(FIELDS);
	}

	public static ProvidersList getDefault() {
		return DEFAULT;
	}
}
