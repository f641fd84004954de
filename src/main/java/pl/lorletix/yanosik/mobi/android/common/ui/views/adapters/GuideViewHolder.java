/*
 * Caches the four child views of a guide row so GuideAdapter can rebind a recycled row without
 * searching its view tree again.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.ui.views.RoadNumberView;

class GuideViewHolder {
    final GuideAdapter adapter;
    public TextView distanceText;
    public TextView nameText;
    public RoadNumberView roadNumberView;
    public ImageView imageView;

    GuideViewHolder(GuideAdapter adapter) {
        this.adapter = adapter;
    }
}
