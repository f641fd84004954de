/*
 * Enumerates the supported highways, each tied to a class that defines its geometry and texts, and
 * builds definitions by calling that class's no-argument constructor through reflection.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import pl.lorletix.yanosik.mobi.android.common.services.highway.polygons.A1AmberOne;
import pl.lorletix.yanosik.mobi.android.common.services.highway.polygons.A2Wlkp;
import pl.lorletix.yanosik.mobi.android.common.services.highway.polygons.A4Stalexport;
import pl.lorletix.yanosik.mobi.android.common.services.highway.polygons.Hth;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public enum HighwayType {
    A1_AMBERONE(A1AmberOne.class), A2_WLKP(A2Wlkp.class), A4_STALEXPORT(A4Stalexport.class), HTH(Hth.class);

    private Class<?> polygonClass;

    HighwayType(Class<?> polygonClass) {
        this.polygonClass = polygonClass;
    }

    private Class<?> getPolygonClass() {
        return this.polygonClass;
    }

    /**
     * Each call returns a new instance, so its constructor and JSON parsing run again every time.
     * On InstantiationException or IllegalAccessException it logs the error and returns null.
     */
    public HighwayDefinition createHighway() {
        HighwayDefinition highwayDefinition = null;
        try {
            highwayDefinition = (HighwayDefinition) getPolygonClass().newInstance();
        } catch (InstantiationException e) {
            Logger.logException(e);
        } catch (IllegalAccessException e) {
            Logger.logException(e);
        }
        return highwayDefinition;
    }

}
