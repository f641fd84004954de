/*
 * Sets the HTH name, type and its four Polish texts on the inherited HighwayDefinition fields
 * after super() has run, so these values replace any defaults the base constructor set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDefinition;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayType;

/**
 * Texts only: HTH has no asset, so its polygon and zones stay empty and detection skips it. The
 * logo stays null. messageJam takes the kilometre through %d.
 */
public class Hth extends HighwayDefinition {

    public Hth() {
        super();
        name = "Hth";
        type = HighwayType.HTH;
        messageIn = "Witamy na autostradzie!";
        messageOut = "Dziękujemy za wybór autostrady!";
        infoOut = "Zapraszamy ponownie!";
        // Format string with one integer slot: formatting it with 12 puts 12 where %d stands.
        messageJam = "Jesteś na %d kilometrze";
    }

}
