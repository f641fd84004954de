/*
 * Builds one list row for a geocode search result and marks in bold the parts of its names that
 * match the typed search term. createView first highlights the POI, city and place names. It then
 * picks a layout by the result's extra state or by which names are present, and fills the text
 * fields. When the layout has a direction arrow, it also sets course, distance and theme colours.
 * highlightMatch wraps matches in HTML bold tags and relies on normalize to compare text case- and
 * accent-insensitively while keeping character positions aligned with the original string.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.Context;
import android.text.Html;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;

public class GeocodeViewBuilder {

    /**
     * Pairs of (accented lowercase letter, replacement); normalize swaps them one for one, so the
     * string length never changes.
     */
    private static char[][] diacriticMap = new char[][]{{'\u0105', 'a'}, {'\u0107', 'c'},
            {'\u0119', 'e'}, {'\u0142', 'l'}, {'\u0144', 'n'}, {'\u00F3', 'o'}, {'\u015B', 's'},
            {'\u017A', 'z'}, {'\u017C', 'z'}};

    /**
     * Returns a freshly inflated row on every call; the dark flag switches the arrow colour, the
     * icon resource and the text colours.
     */
    public static View createView(Context context, GeocodeDescription geocode, String term,
                                  boolean dark) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView;
        // All three highlights are computed before the layout is chosen, even for rows that never
        // show them; a null name becomes an empty text.
        CharSequence highlightedId = GeocodeViewBuilder.highlightMatch(geocode.getPoiName(), term);
        CharSequence highlightedCity = GeocodeViewBuilder.highlightMatch(geocode.getCityName(), term);
        CharSequence highlightedStreet = GeocodeViewBuilder.highlightMatch(geocode.getPlaceName(), term);

        // Extra state is checked before any name, so states 1, 2 and 3 get the connection-error,
        // similar and no-results layouts with no text filled in, whatever names the result
        // carries.
        if (geocode.getExtraState() == 1) {
            itemView = layoutInflater.inflate(R.layout.list_geocode_connection_error, null);
        } else if (geocode.getExtraState() == 2) {
            itemView = layoutInflater.inflate(R.layout.list_geocode_similar, null);
        } else if (geocode.getExtraState() == 3) {
            itemView = layoutInflater.inflate(R.layout.list_geocode_no_results, null);
        } else if (geocode.getPoiName() != null && !geocode.getPoiName().equals("")) {
            itemView = layoutInflater.inflate(R.layout.list_geocode_poi, null);
            ((TextView) itemView.findViewById(R.id.geocodeList_text_1)).setText(highlightedId);
            ((TextView) itemView.findViewById(R.id.geocodeList_text_2)).setText(highlightedStreet);
            ((TextView) itemView.findViewById(R.id.geocodeList_text_3)).setText(highlightedCity);
        } else if (geocode.getPlaceName() != null && !geocode.getPlaceName().equals("")) {
            // Street rows show street, city, quarter, district and region in text fields 1 to 5.
            itemView = layoutInflater.inflate(R.layout.list_geocode_street, null);
            ((TextView) itemView.findViewById(R.id.geocodeList_text_1))
                    .setText(highlightedStreet);
            ((TextView) itemView.findViewById(R.id.geocodeList_text_2)).setText(highlightedCity);
            ((TextView) itemView.findViewById(R.id.geocodeList_text_3)).setText(geocode.getQuarter());
            ((TextView) itemView.findViewById(R.id.geocodeList_text_4)).setText(geocode.getDistrict());
            ((TextView) itemView.findViewById(R.id.geocodeList_text_5)).setText(geocode.getRegion());

            // An empty or null quarter is hidden with GONE so the remaining lines close up.
            if (geocode.getQuarter() == null || geocode.getQuarter().equals("")) {
                ((TextView) itemView.findViewById(R.id.geocodeList_text_3))
                        .setVisibility(View.GONE);
            }
        } else {
            // With neither a POI nor a place name, the POI layout is reused to show the city with
            // district and region beneath.
            itemView = layoutInflater.inflate(R.layout.list_geocode_poi, null);
            ((TextView) itemView.findViewById(R.id.geocodeList_text_1)).setText(highlightedCity);
            ((TextView) itemView.findViewById(R.id.geocodeList_text_2)).setText(geocode.getDistrict());
            ((TextView) itemView.findViewById(R.id.geocodeList_text_3)).setText(geocode.getRegion());
        }

        // Only layouts that contain the arrow view get direction, distance and colours; rows
        // without it are returned as filled above.
        Arrow arrow = (Arrow) itemView.findViewById(R.id.geocodeList_arrow);
        if (arrow != null) {
            arrow.setDirection(geocode.getCourse());
            // The distance is cast to int, dropping any fraction, before it goes to the arrow and
            // the formatter; the label is the formatter's text prefixed with a tilde and a space.
            arrow.setDistance((int) geocode.getDistance());
            String formatted = "~ "
                    + new DistanceFormatter((int) geocode.getDistance()).format();
            ((TextView) itemView.findViewById(R.id.geocodeList_distance)).setText(formatted);

            // The dark branch sets arrow and distance colours, the dark label icon and every text
            // colour; the light branch sets only the arrow colour and the normal icon, leaving
            // text colours as the layout defines them.
            if (dark) {
                arrow.setColor(0x77ffffff);
                ((ImageView) itemView.findViewById(R.id.geocodeList_poiType))
                        .setImageResource(geocode.getLabelDark());
                ((TextView) itemView.findViewById(R.id.geocodeList_distance))
                        .setTextColor(0x77ffffff);
                ((TextView) itemView.findViewById(R.id.geocodeList_text_1)).setTextColor(0xffffffff);
                ((TextView) itemView.findViewById(R.id.geocodeList_text_2)).setTextColor(0xffffffff);
                ((TextView) itemView.findViewById(R.id.geocodeList_text_3)).setTextColor(0xffffffff);
                // Fields 4 and 5 are looked up with a null check because not every layout used
                // here need contain them.
                TextView text4 = (TextView) itemView.findViewById(R.id.geocodeList_text_4);
                if (text4 != null) {
                    text4.setTextColor(0xffffffff);
                }
                TextView text5 = (TextView) itemView.findViewById(R.id.geocodeList_text_5);
                if (text5 != null) {
                    text5.setTextColor(0xffffffff);
                }
            } else {
                arrow.setColor(0x77000000);
                ((ImageView) itemView.findViewById(R.id.geocodeList_poiType))
                        .setImageResource(geocode.getIcon());
            }
        }
        return itemView;
    }

    /**
     * Returns src with each search token that occurs in it wrapped in bold tags, parsed to a
     * styled span. Example: src "Warszawa Centrum", term "war cen". Token "war" matches at 0 to 3,
     * giving "<b>War</b>szawa Centrum". For "cen", normalize masks "<b>war</b>" as ten
     * underscores, so the match index 16 lands on "Cen" in the tagged string as well, giving
     * "<b>War</b>szawa <b>Cen</b>trum".
     */
    private static CharSequence highlightMatch(String src, String term) {
        String output = src == null ? "" : src;

        // Angle brackets and slashes are stripped from the term, which is then split on each comma
        // or single space, so repeated separators produce empty tokens.
        for (String temp : term.replace("<", "").replace(">", "").replace("/", "").split(",| ")) {
            String oNormalized = GeocodeViewBuilder.normalize(output);
            String tNormalized = GeocodeViewBuilder.normalize(temp);

            // Empty tokens are skipped; only the first occurrence of each token is wrapped.
            if (tNormalized.length() > 0 && oNormalized.contains(tNormalized)) {
                // The index is found in the normalized text but applied to the original, which
                // lines up only because normalize keeps length and positions.
                int startMatch = oNormalized.indexOf(tNormalized);
                int endMatch = startMatch + tNormalized.length();
                output = output.substring(0, startMatch) + "<b>"
                        + output.substring(startMatch, endMatch) + "</b>" + output.substring(endMatch);
            }
        }

        // Html.fromHtml turns the bold tags into styling; with no match the text comes back
        // unstyled.
        return new SpannedString(Html.fromHtml(output));
    }

    // Lowercases, strips Polish diacritics and masks the first <b>...</b> span with
    // underscores of the same length, so indices stay aligned with the original text.
    public static String normalize(String s) {
        // Lowercasing uses the device's default locale.
        String output = s.toLowerCase(Locale.getDefault());

        for (char[] d : GeocodeViewBuilder.diacriticMap) {
            output = output.replace(d[0], d[1]);
        }

        // Only the first opening and first closing bold tag are masked; any later bold spans stay
        // as they are.
        if (output.contains("<b>") && output.contains("</b>")) {
            int startOfTags = output.indexOf("<b>");
            // The +4 covers the length of "</b>"; e.g. "<b>ab</b>c" gives start 0 and end 9, so
            // nine underscores replace tags and match, leaving "_________c".
            int endOfTags = output.indexOf("</b>") + 4;

            String dummyTags = "";

            for (int i = 0, c = endOfTags - startOfTags; i < c; i++) {
                dummyTags += "_";
            }

            output = output.substring(0, startOfTags) + dummyTags + output.substring(endOfTags);
        }
        return output;
    }

}
