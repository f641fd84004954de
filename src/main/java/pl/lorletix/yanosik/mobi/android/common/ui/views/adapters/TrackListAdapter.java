/*
 * Renders a dashboard list that mixes text-only rows and track rows, inflating each position anew.
 * Text-only items become non-clickable title rows. ModelItem entries show an AutostopRoute's nick,
 * extra people, route, date, time and price. The call and profile buttons get a CallClickListener
 * and a ProfileClickListener bound to the row's track id, phone and user id, and these report back
 * through the TrackActionListener given to setListener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.DashboardItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.ModelItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.TextItem;
import pl.lorletix.yanosik.mobi.android.common.util.DateFormats;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class TrackListAdapter extends ArrayAdapter<DashboardItem> {
    /**
     * Placed between the start and end city in the route text.
     */
    final String separator = " \u2192 ";
    /**
     * Package-private; the click listeners read it at click time, so a listener set after rows
     * exist still receives their clicks.
     */
    TrackActionListener listener;
    private LayoutInflater inflater;
    private Context context;
    private List<DashboardItem> items;

    public TrackListAdapter(Context context, List<DashboardItem> items) {
        // Resource 0 is passed because getView inflates its own layout for each item type.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(TrackActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DashboardItem item = getItem(position);
        // A null item returns the incoming view unchanged, which may itself be null.
        if (item != null) {
            // isTextOnly decides the cast: items that return true must be TextItem, and all others
            // ModelItem, or the cast throws.
            if (item.isTextOnly()) {
                TextItem textItem = (TextItem) item;
                view = inflater.inflate(Layouts.list_autostop_my_tracks_section, parent, false);
                // Title rows drop click and long-click handling, so they do not react the way
                // track rows do.
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                TextView textView = (TextView) view.findViewById(ViewIds.autostop_title);
                textView.setText(textItem.getText());
            } else {
                ModelItem modelItem = (ModelItem) item;
                view = inflater.inflate(Layouts.list_autostop_track, parent, false);
                AutostopRoute route = modelItem.model;
                TextView nickText = (TextView) view.findViewById(ViewIds.track_userAsNick);
                TextView peopleText = (TextView) view.findViewById(ViewIds.track_people);
                LinearLayout ratingLayout = (LinearLayout) view.findViewById(ViewIds.track_userRating);
                TextView routeText = (TextView) view.findViewById(ViewIds.track_route);
                TextView dateText = (TextView) view.findViewById(ViewIds.track_date);
                TextView timeText = (TextView) view.findViewById(ViewIds.track_hour);
                TextView priceText = (TextView) view.findViewById(ViewIds.track_amountOfMoney);
                nickText.setText(route.getAutostopUser().getNick());
                // Extra passengers are shown as the count beyond one; for example a people count
                // of 3 displays "+2", and 1 or less hides the field.
                if (route.getPeopleCount() > 1) {
                    peopleText.setText(new StringBuilder("+").append(route.getPeopleCount() - 1).toString());
                    peopleText.setVisibility(View.VISIBLE);
                } else {
                    peopleText.setVisibility(View.GONE);
                }
                // The rating block is hidden on every track row in this list.
                ratingLayout.setVisibility(View.GONE);
                routeText.setText(new StringBuilder(String.valueOf(route.getStartCity())).append(separator).append(route.getEndCity()).toString());
                dateText.setText(DateFormats.formatDate(route.getTrackDate()));
                timeText.setText(DateFormats.formatTime(route.getTrackDate()));
                // A zero amount hides the price; any other value, negatives included, is shown
                // followed by a fixed suffix.
                if (route.getAmountOfMoney() != 0) {
                    priceText.setText(new StringBuilder(String.valueOf(route.getAmountOfMoney())).append(" z\u0142").toString());
                } else {
                    priceText.setVisibility(View.GONE);
                }
                long trackId = route.getTrackId();
                String number = route.getAutostopUser().getPhone();
                // The user id is converted to a string for ProfileClickListener.
                String userId = String.valueOf(route.getAutostopUser().getId());
                // When flag is set, both action buttons are hidden, though their listeners are
                // still attached below.
                if (modelItem.flag) {
                    view.findViewById(ViewIds.track_callButton).setVisibility(View.GONE);
                    view.findViewById(ViewIds.track_profileButton).setVisibility(View.GONE);
                } else {
                    view.findViewById(ViewIds.track_callButton).setVisibility(View.VISIBLE);
                    view.findViewById(ViewIds.track_profileButton).setVisibility(View.VISIBLE);
                }
                view.findViewById(ViewIds.track_callButton).setOnClickListener(new CallClickListener(this, trackId, number));
                view.findViewById(ViewIds.track_profileButton).setOnClickListener(new ProfileClickListener(this, userId));
            }
        }
        return view;
    }
}
