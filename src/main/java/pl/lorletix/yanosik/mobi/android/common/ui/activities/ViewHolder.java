/*
 * Holds one list row's title and subtitle views for TrafficStatsAdapter.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.widget.TextView;

class ViewHolder {

    TextView title;
    TextView subtitle;
    final TrafficStatsAdapter adapter;
    
    ViewHolder(TrafficStatsAdapter a) {
        this.adapter = a;
    }

}
