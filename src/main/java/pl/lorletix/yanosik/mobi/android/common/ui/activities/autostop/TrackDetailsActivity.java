/*
 * Shows one route, passed in the "track" intent extra, with its header fields filled once in
 * onCreate, and lists that route's offers and messages below it. TrackDetailsServiceConnection
 * registers this activity as edit, message and offer listener and requests messages.
 * onMessagesReceived does not use data from the callback: it reloads offers and messages for the
 * route from AutostopTrackDatabase and rebuilds items through populateItems. Accepting or
 * rejecting an offer sends a confirmation and marks the offer read locally. Acknowledgements and
 * track edits send a new messages request, so the list refreshes. progressView is shown before a
 * request and hidden again by the result and failure callbacks.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopService;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopTrackListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.TrackDeleteListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.TrackDetailsListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.db.AutostopTrackDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ChangeType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.NavigationMode;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.DashboardItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.DetailItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.TextItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.ItemActionListener;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MyTracksAdapter;
import pl.lorletix.yanosik.mobi.android.common.util.DateFormats;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.Strings;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class TrackDetailsActivity extends BasePreferenceActivity implements TrackDetailsListener, AutostopTrackListener, TrackDeleteListener, ItemActionListener {
    /**
     * Rows in display order: the offers header, the offers, then the messages header and the
     * messages; rebuilt from scratch on each onMessagesReceived.
     */
    private List<DashboardItem> items = new ArrayList<DashboardItem>();
    private List<AutostopMessage> offers = new ArrayList<AutostopMessage>();
    private List<AutostopMessage> messages = new ArrayList<AutostopMessage>();
    private MyTracksAdapter tracksAdapter;

    ListView tracksList;
    View progressView;

    AutostopService trackService;

    /**
     * Never null after onCreate returns, because onCreate throws when the extra is not an
     * AutostopRoute.
     */
    private AutostopRoute route;
    private AutostopTrackDatabase trackDatabase;

    /**
     * Listener for Service lifecycle
     */
    private ServiceConnection serviceConnection = new TrackDetailsServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_autostop_track_details);

        setTitle(StringResources.autostop_track_details);
        // The key "track" must match the one TrackItemClickListener uses when it starts this
        // activity.
        Serializable object = getIntent().getSerializableExtra("track");
        // instanceof is also false for null, so a missing extra throws IllegalArgumentException
        // and creation fails.
        if (object instanceof AutostopRoute) {
            route = (AutostopRoute) object;
        } else {
            throw new IllegalArgumentException("Pass correct AutostopRoute object to AutostopTrackDetails activity!");
        }

        // The accept, profile and other button rows and the user rating in this layout are not
        // used on this screen.
        findViewById(ViewIds.track_buttonsAcceptLayout).setVisibility(View.GONE);
        findViewById(ViewIds.track_buttonsProfileLayout).setVisibility(View.GONE);
        findViewById(ViewIds.track_buttonsLayout).setVisibility(View.GONE);
        findViewById(ViewIds.track_userRating).setVisibility(View.GONE);

        TextView userAsNick = (TextView) findViewById(ViewIds.track_userAsNick);
        TextView peopleCount = (TextView) findViewById(ViewIds.track_people);
        TextView routeTextView = (TextView) findViewById(ViewIds.track_route);
        TextView dateTextView = (TextView) findViewById(ViewIds.track_date);
        TextView hourTextView = (TextView) findViewById(ViewIds.track_hour);
        TextView amountOfMoneyTextView = (TextView) findViewById(ViewIds.track_amountOfMoney);

        ImageView removeButton = (ImageView) findViewById(ViewIds.list_trip_removeButton);
        TextView messageCount = (TextView) findViewById(ViewIds.list_trip_message_count);

        trackDatabase = AutostopTrackDatabase.getInstance(this);
        trackDatabase.open();

        // The count is read from the local database once, at creation; onMessagesReceived does not
        // update it.
        messageCount.setText(String.valueOf(trackDatabase.countMessages(route)));

        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        removeButton.setVisibility(View.INVISIBLE);
        removeButton.setOnClickListener(new TrackDetailsDeleteListener(this));

        // Set user nick
        userAsNick.setText(NavigationMode.YANOSIK.equals(route.getRouteOwner()) ? route.getYanosikUser().getNick() : route.getAutostopUser().getNick());
        userAsNick.setVisibility(View.VISIBLE);

        // Set people count or remove peopleCount View
        if (route.getPeopleCount() > 1) {
            int peopleCountInt = route.getPeopleCount();
            // getQuantityString picks the plural form for the count and also uses the count as the
            // format argument.
            String peopleCountFormattedText = "(" + getResources().getQuantityString(Strings.autostop_people_count_template, peopleCountInt, peopleCountInt) + ")";

            peopleCount.setText(peopleCountFormattedText);
            peopleCount.setVisibility(View.VISIBLE);
        } else {
            peopleCount.setVisibility(View.GONE);
        }

        routeTextView.setText(route.getStartCity() + " → " + route.getEndCity());
        dateTextView.setText(DateFormats.formatDate(route.getTrackDate()));
        hourTextView.setText(DateFormats.formatTime(route.getTrackDate()));
        // A zero amount hides the field; 20 would display as "20 zł".
        if (route.getAmountOfMoney() != 0) {
            amountOfMoneyTextView.setText(route.getAmountOfMoney() + " zł");
        } else {
            amountOfMoneyTextView.setVisibility(View.GONE);
        }


        progressView = findViewById(ViewIds.autostop_progressView);

        tracksAdapter = new MyTracksAdapter(this, items);

        tracksList = (ListView) findViewById(ViewIds.autostop_tracksList);
        tracksList.setAdapter(tracksAdapter);
        // The empty view shows until messages arrive and again whenever both offers and messages
        // are empty.
        tracksList.setEmptyView(findViewById(ViewIds.autostop_listEmpty));

        setExtraButton(DrawableIds.ic_navigation_refresh, new TrackDetailsRefreshListener(this));
    }

    /**
     * Starting and connecting to service, adding listeners
     */
    @Override
    protected void bindServices() {
        super.bindServices();

        Intent service = new Intent(this, AutostopService.class);
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected void unbindServices() {
        super.unbindServices();
        // Listeners are removed only if a service is bound, but unbinding is tried in any case; an
        // IllegalStateException is logged rather than thrown.
        if (trackService != null) {
            trackService.removeMessageListener(this);
            trackService.removeEditListener(this);
            trackService.removeOfferListener(this);
        }
        try {
            unbindService(serviceConnection);
        } catch (IllegalStateException x) {
            Logger.logException(x);
        }
        trackService = null;
    }

    /**
     * Autostop service listener
     */
    @Override
    public void onEditAcknowledged() {
        // A successful acknowledgement asks for fresh messages; the updated list comes back
        // through onMessagesReceived.
        if (trackService != null) {
            trackService.sendGetMyMessages2();
        }
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onEditAckFailed() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onMessagesReceived(boolean fromNotification) {
        // Data is read from the database for this route whatever the value of fromNotification.
        AutostopTrackDatabase autostopTrackDatabase = AutostopTrackDatabase.getInstance(this);
        autostopTrackDatabase.open();

        offers.clear();
        offers.addAll(autostopTrackDatabase.getOffers(route));
        messages.clear();
        messages.addAll(autostopTrackDatabase.getMessages(route));

        items.clear();
        populateItems(messages, offers);
        tracksAdapter.notifyDataSetChanged();
    }

    /**
     * Example: 2 offers and 1 message give 5 rows: an offers header, 2 offer rows (DetailItem with
     * true), a messages header and 1 message row. With both lists empty, items stays empty and the
     * empty view shows. The progress view is hidden here as well.
     */
    public void populateItems(List<AutostopMessage> _messages, List<AutostopMessage> _offers) {
        if (_offers.size() > 0) {
            // Header
            items.add(new TextItem(getString(StringResources.autostop_header_offers)));
            // Content
            for (AutostopMessage offer : _offers) {
                items.add(new DetailItem(offer, true));
            }
        }
        if (_messages.size() > 0 ) {
            // Header
            items.add(new TextItem(getString(StringResources.autostop_header_message)));
            // Content
            for (AutostopMessage _message : _messages) {
                items.add(new DetailItem(_message));
            }
        }
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onMessagesFailed() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Adapter listener
     */
    @Override
    public void onAccept(long messageId) {
        if (trackService != null) {
            // The progress view stays visible until a service callback hides it.
            progressView.setVisibility(View.VISIBLE);
            trackService.sendTrackConfirm2(messageId, true);
            AutostopTrackDatabase autostopTrackDatabase = AutostopTrackDatabase.getInstance(this);
            autostopTrackDatabase.open();
            // The offer is marked read right after the request is sent, before any reply, so the
            // local flag is set even if the confirmation later fails.
            autostopTrackDatabase.markOfferRead(messageId);
        }
    }

    @Override
    public void onReject(long messageId) {
        if (trackService != null) {
            progressView.setVisibility(View.VISIBLE);
            // Same as onAccept, but sends false to reject the offer.
            trackService.sendTrackConfirm2(messageId, false);
            AutostopTrackDatabase autostopTrackDatabase = AutostopTrackDatabase.getInstance(this);
            autostopTrackDatabase.open();
            autostopTrackDatabase.markOfferRead(messageId);
        }
    }

    @Override
    public void onTrackEdited(ChangeType action) {
        // Unlike the tracks screen, any change type triggers a refresh here; the progress view is
        // hidden only when a service is bound.
        if (trackService != null) {
            trackService.sendGetMyMessages2();
            trackService.sendGetMyTracks2();
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTrackEditFailed() {
        progressView.setVisibility(View.GONE);
    }
}
