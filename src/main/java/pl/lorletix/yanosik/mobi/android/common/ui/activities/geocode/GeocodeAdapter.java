/*
 * Builds the rows of the geocode search result list. getView inflates a row or reuses one, keeps
 * its child views in a GeocodeViewHolder stored as the row's tag, switches panels by the place's
 * extra state and fills up to five text lines in an order chosen by which names the place has. The
 * POI, city and place names pass through highlight, which bolds each space- or comma-separated
 * word of the current query found in the text. The match ignores case and Polish diacritics by
 * comparing copies from normalize. All rows share one query; setQuery only stores it, so rows
 * drawn afterwards use the new value.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class GeocodeAdapter extends ArrayAdapter<GeocodeDescription> {

    /**
     * Mapa znaków diaktrycznych.
     */
    private static char[][] diacriticMap = {{'ą', 'a'}, {'ć', 'c'}, {'ę', 'e'}, {'ł', 'l'}, {'ń', 'n'}, {'ó', 'o'},
            {'ś', 's'}, {'ź', 'z'}, {'ż', 'z'}};
    /**
     * Nadmuchiwacz layoutów.
     */
    private LayoutInflater inflater;
    /**
     * Zapytanie do geocodera.
     */
    private String query = "";


    public GeocodeAdapter(Context context, List<GeocodeDescription> places) {
        // Passes 0 as the layout resource because getView is overridden and inflates its own
        // layout; the inflater is taken once and reused for every row.
        super(context, 0, places);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Ustawia zapytanie do geocodera.
     */
    public void setQuery(String query) {
        // The query must not be null, because highlight calls replace on it during the next
        // getView.
        this.query = query;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For a position at or past getCount() no binding happens, and convertView is returned as
        // given, which may be null.
        if (position < getCount()) {
            GeocodeDescription place = getItem(position);

            // All three names are highlighted up front, although each branch below uses only some
            // of them.
            Spanned text1 = highlight(place.getPoiName(), query);
            Spanned text2 = highlight(place.getCityName(), query);
            Spanned text3 = highlight(place.getPlaceName(), query);

            GeocodeViewHolder holder;
            // A row is inflated only when the list offers none to recycle. Because one view type
            // is used, a row may come back for any extra state, so every branch below sets the
            // visibility of each panel again.
            if (convertView == null) {
                convertView = inflater.inflate(Layouts.list_geocode_item, parent, false);
                holder = new GeocodeViewHolder(this);
                holder.icon = (ImageView) convertView.findViewById(ViewIds.geocode_image);
                holder.description = (LinearLayout) convertView.findViewById(ViewIds.geocode_description);
                holder.text1 = (TextView) convertView.findViewById(ViewIds.geocode_text1);
                holder.text2 = (TextView) convertView.findViewById(ViewIds.geocode_text2);
                holder.text3 = (TextView) convertView.findViewById(ViewIds.geocode_text3);
                holder.text4 = (TextView) convertView.findViewById(ViewIds.geocode_text4);
                holder.text5 = (TextView) convertView.findViewById(ViewIds.geocode_text5);
                holder.similarLayout = (LinearLayout) convertView.findViewById(ViewIds.geocode_similar);
                holder.errorLayout = (LinearLayout) convertView.findViewById(ViewIds.geocode_error);
                holder.errorText = (TextView) convertView.findViewById(ViewIds.geocode_text_error);

                convertView.setTag(holder);
            } else {
                holder = (GeocodeViewHolder) convertView.getTag();
            }

            // Extra state 1 shows the connection-error message and 3 the no-results message. State
            // 2 shows only the similar panel, and any other value shows the icon and the
            // description.
            if (place.getExtraState() == 1) {
                holder.icon.setVisibility(View.GONE);
                holder.description.setVisibility(View.GONE);
                holder.similarLayout.setVisibility(View.GONE);
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.errorText.setText(StringResources.geocode_connection_error);
            } else if (place.getExtraState() == 3) {
                holder.icon.setVisibility(View.GONE);
                holder.similarLayout.setVisibility(View.GONE);
                holder.description.setVisibility(View.GONE);

                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.errorText.setText(StringResources.geocode_no_results);
            } else if (place.getExtraState() == 2) {
                holder.icon.setVisibility(View.GONE);
                holder.similarLayout.setVisibility(View.VISIBLE);
                holder.description.setVisibility(View.GONE);

                holder.errorLayout.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.description.setVisibility(View.VISIBLE);
                holder.similarLayout.setVisibility(View.GONE);

                holder.errorLayout.setVisibility(View.GONE);
            }

            // A recycled row may still carry GONE lines from an earlier bind, so all five lines
            // are shown first and the branches below hide the unused ones.
            holder.text1.setVisibility(View.VISIBLE);
            holder.text2.setVisibility(View.VISIBLE);
            holder.text3.setVisibility(View.VISIBLE);
            holder.text4.setVisibility(View.VISIBLE);
            holder.text5.setVisibility(View.VISIBLE);

            // The icon is set even in the states above that hide it.
            holder.icon.setImageResource(place.getIcon());

            // A POI shows its POI name, place name and city. A named place shows place, city,
            // quarter, district and region, with the quarter hidden when empty. Otherwise the row
            // shows city, district and region. Only the POI, place and city names carry bold
            // highlighting.
            if (place.getPoiName() != null && !place.getPoiName().equals("")) {
                holder.text1.setText(text1);
                holder.text2.setText(text3);
                holder.text3.setText(text2);
                holder.text4.setVisibility(View.GONE);
                holder.text5.setVisibility(View.GONE);
            } else if (place.getPlaceName() != null && !place.getPlaceName().equals("")) {
                holder.text1.setText(text3);
                holder.text2.setText(text2);
                holder.text3.setText(place.getQuarter());
                holder.text4.setText(place.getDistrict());
                holder.text5.setText(place.getRegion());

                if (place.getQuarter() == null || place.getQuarter().equals("")) {
                    holder.text3.setVisibility(View.GONE);
                }
            } else {
                holder.text1.setText(text2);
                holder.text2.setText(place.getDistrict());
                holder.text3.setText(place.getRegion());
                holder.text4.setVisibility(View.GONE);
                holder.text5.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Dodaje podświetlenie boldem dla wyników zapytania.
     */
    private static Spanned highlight(String prefix, String query) {
        // A null name counts as empty. The query loses '<', '>' and '/' so it cannot add tags to
        // the HTML parsed below, commas become spaces, and it is split on single spaces.
        String text = prefix == null ? "" : prefix;

        String[] cop = query.replace("<", "").replace(">", "").replace("/", "").replace(",", " ").split(" ");

        // Each word bolds only its first match. An index found in the normalized copy is used on
        // the original text, so "Nowy Sącz" first becomes "<b>Nowy</b> Sącz". The word "sacz" is
        // then found at index 12 of the masked copy "___________ sacz", which gives "<b>Nowy</b>
        // <b>Sącz</b>".
        for (String q : cop) {
            String coptext = normalize(text);
            String coptext1 = normalize(q);
            if (coptext.contains(coptext1)) {
                int i = coptext.indexOf(coptext1);
                int l = coptext1.length();
                text = text.substring(0, i) + "<b>" + text.substring(i, i + l) + "</b>" + text.substring(i + l);
            }
        }
        // Html.fromHtml turns the inserted <b> tags into bold spans.
        return new SpannedString(Html.fromHtml(text));
    }

    /**
     * Normalizuje tekst do porównań: małe litery, bez znaków diakrytycznych,
     * z już pogrubionym fragmentem zastąpionym podkreślnikami tej samej długości.
     */
    public static String normalize(String cop) {
        // Lowercases using the device's default locale.
        String coptext = cop.toLowerCase(Locale.getDefault());
        for (char[] cs : diacriticMap) {
            coptext = coptext.replace(cs[0], cs[1]);
        }
        // Replaces the first <b>…</b> run, tags included, with the same number of underscores.
        // Later query words then cannot match text that is already bold or the tag letters, and
        // indexes still line up with the original text. For example, "<b>ab</b>c" gives i=0 and
        // j=9, which yields nine underscores followed by "c".
        if (coptext.contains("<b>") && coptext.contains("</b>")) {
            int i = coptext.indexOf("<b>");
            int j = coptext.indexOf("</b>") + 4;
            String k = "";
            int l = j - i;
            for (int ii = 0; ii < l; ii++) {
                k += "_";
            }
            coptext = coptext.substring(0, i) + k + coptext.substring(j);
        }
        return coptext;
    }
}
