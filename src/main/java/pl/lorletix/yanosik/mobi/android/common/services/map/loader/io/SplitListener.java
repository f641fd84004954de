/*
 * SplitTask calls onSplitStart before splitting and onSplitEnd afterwards, on success, CRC failure
 * or exception alike, passing its preload flag to both.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;

/**
 * Receives the start and the end of splitting a downloaded file into blocks. The flag is the
 * preload flag of the task: set when the whole file is split after loading.
 */
public interface SplitListener {

	void onSplitStart(MapRequest request, boolean split);

	void onSplitEnd(MapRequest request, boolean joint);
}
