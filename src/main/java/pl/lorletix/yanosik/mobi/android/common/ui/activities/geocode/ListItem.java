/*
 * Holds one entry of the history list. A HEADER uses the icon and text resource ids and an ITEM
 * uses the place; HistoryAdapter reads only the fields that match the type. Fields stay null or 0
 * until their setters run.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

public class ListItem {

    private ItemType type;
    private int iconRes;
    private int textRes;
    private GeocodeDescription place;

    public ItemType getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public GeocodeDescription getPlace() {
        return place;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public void setPlace(GeocodeDescription place) {
        this.place = place;
    }
}
