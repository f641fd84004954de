/*
 * Turns a raw road name into the pieces a label is drawn from: route numbers with their colors,
 * one or two name lines, a kind value that counts lines, and a text used for measuring width. A
 * name containing '#' is split there. A part made of an optional A/S prefix plus digits becomes a
 * route, red for 1–99 and yellow for 100–999, and any other part is a name. A route number outside
 * 1–999 stops parsing with kind 0, which leaves the label undrawable.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render.MarkerColor;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Class parses and prepares a road name to display
 */
public class RoadNameLabel {

    private List<String> routeNames;

    private List<MarkerColor> routeColors;

    private List<String> nameParts;

    private String originalName;

    private byte kind;

    private String text;

    public RoadNameLabel(String name) {
        routeNames = new LinkedList<>();
        routeColors = new LinkedList<>();
        nameParts = new LinkedList<>();
        originalName = "";
        kind = 0;

        // Example: "A4#S17#Ulica Stara Droga" gives routes A4 and S17, both red, and kind 1. The
        // 17-char name then adds one line rather than two because kind is no longer 0, so kind
        // ends at 2.
        if (name.contains("#")) {
            String[] parts = name.split("#");
            Logger.logWarning("RoadNames: " + Arrays.toString(parts));
            for (String part : parts) {
                int no = parseRouteNumber(part);
                if (no != -1) {
                    // AXXX or SXXX routes
                    MarkerColor color = colorForRoute(no);
                    if (color == MarkerColor.UNKNOWN) {
                        // A route part assigns kind rather than adding to it, so it resets kind to
                        // exactly 1 and drops lines counted by any earlier name part. An unknown
                        // route sets 0 and returns before buildText, so text stays null.
                        kind = 0;
                        return;
                    } else {
                        routeNames.add(part);
                        routeColors.add(color);
                        kind = 1;
                    }
                } else {
                    // other
                    splitName(part);
                }
            }
        } else {
            splitName(name);
        }
        buildText();
    }

    /**
     * Each call replaces originalName, so with several name parts only the last one is kept, while
     * nameParts keeps collecting lines.
     */
    private void splitName(String name) {
        originalName = name;
        // A name is split over two lines (kind += 2) only while kind is still 0, it is longer than
        // 12 chars and it has a space that is not trailing. Otherwise it is one line (kind + 1), and
        // an empty name adds nothing.
        if (kind == 0 && name.length() > 12 && name.split(" ").length > 1) {
            String[] parts = name.split(" ");
            // With exactly two words, each word becomes its own line.
            if (parts.length == 2) {
                nameParts.add(parts[0]);
                nameParts.add(parts[1]);
            } else if (parts.length % 2 == 1) {
                // odd word count, split next to the middle word
                int half = parts.length / 2;
                // join the words to form two lines equal in length
                if ((parts[half].length() + parts[half - 1].length()) > (parts[half].length() + parts[half + 1].length())) {
                    joinParts(parts, half - 1);
                } else {
                    joinParts(parts, half);
                }
            } else if (parts.length % 2 == 0) {
                // even word count, split in the middle
                int half = parts.length / 2;
                // Example: four words give half 2, so words 0 and 1 form the first line.
                joinParts(parts, half - 1);
            }
            kind += 2;
        } else if (name.length() > 0) {
            nameParts.add(name);
            ++kind;
        }
    }

    /**
     * Words 0 to half, joined by single spaces, make the first line and the rest make the second;
     * neither line gets a trailing space.
     */
    private void joinParts(String[] parts, int half) {
        String sb1 = "";
        String sb2 = "";
        for (int i = 0; i < parts.length; ++i) {
            if (i <= half) {
                sb1 += parts[i];
                if (i < half)
                    sb1 += " ";
            } else {
                sb2 += parts[i];
                if (i < parts.length - 1)
                    sb2 += " ";
            }
        }
        nameParts.add(sb1);
        nameParts.add(sb2);

    }

    private static MarkerColor colorForRoute(int routeNumber) {
        MarkerColor color = MarkerColor.UNKNOWN;
        if (routeNumber > 0 && routeNumber < 100)
            color = MarkerColor.RED;
        else if (routeNumber >= 100 && routeNumber < 1000)
            color = MarkerColor.YELLOW;
        return color;
    }

    private static int parseRouteNumber(String text) {
        // matches requires the whole string to fit, so "A4" and "S17" pass while "A4a" or "DK7" do
        // not. A digit run too large for an int fails parseInt, is logged, and the part is then
        // treated as a name.
        if (text.matches("^[AS]*[0-9]+[0-9]*[0-9]*")) {
            // Every A and S is removed, so "AS12" parses as 12.
            String pureNo = text.replace("A", "").replace("S", "");
            try {
                return Integer.parseInt(pureNo);
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
        }
        return -1;
    }

    /**
     * Text ends up as the longest of the route string and the name lines, and that is what
     * ThemedOverlay.measureWidth measures. For example, routes "A4 S8 " (6 chars) lose to the name
     * line "Stara Droga".
     */
    private void buildText() {
        text = "";
        if (kind > 0) {
            if (hasRoutes()) {
                for (String route : routeNames) {
                    text += route + " ";
                }
            }
            if (nameParts.size() >= 1 && nameParts.get(0).length() > text.length())
                text = nameParts.get(0);
            if (nameParts.size() >= 2 && nameParts.get(1).length() > text.length())
                text = nameParts.get(1);
        }
    }

    public boolean hasRoutes() {
        return routeNames.size() > 0;
    }

    public boolean hasOriginalName() {
        return originalName != null && originalName.length() > 0;
    }

    public List<String> getRouteNames() {
        return routeNames;
    }

    public List<MarkerColor> getRouteColors() {
        return routeColors;
    }

    public List<String> getNameParts() {
        return nameParts;
    }

    public byte getKind() {
        return kind;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getText() {
        return text;
    }
}
