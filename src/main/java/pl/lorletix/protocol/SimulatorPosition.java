/*
 * Starts with the same Header and GpsFix Position pair as SearchPosition's FIELDS, then adds a
 * Simulator boolean as a third field.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class SimulatorPosition extends TableMessage implements SimulatorPositionOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Position", GpsFix.class,
			"Simulator", Boolean.class);

	private static final SimulatorPosition DEFAULT = new SimulatorPosition();

	private SimulatorPosition() {
		super(FIELDS);
	}

	public static SimulatorPosition getDefault() {
		return DEFAULT;
	}
}
