/*
 * Defines one highway for detection: the constructor fills the inherited display texts, link and
 * enum type, then loads the geometry from a bundled JSON asset. HighwayType.createHighway builds
 * it by reflection.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDefinition;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayType;

public class A1AmberOne extends HighwayDefinition {

    public A1AmberOne() {
        super();
        name = "AmberOne";
        // type links the instance back to the HighwayType constant that creates it.
        type = HighwayType.A1_AMBERONE;
        messageIn = "Witamy na AmberOne autostradzie A1!";
        infoIn = "Infolinia <b>" + "+48 58 530 66 89" + "</b>";
        messageOut = "Dziękujemy za wybór autostrady A1!";
        infoOut = "Zapraszamy ponownie!";
        messageJam = "Jesteś na %d kilometrze";
        infoJam = "Potrzebujesz pomocy? Zadzwoń:<br>" + "<b>+48 58 530 66 66</b>";
        url = "http://autostradaa1.pl/";
        parseJSON("highways/a1_amberone.json");
    }

}
