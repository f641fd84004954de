/*
 * Callback pair for a countdown: one call per remaining value, then one final call.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

interface ClockListener {
	public void onTick(int time);
	public void onFinish();
}
