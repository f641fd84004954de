/*
 * Maps numeric POI advert category codes to enum constants; fromCode scans every constant in
 * declaration order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

/**
 * Obiekt kategorii wyświetlanych typów AdvertPoiType.
 * 
 *         Reprezentuje atrybuty dla obiektu POI.
 */
public enum AdvertPoiType
{
    GAS_STATION(1), HOTEL(2), RESTAURANT(3), RAILWAY_CROSSING(4), UNKNOWN(666);

    private int code;

    private AdvertPoiType(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public static AdvertPoiType fromCode(int value)
    {
        // Codes with no match, for example 0 or 5, keep this UNKNOWN default.
        AdvertPoiType result = UNKNOWN;

        for (AdvertPoiType temp : values())
        {
            if (temp.getCode() == value)
            {
                result = temp;
                break;
            }
        }
        return result;
    }
}
