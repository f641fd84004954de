/*
 * Keeps the child views of one geocode result row. GeocodeAdapter.getView stores it as the row's
 * tag and reads it back when the row is recycled.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GeocodeViewHolder {

    final GeocodeAdapter adapter;

    ImageView icon;
    LinearLayout description;
    TextView text1, text2, text3, text4, text5;
    LinearLayout similarLayout;
    LinearLayout errorLayout;
    TextView errorText;

    GeocodeViewHolder(GeocodeAdapter adapter) {
        this.adapter = adapter;
    }

}
