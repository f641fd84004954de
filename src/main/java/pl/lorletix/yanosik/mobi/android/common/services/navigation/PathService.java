/*
 * Publishes the current checkpoint path to PathListeners as a NaviComponent run by NaviService.
 * setPath and notifyListeners reach listeners only while running. Stopping clears the path and
 * always informs listeners, so they receive an empty list.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PathService extends NaviComponent {

	private List<PathListener> listeners = new ArrayList<>();
	private boolean running;
	private List<Checkpoint> path = new ArrayList<>();
	
	public PathService(NaviNotifier naviData) {
		super(naviData);
	}
	
	public void shutdown() {
		stop();
	}
	
	@Override
	public void onStart() {
		running = true;
		// Starting republishes the path that was stored while stopped.
		notifyListeners();
	}

	@Override
	public void onStop() {
		running = false;
		synchronized (path) {
			path.clear();
		}
		informListeners();
	}
	
	public void setPath(List<Checkpoint> path) {
		// Keeps the caller's list by reference; a later setPath replaces it.
		this.path = path;
		notifyListeners();
	}

	public void notifyListeners() {
		if (running) {
			informListeners();
		}
	}
	
	private void informListeners() {
		Logger.logInfo(" ---- PathService - informListeners: " + path.size());
		for (PathListener l : listeners) {
			l.onPathUpdated(path);
		}
	}
	
	public void addListener(PathListener listener) {
		// Duplicate registrations are ignored, so each listener gets every update once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	public boolean removeListener(PathListener listener) {
		return listeners.remove(listener);
	}
}
