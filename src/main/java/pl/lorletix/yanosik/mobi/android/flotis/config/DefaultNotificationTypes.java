/*
 * Builds the default POI notification types and sorts them into the three lists that NetworkLists
 * holds. Ten types go to the primary list, the secondary list stays empty, and only section speed
 * cameras go to the tertiary list. All of this runs in the constructor, so every new instance
 * starts with these lists.
 */
package pl.lorletix.yanosik.mobi.android.flotis.config;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.config.NetworkLists;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class DefaultNotificationTypes extends NetworkLists {

    public DefaultNotificationTypes() {
        super();

        List<PoiType> primary = new ArrayList<PoiType>();
        List<PoiType> secondary = new ArrayList<PoiType>();
        List<PoiType> tertiary = new ArrayList<PoiType>();

        primary.add(PoiType.SPEED_CAMERA);

        primary.add(PoiType.SPEED_CONTROL);

        primary.add(PoiType.ACCIDENT);
        primary.add(PoiType.INSPECTION);

        primary.add(PoiType.BLACK_SPOT);

        primary.add(PoiType.FREQUENTLY_NOTIFIED_POLICE);

        primary.add(PoiType.TRAFFIC_LIGHT_SPEED_CAMERA);
        primary.add(PoiType.DANGER);
        primary.add(PoiType.ROADWORKS);
        primary.add(PoiType.STOPPED_VEHICLE);

        tertiary.add(PoiType.SECTION_SPEED_CAMERA);
        setPrimaryList(primary);
        // Secondary is handed over as an empty list rather than left unset, so it holds zero
        // entries.
        setSecondaryList(secondary);
        setTertiaryList(tertiary);
    }
}
