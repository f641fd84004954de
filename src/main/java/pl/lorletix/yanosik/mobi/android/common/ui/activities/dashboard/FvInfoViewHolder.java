/*
 * Holds one list row's views (two text lines and an action button) plus the activity it was
 * created with; it has no behavior of its own.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.widget.ImageButton;
import android.widget.TextView;

final class FvInfoViewHolder {
    final FvInfoActivity adapter;
    TextView firstLine;
    TextView secondLine;
    ImageButton actionButton;

    FvInfoViewHolder(FvInfoActivity FvInfoActivity) {
        this.adapter = FvInfoActivity;
    }
}
