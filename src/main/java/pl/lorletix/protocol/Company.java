/*
 * Describes a customer company: name, LocationPoint coordinates, Long CustomerId, city, zip code,
 * address, a String[] Tags list, Nip and description; CustomerMessage and CustomerTags nest it.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class Company extends TableMessage implements CompanyOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Name", String.class,
			"Coordinates", LocationPoint.class,
			"CustomerId", Long.class,
			"City", String.class,
			"ZipCode", String.class,
			"Address", String.class,
			"Tags", String[].class,
			"Nip", String.class,
			"Description", String.class);

	private static final Company DEFAULT = new Company();

	private Company() {
		super(FIELDS);
	}

	public static Company getDefault() {
		return DEFAULT;
	}
}
