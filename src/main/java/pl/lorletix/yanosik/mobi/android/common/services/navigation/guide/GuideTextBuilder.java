/*
 * Builds one capitalised instruction sentence for a route point from fields the caller sets first:
 * currentPoint, junctionType, direction and, for roundabouts, exitNumber. build first runs
 * createStreetNames, which loads the app resources and splits the point's next-road text into a
 * street name, road reference and short name, recognising A or S road numbers and short all-digit
 * numbers. Each junction type then joins localised phrases with the best name, preferring the
 * street name, then the instruction text, then the road reference, wrapped in bold tags.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class GuideTextBuilder {

    /**
     * A string resource id; compared against the straight and turn-back ids, otherwise looked up
     * as the direction text.
     */
    public int direction;
    public JunctionType junctionType;
    /**
     * Also a string resource id, looked up as text and used only for roundabouts.
     */
    public int exitNumber;
    public NaviInfo currentPoint;
    /**
     * Finds an A or S followed by one to three digits anywhere in the text, e.g. A4 or S17.
     */
    private Pattern roadRefPattern = Pattern.compile("([AS]{1}[0-9]{1,3})");
    /**
     * Instruction text of the current point, the second choice of name after the street name.
     */
    private String route;
    private String roadRef;
    private String streetName;
    private String shortName;
    /**
     * Loaded by createStreetNames, so build works only because it calls that first.
     */
    private Resources resources;

    /**
     * Returns the first match or an empty string; the match is also logged.
     */
    private String extractRoadRef(String text) {
        String result = "";
        Matcher matcher = roadRefPattern.matcher(text);
        if (matcher.find()) {
            Logger.logError("GuideTextDefinitions - group: " + matcher.group());
            result = matcher.group(0);
        }
        return result;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Empty strings are reset on each call so stale names from an earlier point never leak into
     * the next sentence.
     */
    public void createStreetNames() {
        resources = YanosikApplication.getAppContext().getResources();
        String[] splitted;
        route = currentPoint.getInstruction();
        roadRef = "";
        shortName = "";
        streetName = "";
        // One part becomes the street name; with two or more, the first is both road reference and
        // short name and the second the street name, and further parts are dropped.
        splitted = currentPoint.getNextRoad().split(";");

        if (splitted.length == 1) {
            streetName = splitted[0];
        } else {
            roadRef = splitted[0];
            shortName = splitted[0];
            streetName = splitted[1];
        }
        // A street name containing an A or S road number turns into a road reference with arrows
        // removed, e.g. A4 gives road reference A4, short name A4 and no street name.
        String tmp = extractRoadRef(streetName);
        if (tmp.length() != 0) {
            roadRef = streetName.replace("->", "").replace(" ->", "");
            shortName = tmp;
            streetName = "";
        }
        // a short all-digit name is a road number rather than a street
        if (streetName.length() >= 1 && streetName.length() <= 3 && TextUtils.isDigitsOnly(streetName)) {
            // Example: 7 becomes road reference and short name, while 1234 is too long and stays a
            // street name.
            roadRef = streetName;
            shortName = streetName;
            streetName = "";
        }

    }

    /**
     * Each junction branch is a separate if, but only one can apply since junctionType holds one
     * value.
     */
    public String build() {
        createStreetNames();
        String result = "";
        // Roundabout text: roundabout phrase, then straight, turn back or turn plus direction,
        // then the exit ordinal and exit word, then the street name if any; the instruction and
        // road reference fallbacks are not used here.
        if (junctionType == JunctionType.ROUNDABOUT) {
            result += resources.getString(StringResources.guide_roundabout);
            result += " ";
            if (direction == StringResources.guide_straight) {
                result += resources.getString(StringResources.guide_straight);
            } else if (direction == StringResources.guide_turn_back) {
                result += resources.getString(StringResources.guide_turn_back);
            } else {
                result += resources.getString(StringResources.guide_turn);
                result += " ";
                result += resources.getString(direction);
            }
            result += " ";
            result += resources.getString(this.exitNumber);
            result += " ";
            result += resources.getString(StringResources.guide_roundabout_exit);

            if (streetName.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_by);
                result += " <b>" + streetName + "</b>";
            }
        }
        // At a crossing the preposition changes with the direction, but the name always falls back
        // from street name to instruction text to road reference.
        if (junctionType == JunctionType.CROSS) {
            if (direction == StringResources.guide_turn_back) {
                result += resources.getString(StringResources.guide_turn_back);
                if (streetName.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_on_street);
                    result += " <b>" + streetName + "</b>";
                } else if (route.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_on);
                    result += " <b>" + route + "</b>";
                } else if (roadRef.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_on_road);
                    result += " <b>" + roadRef + "</b>";
                }
            } else if (direction == StringResources.guide_straight) {
                result += resources.getString(StringResources.guide_straight);
                if (streetName.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_by_street);
                    result += " <b>" + streetName + "</b>";
                } else if (route.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_on);
                    result += " <b>" + route + "</b>";
                } else if (roadRef.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_by_road);
                    result += " <b>" + roadRef + "</b>";
                }
            } else {
                result += resources.getString(StringResources.guide_turn);
                result += " ";
                result += resources.getString(direction);
                if (streetName.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_in_street);
                    result += " <b>" + streetName + "</b>";
                } else if (route.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_on);
                    result += " <b>" + route + "</b>";
                } else if (roadRef.length() != 0) {
                    result += " ";
                    result += resources.getString(StringResources.guide_in_road);
                    result += " <b>" + roadRef + "</b>";
                }
            }
        }
        // Traffic lights, entries and exits follow the plain turn pattern, each with its own
        // leading phrase.
        if (junctionType == JunctionType.TRAFFIC_LIGHT) {
            result += resources.getString(StringResources.guide_traffic_light);
            result += " ";
            result += resources.getString(direction);
            if (streetName.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_in_street);
                result += " <b>" + streetName + "</b>";
            } else if (route.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_on);
                result += " <b>" + route + "</b>";
            } else if (roadRef.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_in_road);
                result += " <b>" + roadRef + "</b>";
            }
        }
        if (junctionType == JunctionType.ENTRY) {
            result += resources.getString(StringResources.guide_entry);
            result += " ";
            result += resources.getString(direction);
            if (streetName.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_in_street);
                result += " <b>" + streetName + "</b>";
            } else if (route.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_on);
                result += " <b>" + route + "</b>";
            } else if (roadRef.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_in_road);
                result += " <b>" + roadRef + "</b>";
            }
        }
        if (junctionType == JunctionType.EXIT) {
            result += resources.getString(StringResources.guide_exit);
            result += " ";
            result += resources.getString(direction);
            if (streetName.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_in_street);
                result += " <b>" + streetName + "</b>";
            } else if (route.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_on);
                result += " <b>" + route + "</b>";
            } else if (roadRef.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_in_road);
                result += " <b>" + roadRef + "</b>";
            }
        }
        // Lane text starts with the direction itself and uses the of-street and of-road
        // prepositions.
        if (junctionType == JunctionType.LANE) {
            result += resources.getString(direction);
            if (streetName.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_of_street);
                result += " <b>" + streetName + "</b>";
            } else if (route.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_on);
                result += " <b>" + route + "</b>";
            } else if (roadRef.length() != 0) {
                result += " ";
                result += resources.getString(StringResources.guide_of_road);
                result += " <b>" + roadRef + "</b>";
            }
        }

        StringBuilder sb = new StringBuilder(result);
        // Only the first character is upper-cased, which matters where the sentence starts with a
        // lower-case resource string such as a direction.
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }
}
