/*
 * Fills an autostop trips list from a mixed list of dashboard items. Text-only items become
 * section headers, and ModelItem entries show a route. DetailItem entries show either a pending
 * request with accept and cancel buttons or a feedback message. Every getView call inflates a new
 * row instead of reusing the recycled view, reads message state from the track database opened in
 * the constructor, and wires click handlers that receive this adapter. The hosting context doubles
 * as the action and report listener when it implements those interfaces, and showCancelDialog adds
 * a confirmation dialog whose OK button goes to a report handler.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.db.AutostopTrackDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.FeedbackType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.NavigationMode;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.DashboardItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.DetailItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.ModelItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.TextItem;
import pl.lorletix.yanosik.mobi.android.common.util.DateFormats;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Rows come from the tracks list, which is the same list handed to ArrayAdapter, so positions in
 * getView match the adapter's own count.
 */
public class MyTracksAdapter extends ArrayAdapter<DashboardItem> {

    Context context;
    /**
     * Null when the context does not implement the matching interface; the same holds for
     * altListener.
     */
    ItemActionListener listener;
    ReportListener altListener;
    /**
     * Opened once in the constructor, then queried and written to while rows are built.
     */
    private AutostopTrackDatabase messageStore;
    private LayoutInflater inflater;
    private List<DashboardItem> tracks;
    /**
     * Shared layout params for the message bubble; their gravity is set in the constructor, and
     * every message row reuses one of these two instances.
     */
    private final LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private final LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * The lint suppression covers the hard-coded LEFT and RIGHT gravities set below.
     */
    @SuppressLint("RtlHardcoded")
    public MyTracksAdapter(Context context, List<DashboardItem> object) {
        super(context, 0, object);

        messageStore = AutostopTrackDatabase.getInstance(context);
        messageStore.open();
        this.context = context;
        this.tracks = object;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = (ItemActionListener) ((context instanceof ItemActionListener) ? context : null);
        this.altListener = (ReportListener) ((context instanceof ReportListener) ? context : null);
        leftParams.gravity = Gravity.LEFT;
        rightParams.gravity = Gravity.RIGHT;
    }

