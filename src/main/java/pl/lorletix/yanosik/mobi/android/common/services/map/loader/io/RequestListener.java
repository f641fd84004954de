/*
 * Two callbacks, each given the MapRequest concerned, one for the start and one for the end of its
 * download.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;

/**
 * Receives the start and the end of a file download.
 */
public interface RequestListener {

	void onRequestStart(MapRequest request);

	void onRequestEnd(MapRequest request);
}
