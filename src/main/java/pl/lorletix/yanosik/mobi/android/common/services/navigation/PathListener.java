/*
 * Receives the checkpoint path each time PathService publishes it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;

public interface PathListener {

	void onPathUpdated(List<Checkpoint> path);
	
}
