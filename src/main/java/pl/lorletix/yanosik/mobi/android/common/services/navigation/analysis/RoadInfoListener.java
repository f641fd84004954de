/*
 * Receives the analyzer's RoadInfo whenever one of its flags changes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

public interface RoadInfoListener {

	void onRoadInfo(RoadInfo info);

}
