/*
 * Defines one highway for detection: the constructor sets the inherited display texts, link and
 * enum type, then reads the geometry from a bundled JSON asset. HighwayType builds it through its
 * public no-argument constructor.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDefinition;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayType;

public class A2Wlkp extends HighwayDefinition {

    public A2Wlkp() {
        super();
        name = "Autostrada Wielkopolska";
        type = HighwayType.A2_WLKP;
        messageIn = "Witamy na autostradzie A2<br>Konin-Świecko!";
        infoIn = "Infolinia <b>" + "+48 504 422 022" + "</b>";
        messageOut = "Dziękujemy za wybór autostrady A2!";
        infoOut = "Zapraszamy ponownie!";
        // messageJam holds a %d format specifier, so it has to be filled with an integer before
        // display.
        messageJam = "Jesteś na %d kilometrze";
        infoJam = "Potrzebujesz pomocy? Zadzwoń:<br>" + "<b>+48 61 8383112</b>";
        url = "http://m.autostrada-a2.pl/";
        parseJSON("highways/a2_wlkp.json");
    }

}
