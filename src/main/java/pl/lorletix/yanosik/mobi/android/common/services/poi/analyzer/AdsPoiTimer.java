/*
 * Countdown started by AdsPoiAnalyzer. On each tick it writes the remaining time into the
 * analyzer's status, rounded to whole seconds (9600 ms gives 10). When it finishes, it resets the
 * analyzer.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class AdsPoiTimer extends Countdown {

	final AdsPoiAnalyzer owner;

	AdsPoiTimer(AdsPoiAnalyzer owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		Logger.logInfo("AdsPoiAnalyzer - zakmnięcie okna za: " + millisUntilFinished);
		owner.adPoi.setSecToFinish((int) Math.round(millisUntilFinished / 1000.0));
	}

	@Override
	public void onFinished() {
		Logger.logInfo("AdsPoiAnalyzer - onFinish");
		owner.reset();
	}
}
