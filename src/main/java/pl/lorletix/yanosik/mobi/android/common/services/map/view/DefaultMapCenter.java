/*
 * Holds one shared fixed coordinate pair that MapProjection.resetPosition uses as the centre when
 * no location fix is known.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class DefaultMapCenter {
    public static final Coordinates DEFAULT_CENTER = new Coordinates(52.315406, 17.561303);
}
