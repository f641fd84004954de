/*
 * UI-thread redraw of the summary mini-map. It clears the map, then draws the checkpoint list
 * captured at construction.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import java.util.List;

class RouteListRunnable implements Runnable {
	final SummaryMapActivity activity;
	private final List routes;

	RouteListRunnable(SummaryMapActivity summaryMapActivity, List checkpoints) {
		activity = summaryMapActivity;
		routes = checkpoints;
	}

	@Override
	public void run() {
		activity.miniMap.clear();

		activity.drawCheckpoints(routes);
	}
}
