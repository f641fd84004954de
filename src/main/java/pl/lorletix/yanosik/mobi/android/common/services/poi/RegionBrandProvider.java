/*
 * Maps a Coordinates point to an ordered list of CarModel values by first finding which of
 * seventeen hard-coded polygon outlines contains it. The constructor fills every Polygon field
 * once through initRegionPolygons. getBrandsForCoordinates then asks findRegion for a Voivodeship,
 * which tests the polygons one at a time, in a fixed order, with Polygon.isCoordinatesInPolygon.
 * It switches on the answer to build a six-entry list, and the DEFAULT region supplies a fallback
 * list when no outline matches. The polygons are per-instance state that only initRegionPolygons
 * writes and only findRegion reads.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.CarModel;

/**
 * Holds no static state. Each instance allocates and fills its own seventeen polygons, 295
 * Coordinates objects in total, so creating many providers repeats that work each time. One
 * instance can answer any number of lookups, because nothing is written after construction.
 */
public class RegionBrandProvider {

    /**
     * Each Polygon field starts from its no-argument constructor and receives its outline in
     * initRegionPolygons. The pairing between a field and its Voivodeship constant exists only in
     * the conditional chain of findRegion. Renaming or adding a region therefore means changing
     * that chain, the switch in getBrandsForCoordinates and the matching block in
     * initRegionPolygons together.
     */
    private Polygon dolnoslaskie = new Polygon();
    private Polygon kujawskoPomorskie = new Polygon();
    private Polygon lodzkie = new Polygon();
    private Polygon lubelskie = new Polygon();
    private Polygon lubuskie = new Polygon();
    private Polygon malopolskie = new Polygon();
    private Polygon mazowieckie = new Polygon();
    private Polygon opolskie = new Polygon();
    private Polygon podkarpackie = new Polygon();
    private Polygon podlaskie = new Polygon();
    private Polygon pomorskie = new Polygon();
    private Polygon slaskie = new Polygon();
    private Polygon swietokrzyskie = new Polygon();
    private Polygon warminskoMazurskie = new Polygon();
    private Polygon wielkopolskie = new Polygon();
    private Polygon zachodniopomorskie = new Polygon();
    /**
     * Tested last in findRegion, so a point that any of the sixteen earlier outlines also contains
     * is reported under that earlier region instead of LITWA.
     */
    private Polygon litwa = new Polygon();

    /**
     * The outlines are filled here, before any caller can reach findRegion, so a lookup never
     * tests a polygon that has not yet been given its points.
     */
    public RegionBrandProvider() {
        initRegionPolygons();
    }

