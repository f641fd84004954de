/*
 * Keeps the child views of one history row. HistoryAdapter.getView stores it as the row's tag; its
 * header fields serve HEADER items and the other fields serve ITEM rows.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GeocodeHistoryViewHolder {

    final HistoryAdapter adapter;

    ImageView icon;
    LinearLayout description;
    TextView text1, text2, text3, text4, text5;
    LinearLayout headerLayout;
    ImageView headerIcon;
    TextView headerText;

    GeocodeHistoryViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

}
