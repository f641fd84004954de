/*
 * Defines one highway for detection: the constructor sets the inherited texts, link and
 * HighwayType constant, then parses the geometry from a bundled JSON asset. HighwayType creates it
 * by reflection and needs the public no-argument constructor.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway.polygons;

import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDefinition;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayType;

public class A4Stalexport extends HighwayDefinition {

    public A4Stalexport() {
        super();
        name = "Autostrada Wielkopolska";
        type = HighwayType.A4_STALEXPORT;
        // The <br> and <b> tags are markup inside the strings, so whatever displays them has to
        // render HTML or the tags show literally.
        messageIn = "Witamy na autostradzie A4<br>Stalexport Autostrada Małopolska S.A.!";
        infoIn = "Infolinia <b>" + "+48 32 7627555" + "</b>";
        messageOut = "Dziękujemy za wybór autostrady A4!";
        infoOut = "Zapraszamy ponownie!";
        messageJam = "Jesteś na %d kilometrze";
        infoJam = "Potrzebujesz pomocy? Zadzwoń:<br>" + "<b>+48 32 7627333</b>";
        url = "http://www.autostrada-a4.pl/driver";
        parseJSON("highways/a4_stalexport.json");
    }

}
