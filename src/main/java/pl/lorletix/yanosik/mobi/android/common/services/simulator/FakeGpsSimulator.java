/*
 * A route bound to the simulator service whose start adds no locations.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

class FakeGpsSimulator extends FakeGpsRoute {

	final SimulatorService service;

	FakeGpsSimulator(SimulatorService service) {
		this.service = service;
	}

	@Override
	public void start() {
	}
}