    /**
     * Deprecation is suppressed for the Html.fromHtml(String) calls in message rows.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A null entry returns the view passed in unchanged.
        DashboardItem item = tracks.get(position);
        if (item == null)
            return view;
        if (item.isTextOnly()) {
            // The cast relies on every text-only item being a TextItem.
            TextItem section = (TextItem) item;
            view = inflater.inflate(
                    R.layout.list_autostop_my_tracks_section, parent, false);
            // Header rows get their click handlers removed and long-click turned off.
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
            view.setLongClickable(false);

            final TextView sectionView = (TextView) view.findViewById(R.id.autostop_title);
            sectionView.setText(section.getText());
            return view;
        } else if (item instanceof ModelItem) {
            ModelItem modelItem = (ModelItem) item;
            view = inflater.inflate(R.layout.list_autostop_my_tracks_item, parent, false);
            final AutostopRoute route = modelItem.model;
            final long trackId = route.getTrackId();

            TextView nickView = (TextView) view.findViewById(R.id.track_userAsNick);
            TextView peopleView = (TextView) view.findViewById(R.id.track_people);
            LinearLayout ratingView = (LinearLayout) view.findViewById(R.id.track_userRating);
            TextView routeView = (TextView) view.findViewById(R.id.track_route);
            TextView dateView = (TextView) view.findViewById(R.id.track_date);
            TextView hourView = (TextView) view.findViewById(R.id.track_hour);
            TextView amountView = (TextView) view.findViewById(R.id.track_amountOfMoney);
            LinearLayout outButtonsLayout = (LinearLayout) view.findViewById(R.id.track_buttonsLayout);
            LinearLayout inButtonsLayout = (LinearLayout) view.findViewById(R.id.track_buttonsProfileLayout);
            Button callButton = (Button) view.findViewById(R.id.track_callButton);
            ImageView removeButton = (ImageView) view.findViewById(R.id.list_trip_removeButton);
            LinearLayout acceptLayout = (LinearLayout) view.findViewById(R.id.track_buttonsAcceptLayout);
            TextView messageCount = (TextView) view.findViewById(R.id.list_trip_message_count);

            // The message icon depends on whether the store reports messages for this route; the
            // count beside it comes from a separate query.
            if (messageStore.hasMessages(route)) {
                messageCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_messages, 0, 0, 0);
            } else {
                messageCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_messages_read, 0, 0, 0);
            }
            messageCount.setText(String.valueOf(messageStore.countMessages(route)));

            acceptLayout.setVisibility(View.GONE);

            // The remove handler is attached to every route row, but the button is shown only for
            // YANOSIK-owned routes; INVISIBLE keeps its space in the row.
            removeButton.setOnClickListener(new RemoveClickListener(this, trackId));

            String nick;
            // The owner decides whose nick is shown: the Yanosik user for YANOSIK routes, the
            // autostop user otherwise.
            if (NavigationMode.YANOSIK.equals(route.getRouteOwner())) {
                nick = route.getYanosikUser().getNick();
                removeButton.setVisibility(View.VISIBLE);
            } else {
                nick = route.getAutostopUser().getNick();
                removeButton.setVisibility(View.INVISIBLE);
            }
            nickView.setText(nick);
            nickView.setVisibility(View.VISIBLE);

            // Counts above one use the plural resource with the count as argument, wrapped in
            // brackets; a count of one or less hides the field.
            if (route.getPeopleCount() > 1) {
                int peopleCount = route.getPeopleCount();
                String people = "(" + getContext().getResources().getQuantityString(R.plurals.autostop_people_count_template,
                        peopleCount, peopleCount) + ")";
                peopleView.setText(people);
                peopleView.setVisibility(View.VISIBLE);
            } else {
                peopleView.setVisibility(View.GONE);
            }

            ratingView.setVisibility(View.GONE);

            String from = route.getStartCity();
            String to = route.getEndCity();

            // String.valueOf turns a missing city into the text "null" rather than throwing.
            routeView.setText(String.valueOf(from) + " \u2192 " + String.valueOf(to));

            dateView.setText(DateFormats.formatDate(route.getTrackDate()));
            hourView.setText(DateFormats.formatTime(route.getTrackDate()));

            // A zero amount hides the field; any other value is shown followed by the currency
            // suffix.
            if (route.getAmountOfMoney() != 0) {
                amountView.setText(String.valueOf(route.getAmountOfMoney()) + " z\u0142");
            } else {
                amountView.setVisibility(View.GONE);
            }

            outButtonsLayout.setVisibility(View.GONE);

            // The call button gets the autostop user's phone whoever owns the route.
            String phoneNr = route.getAutostopUser().getPhone();
            inButtonsLayout.setVisibility(View.GONE);

            callButton.setOnClickListener(new CallButtonListener(this, phoneNr));
            // The profile button bar starts hidden and is shown only when the item's flag is
            // false.
            if (modelItem.flag == true) {
                inButtonsLayout.setVisibility(View.GONE);
            } else {
                inButtonsLayout.setVisibility(View.VISIBLE);
            }
            return view;
        } else {
            DetailItem detailItem = (DetailItem) item;
            // A flagged DetailItem is a request row built on the track item layout; unflagged ones
            // use the message layout below.
            if (detailItem.flag == true) {
                view = inflater.inflate(R.layout.list_autostop_my_tracks_item, parent, false);
                final AutostopMessage message = detailItem.model;
                // Each bind of a detail row logs the flag and message at warning level.
                Logger.logWarning("MyTracksAdapter: " + detailItem.flag + " / " + message);
                final long trackId = message.getTrackOfferId();
                TextView nickView = (TextView) view.findViewById(R.id.track_userAsNick);
                TextView peopleView = (TextView) view.findViewById(R.id.track_people);
                LinearLayout ratingView = (LinearLayout) view.findViewById(R.id.track_userRating);
                TextView routeView = (TextView) view.findViewById(R.id.track_route);
                TextView dateView = (TextView) view.findViewById(R.id.track_date);
                TextView hourView = (TextView) view.findViewById(R.id.track_hour);
                TextView amountView = (TextView) view.findViewById(R.id.track_amountOfMoney);
                LinearLayout outButtonsLayout = (LinearLayout) view.findViewById(R.id.track_buttonsLayout);
                LinearLayout inButtonsLayout = (LinearLayout) view.findViewById(R.id.track_buttonsProfileLayout);
                Button callButton = (Button) view.findViewById(R.id.track_callButton);
                ImageView removeButton = (ImageView) view.findViewById(R.id.list_trip_removeButton);
                LinearLayout acceptLayout = (LinearLayout) view.findViewById(R.id.track_buttonsAcceptLayout);
                Button acceptButton = (Button) view.findViewById(R.id.list_trip_acceptButton);
                Button cancelButton = (Button) view.findViewById(R.id.list_trip_cancelButton);
                TextView messageCount = (TextView) view.findViewById(R.id.list_trip_message_count);
                // Request rows hide the message counter, the remove button and the call button,
                // though the call button still gets a listener.
                messageCount.setVisibility(View.GONE);

                String nick = message.getAutostopUser().getNick();

                // Always true here, since this branch runs only for flagged items, so the accept
                // and cancel bar is shown.
                if (detailItem.flag == true) {
                    acceptLayout.setVisibility(View.VISIBLE);
                } else {
                    acceptLayout.setVisibility(View.GONE);
                }

                removeButton.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(nick)) {
                    nickView.setText(nick);
                    nickView.setVisibility(View.VISIBLE);
                } else {
                    nickView.setVisibility(View.GONE);
                }

                // Extra passengers show as "+N" with N one less than the people count, e.g. 3
                // gives "+2"; one or fewer hides the field.
                if (message.getPeopleCount() > 1) {
                    String people = "+" + (message.getPeopleCount() - 1);
                    peopleView.setText(people);
                    peopleView.setVisibility(View.VISIBLE);
                } else {
                    peopleView.setVisibility(View.GONE);
                }

                ratingView.setVisibility(View.GONE);

                String from = message.getStartCity();
                String to = message.getEndCity();

                routeView.setText(String.valueOf(from) + " \u2192 " + String.valueOf(to));

                dateView.setText(DateFormats.formatDate(message.getTrackDate()));
                hourView.setText(DateFormats.formatTime(message.getTrackDate()));

                if (message.getAmountOfMoney() != 0) {
                    amountView.setText(String.valueOf(message.getAmountOfMoney()) + " z\u0142");
                } else {
                    amountView.setVisibility(View.GONE);
                }

                outButtonsLayout.setVisibility(View.GONE);

                String phoneNr = message.getAutostopUser().getPhone();
                inButtonsLayout.setVisibility(View.GONE);

                callButton.setVisibility(View.GONE);
                callButton.setOnClickListener(new CallButtonListener(this, phoneNr));

                // Accept and cancel both carry the message's track offer id.
                acceptButton.setOnClickListener(new AcceptClickListener(this, trackId));
                cancelButton.setOnClickListener(new RejectClickListener(this, trackId));

                return view;
            } else {
                view = inflater.inflate(R.layout.list_autostop_message_item, parent, false);
                AutostopMessage notification = detailItem.model;
                Logger.logWarning("MyTracksAdapter: " + detailItem.flag + " / " + notification);
                FeedbackType status = notification.getMessageType();
                String ts = DateFormats.formatDate(notification.getTrackDate());
                String comment = detailItem.model.getYanosikUser().getNick();

                // Binding this row has a side effect: the store marks the message for this track
                // offer id as read.
                messageStore.markMessageRead(notification.getTrackOfferId());

                // The bubble is aligned left when the Yanosik user's nick is empty and right
                // otherwise.
                if (TextUtils.isEmpty(comment)) {
                    view.findViewById(R.id.list_message_container).setLayoutParams(leftParams);
                } else {
                    view.findViewById(R.id.list_message_container).setLayoutParams(rightParams);
                }

                // Only NEGATIVE and POSITIVE set the title: the negative template takes the
                // autostop nick, the positive one the nick, end city and formatted date; any other
                // type leaves the title as inflated.
                if (status == FeedbackType.NEGATIVE) {
                    TextView dataView = (TextView) view.findViewById(R.id.list_message_title);
                    String msg = String.format(Locale.getDefault(),
                            getContext().getString(R.string.autostop_message_negative_template),
                            notification.getAutostopUser().getNick());
                    // The formatted text goes through Html.fromHtml so markup in the template is
                    // rendered.
                    dataView.setText(Html.fromHtml(msg));
                } else if (status == FeedbackType.POSITIVE) {
                    TextView dataView = (TextView) view.findViewById(R.id.list_message_title);
                    String msg = String.format(Locale.getDefault(),
                            getContext().getString(R.string.autostop_message_positive_template),
                            notification.getAutostopUser().getNick(), notification.getEndCity(), ts);
                    dataView.setText(Html.fromHtml(msg));
                }
                return view;
            }
        }
    }

    /**
     * Confirmation dialog for a track: OK goes to ReportClickListener with the track id, Cancel to
     * DismissClickListener, both given this adapter.
     */
    final void showCancelDialog(final long trackId) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.autostop_dialog_cancel_message).setTitle(
                R.string.autostop_dialog_cancel_title);
        builder.setPositiveButton(android.R.string.ok, new ReportClickListener(this, trackId));
        builder.setNegativeButton(android.R.string.cancel, new DismissClickListener(this));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

}