    /**
     * Builds the answer in two steps: findRegion picks a region, then the switch appends that
     * region's brands. Every branch adds exactly six values and ends with MOTOCYKL, so the list is
     * never empty for any region findRegion can return. List order follows append order. Each call
     * re-runs up to seventeen polygon tests, because the region is not cached between calls.
     */
    public List<CarModel> getBrandsForCoordinates(final Coordinates coordinates) {
        // findRegion ends its chain with DEFAULT rather than null, so the switch below always
        // receives a real constant and cannot fail on a null region.
        final Voivodeship region = findRegion(coordinates);
        // A new ArrayList is made on every call, so a caller may sort, trim or extend the result
        // without changing what later calls return.
        final List<CarModel> brands = new ArrayList<>();
        // The cases cover all eighteen values findRegion can return. There is no default branch,
        // so a region added to findRegion without a matching case here would produce an empty list
        // without any error.
        switch (region) {
            // For example, a point that only the dolnoslaskie outline contains yields OPEL, SKODA,
            // FORD, FIAT, ALFA, MOTOCYKL, in exactly that sequence.
            case DOLNOSLASKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.FIAT);
                brands.add(CarModel.ALFA);
                // MOTOCYKL is appended last in this branch and in every other one, so its index in
                // the returned list is always 5, whatever the region.
                brands.add(CarModel.MOTOCYKL);
                break;
            case KUJAWSKO_POMORSKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.VW);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.FIAT);
                brands.add(CarModel.FORD);
                brands.add(CarModel.MOTOCYKL);
                break;
            case LODZKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.VW);
                brands.add(CarModel.FORD);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.MOTOCYKL);
                break;
            case LUBELSKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.PEUGEOT);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.MOTOCYKL);
                break;
            case LUBUSKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.VW);
                brands.add(CarModel.FORD);
                brands.add(CarModel.FIAT);
                brands.add(CarModel.MOTOCYKL);
                break;
            case MALOPOLSKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.KIA);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.MOTOCYKL);
                break;
            case MAZOWIECKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.FORD);
                brands.add(CarModel.PEUGEOT);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.VW);
                brands.add(CarModel.MOTOCYKL);
                break;
            // Appends the same six values in the same order as the MALOPOLSKIE branch, so these
            // two regions are indistinguishable in the result.
            case OPOLSKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.KIA);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.MOTOCYKL);
                break;
            case PODKARPACKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.FORD);
                brands.add(CarModel.PEUGEOT);
                // RENAULT is added only here and in the WARMINSKO_MAZURSKIE branch.
                brands.add(CarModel.RENAULT);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.MOTOCYKL);
                break;
            case PODLASKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.VW);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.KIA);
                brands.add(CarModel.MOTOCYKL);
                break;
            // Most branches put OPEL first; this one starts with VW and moves OPEL to third place.
            case POMORSKIE:
                brands.add(CarModel.VW);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.OPEL);
                brands.add(CarModel.FORD);
                brands.add(CarModel.KIA);
                brands.add(CarModel.MOTOCYKL);
                break;
            case SLASKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.KIA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.MOTOCYKL);
                break;
            case SWIETOKRZYSKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.VW);
                brands.add(CarModel.MOTOCYKL);
                break;
            // SKODA leads here instead of OPEL, which drops to third place.
            case WARMINSKO_MAZURSKIE:
                brands.add(CarModel.SKODA);
                brands.add(CarModel.RENAULT);
                brands.add(CarModel.OPEL);
                brands.add(CarModel.FORD);
                brands.add(CarModel.PEUGEOT);
                brands.add(CarModel.MOTOCYKL);
                break;
            // SKODA also leads in this branch, followed by VW and then OPEL.
            case WIELKOPOLSKIE:
                brands.add(CarModel.SKODA);
                brands.add(CarModel.VW);
                brands.add(CarModel.OPEL);
                brands.add(CarModel.FORD);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.MOTOCYKL);
                break;
            case ZACHODNIOPOMORSKIE:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.KIA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.FIAT);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.MOTOCYKL);
                break;
            // This branch shares only SKODA, VW and MOTOCYKL with the others. BMW, AUDI and KITA
            // appear in no other branch, and neither OPEL nor FORD is included, although every
            // other branch has both.
            case LITWA:
                brands.add(CarModel.BMW);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.VW);
                brands.add(CarModel.AUDI);
                brands.add(CarModel.KITA);
                brands.add(CarModel.MOTOCYKL);
                break;
            // Reached only when none of the seventeen outlines contains the point, so this is the
            // answer for any location outside every polygon: OPEL, SKODA, VW, ALFA, FORD,
            // MOTOCYKL.
            case DEFAULT:
                brands.add(CarModel.OPEL);
                brands.add(CarModel.SKODA);
                brands.add(CarModel.VW);
                brands.add(CarModel.ALFA);
                brands.add(CarModel.FORD);
                brands.add(CarModel.MOTOCYKL);
                break;
        }
        // This class keeps no reference to the returned list, so the caller owns it outright.
        return brands;
    }

    // Polygons are checked in a fixed order; the first one containing the point wins.
    private Voivodeship findRegion(final Coordinates coordinates) {
        // The nested conditionals evaluate lazily from left to right, and the polygon tests stop
        // at the first true result. For example, a point inside only the swietokrzyskie outline
        // costs twelve failed tests before SWIETOKRZYSKIE is returned. A point outside all
        // outlines runs all seventeen tests and falls through to DEFAULT. Whether a point lying
        // exactly on an edge counts as inside is decided by Polygon.isCoordinatesInPolygon, not
        // here.
        return Polygon.isCoordinatesInPolygon(dolnoslaskie, coordinates) ? Voivodeship.DOLNOSLASKIE :
                Polygon.isCoordinatesInPolygon(kujawskoPomorskie, coordinates) ? Voivodeship.KUJAWSKO_POMORSKIE :
                        Polygon.isCoordinatesInPolygon(lodzkie, coordinates) ? Voivodeship.LODZKIE :
                                Polygon.isCoordinatesInPolygon(lubelskie, coordinates) ? Voivodeship.LUBELSKIE :
                                        Polygon.isCoordinatesInPolygon(lubuskie, coordinates) ? Voivodeship.LUBUSKIE :
                                                Polygon.isCoordinatesInPolygon(malopolskie, coordinates) ? Voivodeship.MALOPOLSKIE :
                                                        Polygon.isCoordinatesInPolygon(mazowieckie, coordinates) ? Voivodeship.MAZOWIECKIE :
                                                                Polygon.isCoordinatesInPolygon(opolskie, coordinates) ? Voivodeship.OPOLSKIE :
                                                                        Polygon.isCoordinatesInPolygon(podkarpackie, coordinates) ? Voivodeship.PODKARPACKIE :
                                                                                Polygon.isCoordinatesInPolygon(podlaskie, coordinates) ? Voivodeship.PODLASKIE :
                                                                                        Polygon.isCoordinatesInPolygon(pomorskie, coordinates) ? Voivodeship.POMORSKIE :
                                                                                                Polygon.isCoordinatesInPolygon(slaskie, coordinates) ? Voivodeship.SLASKIE :
                                                                                                        Polygon.isCoordinatesInPolygon(swietokrzyskie, coordinates) ? Voivodeship.SWIETOKRZYSKIE :
                                                                                                                Polygon.isCoordinatesInPolygon(warminskoMazurskie, coordinates) ? Voivodeship.WARMINSKO_MAZURSKIE :
                                                                                                                        Polygon.isCoordinatesInPolygon(wielkopolskie, coordinates) ? Voivodeship.WIELKOPOLSKIE :
                                                                                                                                Polygon.isCoordinatesInPolygon(zachodniopomorskie, coordinates) ? Voivodeship.ZACHODNIOPOMORSKIE :
                                                                                                                                        Polygon.isCoordinatesInPolygon(litwa, coordinates) ? Voivodeship.LITWA :
                                                                                                                                                Voivodeship.DEFAULT;
    }

    /**
     * Each block builds a fresh local list, fills it and hands it to one polygon with
     * setCoordinatesList. The blocks do not depend on each other, so their order here does not
     * matter, unlike the test order in findRegion. Every point uses the same two-argument
     * Coordinates constructor. Across all outlines, the first argument lies between about 48.93
     * and 56.42 and the second between about 14.04 and 26.87.
     */
    private void initRegionPolygons() {
        // Eighteen distinct vertices; the nineteenth entry repeats the first, so the ring ends
        // where it began. First arguments here range from 50.0008 to 51.9017 and second ones from
        // 14.7378 to 17.8927.
        final List<Coordinates> dolnoslaskieCoordinates = new ArrayList<>();
        dolnoslaskieCoordinates.add(new Coordinates(51.608761566332, 15.6725321239056));
        dolnoslaskieCoordinates.add(new Coordinates(51.9017413722188, 15.968604770276));
        dolnoslaskieCoordinates.add(new Coordinates(51.7734559361701, 16.271954470985));
        dolnoslaskieCoordinates.add(new Coordinates(51.8761980052664, 16.5725814214486));
        dolnoslaskieCoordinates.add(new Coordinates(51.6475919658872, 16.9833813404301));
        dolnoslaskieCoordinates.add(new Coordinates(51.7023431609556, 17.5468500791968));
        dolnoslaskieCoordinates.add(new Coordinates(51.1676481385009, 17.8926545302103));
        dolnoslaskieCoordinates.add(new Coordinates(51.0623853795625, 17.6077151530778));
        dolnoslaskieCoordinates.add(new Coordinates(50.555393649707, 17.3213367075755));
        dolnoslaskieCoordinates.add(new Coordinates(50.3847385907864, 17.021203108592));
        dolnoslaskieCoordinates.add(new Coordinates(50.156939102022, 17.0966967543998));
        dolnoslaskieCoordinates.add(new Coordinates(50.000795388164, 16.6679164104491));
        dolnoslaskieCoordinates.add(new Coordinates(50.3621772305075, 16.1242515226014));
        dolnoslaskieCoordinates.add(new Coordinates(50.5214945235409, 16.1503658079269));
        dolnoslaskieCoordinates.add(new Coordinates(50.6812096979689, 15.3482155843135));
        dolnoslaskieCoordinates.add(new Coordinates(50.8995769335053, 15.1422673682413));
        dolnoslaskieCoordinates.add(new Coordinates(50.8162213732832, 14.7378299404595));
        dolnoslaskieCoordinates.add(new Coordinates(51.4339785999514, 14.896146569187));
        dolnoslaskieCoordinates.add(new Coordinates(51.608761566332, 15.6725321239056));
        // The local list is not referenced again after this call, so this polygon is its only
        // holder from here on.
        dolnoslaskie.setCoordinatesList(dolnoslaskieCoordinates);

        // Twelve distinct vertices plus a closing copy of the first, thirteen entries in all.
        final List<Coordinates> kujawskoPomorskieCoordinates = new ArrayList<>();
        kujawskoPomorskieCoordinates.add(new Coordinates(53.7492824738067, 17.7026043021839));
        kujawskoPomorskieCoordinates.add(new Coordinates(53.8802546325629, 18.0594938343288));
        kujawskoPomorskieCoordinates.add(new Coordinates(53.7992059644456, 18.8128970046425));
        kujawskoPomorskieCoordinates.add(new Coordinates(53.420673034202, 19.7431386370031));
        kujawskoPomorskieCoordinates.add(new Coordinates(53.1277776212703, 19.8586848675331));
        kujawskoPomorskieCoordinates.add(new Coordinates(52.3176032422053, 19.3552264078106));
        kujawskoPomorskieCoordinates.add(new Coordinates(52.2363981260261, 18.7258103902438));
        kujawskoPomorskieCoordinates.add(new Coordinates(52.6963472783855, 17.3246449850251));
        kujawskoPomorskieCoordinates.add(new Coordinates(52.8719125324528, 17.3609654667601));
        kujawskoPomorskieCoordinates.add(new Coordinates(52.9834970929362, 17.20218960065));
        kujawskoPomorskieCoordinates.add(new Coordinates(53.2288105515593, 17.3073536189303));
        kujawskoPomorskieCoordinates.add(new Coordinates(53.4090218010064, 17.1520788319922));
        kujawskoPomorskieCoordinates.add(new Coordinates(53.7492824738067, 17.7026043021839));
        kujawskoPomorskie.setCoordinatesList(kujawskoPomorskieCoordinates);

        // Fourteen distinct vertices, closed by repeating the first; the first arguments run from
        // 50.7434 to 52.4425.
        final List<Coordinates> lodzkieCoordinates = new ArrayList<>();
        lodzkieCoordinates.add(new Coordinates(52.4424678307234, 19.1351736238081));
        lodzkieCoordinates.add(new Coordinates(52.3527349972265, 20.0730903102077));
        lodzkieCoordinates.add(new Coordinates(51.7495740105919, 20.7219826463312));
        lodzkieCoordinates.add(new Coordinates(51.1726797572189, 20.4477643755229));
        lodzkieCoordinates.add(new Coordinates(51.1096207632316, 20.1212826574389));
        lodzkieCoordinates.add(new Coordinates(50.8971188507685, 20.1017376109591));
        lodzkieCoordinates.add(new Coordinates(50.7433754270936, 19.7216977523114));
        lodzkieCoordinates.add(new Coordinates(50.9485811869561, 19.2942509270815));
        lodzkieCoordinates.add(new Coordinates(51.0890687411805, 18.1006948081111));
        lodzkieCoordinates.add(new Coordinates(51.3852003569687, 17.9809429290141));
        lodzkieCoordinates.add(new Coordinates(51.546074278974, 18.2878953144362));
        lodzkieCoordinates.add(new Coordinates(51.8539180643258, 18.3309858158549));
        lodzkieCoordinates.add(new Coordinates(51.9144288793838, 18.5996776433205));
        lodzkieCoordinates.add(new Coordinates(52.1310786061164, 18.6425614887346));
        lodzkieCoordinates.add(new Coordinates(52.4424678307234, 19.1351736238081));
        lodzkie.setCoordinatesList(lodzkieCoordinates);


        // Eighteen distinct vertices and a closing repeat. Its second argument reaches 24.2346,
        // the largest of any outline other than litwa.
        final List<Coordinates> lubelskieCoordinates = new ArrayList<>();
        lubelskieCoordinates.add(new Coordinates(51.4650416956535, 21.6845615497966));
        lubelskieCoordinates.add(new Coordinates(51.6473131836496, 21.5200707936385));
        lubelskieCoordinates.add(new Coordinates(51.7764676853709, 21.7967029135189));
        lubelskieCoordinates.add(new Coordinates(52.0585090373077, 21.8318628159675));
        lubelskieCoordinates.add(new Coordinates(52.1971350187846, 22.9026193310774));
        lubelskieCoordinates.add(new Coordinates(52.3803688779432, 23.1663387109614));
        lubelskieCoordinates.add(new Coordinates(52.1294617960194, 23.73592054986));
        lubelskieCoordinates.add(new Coordinates(51.7247308725187, 23.632060652816));
        lubelskieCoordinates.add(new Coordinates(51.3488656075046, 23.7343179246808));
        lubelskieCoordinates.add(new Coordinates(50.9149680979453, 24.2345512780905));
        lubelskieCoordinates.add(new Coordinates(50.596649523327, 24.189491341928));
        lubelskieCoordinates.add(new Coordinates(50.3265944129476, 24.0493295124434));
        lubelskieCoordinates.add(new Coordinates(50.1580435024343, 23.5823024659864));
        lubelskieCoordinates.add(new Coordinates(50.305030218022, 23.328670305171));
        lubelskieCoordinates.add(new Coordinates(50.2099135488466, 22.6016522557916));
        lubelskieCoordinates.add(new Coordinates(50.3379205124735, 22.3210057733541));
        lubelskieCoordinates.add(new Coordinates(50.506508474462, 22.4066991231773));
        lubelskieCoordinates.add(new Coordinates(50.7234738636396, 21.7926566087231));
        lubelskieCoordinates.add(new Coordinates(51.4650416956535, 21.6845615497966));
        lubelskie.setCoordinatesList(lubelskieCoordinates);

        // Twelve distinct vertices and a closing repeat of the first, thirteen entries.
        final List<Coordinates> lubuskieCoordinates = new ArrayList<>();
        lubuskieCoordinates.add(new Coordinates(52.7069592555656, 14.5980230889075));
        lubuskieCoordinates.add(new Coordinates(52.9790118506684, 14.8697304269782));
        lubuskieCoordinates.add(new Coordinates(53.2012554990268, 16.0335274979678));
        lubuskieCoordinates.add(new Coordinates(52.1628291108445, 15.9457163741258));
        lubuskieCoordinates.add(new Coordinates(51.7348716784091, 16.5046330362733));
        lubuskieCoordinates.add(new Coordinates(51.5642460180175, 16.2819217618178));
        lubuskieCoordinates.add(new Coordinates(51.6826235163567, 15.9978726169932));
        lubuskieCoordinates.add(new Coordinates(51.3524898490536, 15.6356638194597));
        lubuskieCoordinates.add(new Coordinates(51.2741577106062, 14.9301676748006));
        lubuskieCoordinates.add(new Coordinates(51.8070424324213, 14.4911284820328));
        lubuskieCoordinates.add(new Coordinates(52.0660237270127, 14.6378015798643));
        lubuskieCoordinates.add(new Coordinates(52.4090132932438, 14.4353475368294));
        lubuskieCoordinates.add(new Coordinates(52.7069592555656, 14.5980230889075));
        lubuskie.setCoordinatesList(lubuskieCoordinates);


        // Twelve distinct vertices and a closing repeat, thirteen entries; second arguments span
        // 18.9851 to 21.4741.
        final List<Coordinates> malopolskieCoordinates = new ArrayList<>();
        malopolskieCoordinates.add(new Coordinates(50.5537028262811, 19.8959207187261));
        malopolskieCoordinates.add(new Coordinates(50.5643215107567, 20.3059310484297));
        malopolskieCoordinates.add(new Coordinates(50.3045666561482, 20.4698981619669));
        malopolskieCoordinates.add(new Coordinates(50.4392227898889, 21.26258379461));
        malopolskieCoordinates.add(new Coordinates(49.3682466513371, 21.474138533429));
        malopolskieCoordinates.add(new Coordinates(49.1961081798561, 20.9293727254896));
        malopolskieCoordinates.add(new Coordinates(49.2957299236637, 20.357048055091));
        malopolskieCoordinates.add(new Coordinates(49.0803972371056, 20.1005618516827));
        malopolskieCoordinates.add(new Coordinates(49.1306558006126, 19.6992103883975));
        malopolskieCoordinates.add(new Coordinates(49.3664427392819, 19.6836927814213));
        malopolskieCoordinates.add(new Coordinates(49.9692912270285, 18.985072839602));
        malopolskieCoordinates.add(new Coordinates(50.4965732855838, 19.4582160553259));
        malopolskieCoordinates.add(new Coordinates(50.5537028262811, 19.8959207187261));
        malopolskie.setCoordinatesList(malopolskieCoordinates);


        // The largest ring apart from litwa: twenty distinct vertices plus a closing repeat,
        // twenty-one entries.
        final List<Coordinates> mazowieckieCoordinates = new ArrayList<>();
        mazowieckieCoordinates.add(new Coordinates(53.4973940378624, 21.1813726492962));
        mazowieckieCoordinates.add(new Coordinates(53.5649856799292, 21.666987709343));
        mazowieckieCoordinates.add(new Coordinates(53.2197939722234, 21.7777911012277));
        mazowieckieCoordinates.add(new Coordinates(52.9646087330521, 22.0803372406729));
        mazowieckieCoordinates.add(new Coordinates(52.8485722110634, 22.5335214527566));
        mazowieckieCoordinates.add(new Coordinates(52.489259191409, 22.6453647108356));
        mazowieckieCoordinates.add(new Coordinates(52.3068364619479, 23.226588255469));
        mazowieckieCoordinates.add(new Coordinates(51.9669642151674, 22.9281851197832));
        mazowieckieCoordinates.add(new Coordinates(51.880409264879, 21.9884858984914));
        mazowieckieCoordinates.add(new Coordinates(50.9471400704163, 21.8105277429081));
        mazowieckieCoordinates.add(new Coordinates(51.0623785033551, 20.6398333617341));
        mazowieckieCoordinates.add(new Coordinates(51.3501146667252, 20.3173753562515));
        mazowieckieCoordinates.add(new Coordinates(51.7088953335292, 20.3055601236866));
        mazowieckieCoordinates.add(new Coordinates(51.7970443237251, 20.4989357629677));
        mazowieckieCoordinates.add(new Coordinates(51.8590508858605, 20.1766748588615));
        mazowieckieCoordinates.add(new Coordinates(52.1646943457521, 20.0006644363832));
        mazowieckieCoordinates.add(new Coordinates(52.4252293031551, 19.160732767452));
        mazowieckieCoordinates.add(new Coordinates(52.7314654280643, 19.4112262651758));
        mazowieckieCoordinates.add(new Coordinates(52.9945534203313, 19.3566056414612));
        mazowieckieCoordinates.add(new Coordinates(53.1962383985578, 19.580853188687));
        mazowieckieCoordinates.add(new Coordinates(53.4973940378624, 21.1813726492962));
        mazowieckie.setCoordinatesList(mazowieckieCoordinates);

        // Ten distinct vertices, closed by an eleventh entry equal to the first.
        final List<Coordinates> opolskieCoordinates = new ArrayList<>();
        opolskieCoordinates.add(new Coordinates(50.1851067027043, 17.4963575603336));
        opolskieCoordinates.add(new Coordinates(50.4459262890602, 16.8079634109009));
        opolskieCoordinates.add(new Coordinates(51.1643772603392, 17.5256708152433));
        opolskieCoordinates.add(new Coordinates(51.2939293879503, 17.823142125985));
        opolskieCoordinates.add(new Coordinates(51.1169918603799, 18.752855483337));
        opolskieCoordinates.add(new Coordinates(50.7150650753959, 18.5989877697745));
        opolskieCoordinates.add(new Coordinates(50.5214416638555, 18.7032287889407));
        opolskieCoordinates.add(new Coordinates(50.4120481641972, 18.4954139713524));
        opolskieCoordinates.add(new Coordinates(50.1691827830446, 18.4861546959031));
        opolskieCoordinates.add(new Coordinates(49.8725599269234, 17.8722453354166));
        opolskieCoordinates.add(new Coordinates(50.1851067027043, 17.4963575603336));
        opolskie.setCoordinatesList(opolskieCoordinates);

        // Ten distinct vertices plus a closing repeat. It holds the smallest first argument of any
        // outline, 48.9299.
        final List<Coordinates> podkarpackieCoordinates = new ArrayList<>();
        podkarpackieCoordinates.add(new Coordinates(50.6046922443533, 21.5484108037868));
        podkarpackieCoordinates.add(new Coordinates(50.9204285360478, 22.0568539468723));
        podkarpackieCoordinates.add(new Coordinates(50.6507824229579, 22.598050279292));
        podkarpackieCoordinates.add(new Coordinates(50.4384058979216, 22.6053295416426));
        podkarpackieCoordinates.add(new Coordinates(50.5104550719761, 23.3623043569628));
        podkarpackieCoordinates.add(new Coordinates(50.3637602412764, 23.5929950483502));
        podkarpackieCoordinates.add(new Coordinates(49.5045996836466, 22.7639499782265));
        podkarpackieCoordinates.add(new Coordinates(48.929895285162, 22.954363062453));
        podkarpackieCoordinates.add(new Coordinates(49.3697302476717, 21.3219134858608));
        podkarpackieCoordinates.add(new Coordinates(50.2657572186698, 21.0461006979696));
        podkarpackieCoordinates.add(new Coordinates(50.6046922443533, 21.5484108037868));
        podkarpackie.setCoordinatesList(podkarpackieCoordinates);

        // Thirteen distinct vertices plus the closing repeat, fourteen entries.
        final List<Coordinates> podlaskieCoordinates = new ArrayList<>();
        podlaskieCoordinates.add(new Coordinates(53.3519123187703, 21.5740517027594));
        podlaskieCoordinates.add(new Coordinates(53.5700709610394, 21.5543121969042));
        podlaskieCoordinates.add(new Coordinates(53.8531469570995, 22.6360013402817));
        podlaskieCoordinates.add(new Coordinates(54.2326589690892, 22.3817820204087));
        podlaskieCoordinates.add(new Coordinates(54.5071068375631, 22.9078027261002));
        podlaskieCoordinates.add(new Coordinates(54.220266566801, 23.5577894358824));
        podlaskieCoordinates.add(new Coordinates(53.1804422857929, 24.0156203673763));
        podlaskieCoordinates.add(new Coordinates(52.6813103131941, 24.0335139611218));
        podlaskieCoordinates.add(new Coordinates(52.1888781291282, 23.2117222076219));
        podlaskieCoordinates.add(new Coordinates(52.2948090276297, 22.562317526959));
        podlaskieCoordinates.add(new Coordinates(52.6986066841741, 22.3774913851182));
        podlaskieCoordinates.add(new Coordinates(52.7798673755282, 21.9684086236815));
        podlaskieCoordinates.add(new Coordinates(53.2092043170617, 21.5395917743887));
        podlaskieCoordinates.add(new Coordinates(53.3519123187703, 21.5740517027594));
        podlaskie.setCoordinatesList(podlaskieCoordinates);

        // Fifteen distinct vertices plus a closing repeat, sixteen entries; first arguments reach
        // 54.9261.
        final List<Coordinates> pomorskieCoordinates = new ArrayList<>();
        pomorskieCoordinates.add(new Coordinates(53.8814203340654, 16.7654561629233));
        pomorskieCoordinates.add(new Coordinates(54.6363108666574, 16.6249066602767));
        pomorskieCoordinates.add(new Coordinates(54.880872086126, 17.6450122949906));
        pomorskieCoordinates.add(new Coordinates(54.9261276123992, 18.370839922567));
        pomorskieCoordinates.add(new Coordinates(54.6944987356064, 18.8955871074252));
        pomorskieCoordinates.add(new Coordinates(54.5303662671386, 18.8554844545624));
        pomorskieCoordinates.add(new Coordinates(54.5819124936286, 18.611140463001));
        pomorskieCoordinates.add(new Coordinates(54.4533994837199, 18.8646115232757));
        pomorskieCoordinates.add(new Coordinates(54.4864003606703, 19.7350474226245));
        pomorskieCoordinates.add(new Coordinates(54.1680912163116, 19.3332005495134));
        pomorskieCoordinates.add(new Coordinates(53.8769085599292, 19.6681683875116));
        pomorskieCoordinates.add(new Coordinates(53.4909339616901, 19.1526515201235));
        pomorskieCoordinates.add(new Coordinates(53.6772827533783, 18.0835772897815));
        pomorskieCoordinates.add(new Coordinates(53.3935847077216, 17.4134155341225));
        pomorskieCoordinates.add(new Coordinates(53.4425899494465, 16.9415856610455));
        pomorskieCoordinates.add(new Coordinates(53.8814203340654, 16.7654561629233));
        pomorskie.setCoordinatesList(pomorskieCoordinates);


        // Twelve distinct vertices plus a closing repeat, thirteen entries.
        final List<Coordinates> slaskieCoordinates = new ArrayList<>();
        slaskieCoordinates.add(new Coordinates(51.1564372681567, 18.9059397783702));
        slaskieCoordinates.add(new Coordinates(50.9380826448054, 19.8466829768116));
        slaskieCoordinates.add(new Coordinates(50.493868849134, 20.0726281240831));
        slaskieCoordinates.add(new Coordinates(50.3216822985119, 19.5646619600505));
        slaskieCoordinates.add(new Coordinates(50.0287875530139, 19.2716640330104));
        slaskieCoordinates.add(new Coordinates(49.6123997245127, 19.5800443130071));
        slaskieCoordinates.add(new Coordinates(49.3125412616141, 19.2112562832618));
        slaskieCoordinates.add(new Coordinates(49.3139311119654, 18.9227063038543));
        slaskieCoordinates.add(new Coordinates(49.8338106206101, 18.5142584112243));
        slaskieCoordinates.add(new Coordinates(50.0569538034069, 17.9354249154155));
        slaskieCoordinates.add(new Coordinates(50.3062772012337, 18.3125218859022));
        slaskieCoordinates.add(new Coordinates(51.1268296204829, 18.601472258245));
        slaskieCoordinates.add(new Coordinates(51.1564372681567, 18.9059397783702));
        slaskie.setCoordinatesList(slaskieCoordinates);


        // Ten distinct vertices plus a closing repeat, eleven entries; first arguments stay
        // between 50.0913 and 51.4421.
        final List<Coordinates> swietokrzyskieCoordinates = new ArrayList<>();
        swietokrzyskieCoordinates.add(new Coordinates(50.6298229970266, 19.723476838675));
        swietokrzyskieCoordinates.add(new Coordinates(50.8209503923115, 19.6315018863984));
        swietokrzyskieCoordinates.add(new Coordinates(51.4421095878143, 20.4246314126755));
        swietokrzyskieCoordinates.add(new Coordinates(51.2489001709055, 20.7223489283503));
        swietokrzyskieCoordinates.add(new Coordinates(51.1603896980368, 21.8499156489639));
        swietokrzyskieCoordinates.add(new Coordinates(50.816350695084, 21.9685886334873));
        swietokrzyskieCoordinates.add(new Coordinates(50.2397561531398, 21.2215578422783));
        swietokrzyskieCoordinates.add(new Coordinates(50.09125410271, 20.4154428832187));
        swietokrzyskieCoordinates.add(new Coordinates(50.3800038531612, 20.2065749866352));
        swietokrzyskieCoordinates.add(new Coordinates(50.4704419494869, 19.7343779149305));
        swietokrzyskieCoordinates.add(new Coordinates(50.6298229970266, 19.723476838675));
        swietokrzyskie.setCoordinatesList(swietokrzyskieCoordinates);

        // Thirteen distinct vertices plus a closing repeat, fourteen entries.
        final List<Coordinates> warminskoMazurskieCoordinates = new ArrayList<>();
        warminskoMazurskieCoordinates.add(new Coordinates(53.9076898159162, 19.3765650754361));
        warminskoMazurskieCoordinates.add(new Coordinates(54.0681964484211, 19.1290812506184));
        warminskoMazurskieCoordinates.add(new Coordinates(54.3229682909698, 19.1672599850011));
        warminskoMazurskieCoordinates.add(new Coordinates(54.5514566206047, 19.6297952534739));
        warminskoMazurskieCoordinates.add(new Coordinates(54.3683414803977, 22.9039537552772));
        warminskoMazurskieCoordinates.add(new Coordinates(54.1714468209559, 22.6548855817851));
        warminskoMazurskieCoordinates.add(new Coordinates(53.9202405508325, 22.8826964075582));
        warminskoMazurskieCoordinates.add(new Coordinates(53.6268153058585, 22.6499426450224));
        warminskoMazurskieCoordinates.add(new Coordinates(53.0430781795064, 20.3293838087532));
        warminskoMazurskieCoordinates.add(new Coordinates(53.054140822685, 19.7400003930597));
        warminskoMazurskieCoordinates.add(new Coordinates(53.2471055256697, 19.6171203958437));
        warminskoMazurskieCoordinates.add(new Coordinates(53.3395047198513, 19.1656216497543));
        warminskoMazurskieCoordinates.add(new Coordinates(53.6408246258462, 19.0359161187388));
        warminskoMazurskieCoordinates.add(new Coordinates(53.9076898159162, 19.3765650754361));
        warminskoMazurskie.setCoordinatesList(warminskoMazurskieCoordinates);


        // Eighteen distinct vertices plus a closing repeat, nineteen entries.
        final List<Coordinates> wielkopolskieCoordinates = new ArrayList<>();
        wielkopolskieCoordinates.add(new Coordinates(53.1154940500641, 16.1080324689187));
        wielkopolskieCoordinates.add(new Coordinates(53.2847051292422, 16.5418947470863));
        wielkopolskieCoordinates.add(new Coordinates(53.5427663764694, 16.379308684039));
        wielkopolskieCoordinates.add(new Coordinates(53.7508321179678, 16.9235843208597));
        wielkopolskieCoordinates.add(new Coordinates(53.5518893208031, 17.4728078538593));
        wielkopolskieCoordinates.add(new Coordinates(52.7594136295754, 17.5857363155225));
        wielkopolskieCoordinates.add(new Coordinates(52.4932450064414, 18.9602777072521));
        wielkopolskieCoordinates.add(new Coordinates(52.2076200885323, 19.1990697991052));
        wielkopolskieCoordinates.add(new Coordinates(51.9974837397945, 18.8097829639992));
        wielkopolskieCoordinates.add(new Coordinates(51.7427053817763, 18.7469479368098));
        wielkopolskieCoordinates.add(new Coordinates(51.7008878532959, 18.5018400155117));
        wielkopolskieCoordinates.add(new Coordinates(51.0974931999712, 18.229798366663));
        wielkopolskieCoordinates.add(new Coordinates(51.020610808283, 17.8004168350819));
        wielkopolskieCoordinates.add(new Coordinates(51.5029098671449, 17.4674075388157));
        wielkopolskieCoordinates.add(new Coordinates(51.4770733128495, 16.7974978881791));
        wielkopolskieCoordinates.add(new Coordinates(52.0460542103494, 15.7566752097409));
        wielkopolskieCoordinates.add(new Coordinates(52.736887485912, 15.6978567891851));
        wielkopolskieCoordinates.add(new Coordinates(53.1126623391057, 15.8868330038077));
        wielkopolskieCoordinates.add(new Coordinates(53.1154940500641, 16.1080324689187));
        wielkopolskie.setCoordinatesList(wielkopolskieCoordinates);


        // Fifteen distinct vertices plus a closing repeat, sixteen entries. It includes the
        // smallest second argument of any outline, 14.0445.
        final List<Coordinates> zachodniopomorskieCoordinates = new ArrayList<>();
        zachodniopomorskieCoordinates.add(new Coordinates(54.5519039048343, 16.3909722058443));
        zachodniopomorskieCoordinates.add(new Coordinates(54.5584183236206, 16.8788803598526));
        zachodniopomorskieCoordinates.add(new Coordinates(54.1636159342721, 16.8886750849759));
        zachodniopomorskieCoordinates.add(new Coordinates(53.933760602467, 17.0778096323107));
        zachodniopomorskieCoordinates.add(new Coordinates(53.587257695189, 16.9649973336415));
        zachodniopomorskieCoordinates.add(new Coordinates(53.4475753557716, 16.659911895563));
        zachodniopomorskieCoordinates.add(new Coordinates(53.3088492459706, 16.812918761662));
        zachodniopomorskieCoordinates.add(new Coordinates(53.1373882087253, 16.7014108685905));
        zachodniopomorskieCoordinates.add(new Coordinates(52.9379651229977, 16.3326933668436));
        zachodniopomorskieCoordinates.add(new Coordinates(53.0188584260434, 15.8778151310306));
        zachodniopomorskieCoordinates.add(new Coordinates(52.7986613248375, 14.9685459350594));
        zachodniopomorskieCoordinates.add(new Coordinates(52.5313735080921, 14.7309716873776));
        zachodniopomorskieCoordinates.add(new Coordinates(52.7756161180365, 14.0445052660536));
        zachodniopomorskieCoordinates.add(new Coordinates(53.2762866005566, 14.335982156473));
        zachodniopomorskieCoordinates.add(new Coordinates(53.99779033951, 14.1305811097104));
        zachodniopomorskieCoordinates.add(new Coordinates(54.5519039048343, 16.3909722058443));
        zachodniopomorskie.setCoordinatesList(zachodniopomorskieCoordinates);

        // Fifty-seven entries, each written with five decimal places, where the other outlines use
        // about thirteen. First arguments range from 53.90782 to 56.42138, above every other
        // outline's maximum.
        final List<Coordinates> litwaCoordinates = new ArrayList<>();
        litwaCoordinates.add(new Coordinates(54.36331, 22.79215));
        litwaCoordinates.add(new Coordinates(54.55711, 22.70597));
        litwaCoordinates.add(new Coordinates(54.75002, 22.78316));
        litwaCoordinates.add(new Coordinates(54.83251, 22.87690));
        litwaCoordinates.add(new Coordinates(55.04892, 22.59362));
        litwaCoordinates.add(new Coordinates(55.04583, 22.09696));
        litwaCoordinates.add(new Coordinates(55.28164, 21.27755));
        litwaCoordinates.add(new Coordinates(55.69711, 21.03992));
        litwaCoordinates.add(new Coordinates(56.05082, 21.03172));
        litwaCoordinates.add(new Coordinates(56.32038, 21.64167));
        litwaCoordinates.add(new Coordinates(56.42138, 22.16251));
        litwaCoordinates.add(new Coordinates(56.35962, 23.39982));
        litwaCoordinates.add(new Coordinates(56.27540, 24.40770));
        litwaCoordinates.add(new Coordinates(56.41861, 24.90229));
        litwaCoordinates.add(new Coordinates(55.98906, 26.03833));
        litwaCoordinates.add(new Coordinates(55.75326, 26.34970));
        litwaCoordinates.add(new Coordinates(55.68073, 26.63045));
        litwaCoordinates.add(new Coordinates(55.38394, 26.52812));
        litwaCoordinates.add(new Coordinates(55.32094, 26.86593));
        litwaCoordinates.add(new Coordinates(55.14620, 26.55708));
        litwaCoordinates.add(new Coordinates(55.09185, 26.25242));
        litwaCoordinates.add(new Coordinates(54.95471, 26.08069));
        litwaCoordinates.add(new Coordinates(54.81885, 25.74784));
        litwaCoordinates.add(new Coordinates(54.55809, 25.73263));
        litwaCoordinates.add(new Coordinates(54.34402, 25.64501));
        litwaCoordinates.add(new Coordinates(54.16567, 25.78344));
        litwaCoordinates.add(new Coordinates(54.16620, 25.53008));
        litwaCoordinates.add(new Coordinates(54.29383, 25.42734));
        litwaCoordinates.add(new Coordinates(54.14752, 25.07962));
        litwaCoordinates.add(new Coordinates(54.13197, 24.83028));
        litwaCoordinates.add(new Coordinates(54.03523, 24.85018));
        litwaCoordinates.add(new Coordinates(53.95101, 24.66172));
        litwaCoordinates.add(new Coordinates(53.90782, 24.32276));
        litwaCoordinates.add(new Coordinates(53.95660, 23.51898));
        litwaCoordinates.add(new Coordinates(53.98682, 23.48740));
        litwaCoordinates.add(new Coordinates(54.00879, 23.50388));
        litwaCoordinates.add(new Coordinates(54.04402, 23.53343));
        litwaCoordinates.add(new Coordinates(54.17790, 23.45708));
        litwaCoordinates.add(new Coordinates(54.22944, 23.36260));
        litwaCoordinates.add(new Coordinates(54.26010, 23.23334));
        litwaCoordinates.add(new Coordinates(54.29311, 23.16687));
        litwaCoordinates.add(new Coordinates(54.30856, 23.15320));
        litwaCoordinates.add(new Coordinates(54.31229, 23.14270));
        litwaCoordinates.add(new Coordinates(54.29443, 23.09326));
        litwaCoordinates.add(new Coordinates(54.31598, 23.04225));
        litwaCoordinates.add(new Coordinates(54.32587, 23.04643));
        litwaCoordinates.add(new Coordinates(54.34112, 23.06168));
        litwaCoordinates.add(new Coordinates(54.34426, 23.05749));
        litwaCoordinates.add(new Coordinates(54.36190, 22.99392));
        litwaCoordinates.add(new Coordinates(54.38286, 23.01024));
        litwaCoordinates.add(new Coordinates(54.38457, 22.98474));
        litwaCoordinates.add(new Coordinates(54.38964, 22.98379));
        litwaCoordinates.add(new Coordinates(54.40019, 22.89137));
        litwaCoordinates.add(new Coordinates(54.40954, 22.88337));
        litwaCoordinates.add(new Coordinates(54.40704, 22.85019));
        litwaCoordinates.add(new Coordinates(54.40155, 22.82959));
        litwaCoordinates.add(new Coordinates(54.37032, 22.81015));
        // This is the only place this polygon receives its points, and findRegion tests it after
        // all sixteen others.
        litwa.setCoordinatesList(litwaCoordinates);
    }

}
