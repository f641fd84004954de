/*
 * Per-row cache of a thanks row's icon and three text views, filled once when ThanksAdapter
 * inflates the row and kept as that row's tag.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Thanks list ViewHolder
 */
class ThanksViewHolder {

    final ThanksActivity activity;
    ImageView icon;
    TextView user;
    TextView date;
    TextView time;

    ThanksViewHolder(ThanksActivity activity) {
        this.activity = activity;
    }
}
