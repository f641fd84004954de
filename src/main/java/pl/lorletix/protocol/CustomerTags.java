/*
 * Pairs a nested Company with a separate String[] Tags list, alongside the Tags field that Company
 * itself declares.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class CustomerTags extends TableMessage implements CustomerTagsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Customer", Company.class,
			"Tags", String[].class);

	private static final CustomerTags DEFAULT = new CustomerTags();

	private CustomerTags() {
		super(FIELDS);
	}

	public static CustomerTags getDefault() {
		return DEFAULT;
	}
}
