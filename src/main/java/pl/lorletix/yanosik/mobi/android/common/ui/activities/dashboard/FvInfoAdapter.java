/*
 * Binds FvInfo records to list rows showing the name and registration plate. Inflated rows keep
 * their child views in a FvInfoViewHolder stored as the view tag. Each row's remove button gets a
 * fresh FvRemoveClickListener, which reaches the activity through this adapter to ask for
 * confirmation.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class FvInfoAdapter extends ArrayAdapter<FvInfo> {

    /**
     * Read by FvRemoveClickListener to reach confirmRemove.
     */
    final FvInfoActivity activity;

    private LayoutInflater inflater;

    public FvInfoAdapter(FvInfoActivity activity, Context context, List items) {
        super(context, 0, items);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FvInfoViewHolder holder;
        final FvInfo item = getItem(position);
        // A new row is inflated only when there is no recycled view. Otherwise the holder cached
        // in the tag is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(Layouts.list_fvinfo, parent, false);
            holder = new FvInfoViewHolder(activity);
            holder.firstLine = (TextView) convertView.findViewById(ViewIds.fvinfo_name);
            holder.secondLine = (TextView) convertView.findViewById(ViewIds.fvinfo_registration_plate);
            holder.actionButton = (ImageButton) convertView.findViewById(ViewIds.fvinfo_remove_button);
            convertView.setTag(holder);
        } else {
            holder = (FvInfoViewHolder) convertView.getTag();
        }
        holder.firstLine.setText(item.getName());
        holder.secondLine.setText(item.getRegistrationPlate());
        // Reset on every bind, because a recycled row may now show a different record than the one
        // its old listener pointed at.
        holder.actionButton.setOnClickListener(new FvRemoveClickListener(this, item));
        return convertView;
    }
}
