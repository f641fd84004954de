/*
 * Per-frame hook called from MapRenderer.onDrawFrame; its constructor and tick contain no logic.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import android.content.Context;

public class MapFrameTimer {

	private long lastFrameTime = 0;
	private float frameRate = 0;

	public MapFrameTimer(Context ctx) {
	}

	public void tick() {
	}

}
