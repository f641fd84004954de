/*
 * Callback for the step GuideService picks as current; it may receive null once no valid step
 * remains.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;

public interface GuideListener {

    void onRoadInfo(Checkpoint checkpoint);

}
