/*
 * Identifies a polygon group in RouteGroupMap by category, geometry and marker style; two keys are
 * equal when all three fields match by reference.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeometryType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;

/**
 * Klasa slużąca do identyfikacji grupy Polygonów.
 *
 */
class GroupKey {

    private ObjectType category;

    private GeometryType geometry;

    private MarkerType style;

    final RouteGroupMap owner;

    public GroupKey(RouteGroupMap owner,ObjectType category, GeometryType geometry, MarkerType style) {
        this.owner = owner;
        this.category = category;
        this.geometry = geometry;
        this.style = style;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof GroupKey) {

            GroupKey key = (GroupKey) obj;

            // The owner field takes no part in equality, so keys built by different maps still
            // compare equal.
            return key.category == category && key.geometry == geometry && key.style == style;
        }

        return false;
    }

    // wszystkie klucze trafiaja do jednego kubelka, o rownosci decyduje equals
    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals for any field values, including nulls.
        return 0;
    }

}
