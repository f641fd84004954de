/*
 * Robolectric end-to-end tests of the ride-sharing screens and server rules against the
 * replacement server. Setup activates two accounts and stores the driver's credentials. Helpers
 * send requests synchronously through ProtoCommunication as whichever account is stored, so
 * offer() switches to the passenger and back. The UI tests bind the services a screen needs, build
 * activities, follow started intents with open(), and read rendered list rows through the adapter.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.services.geocode.GeocodeService2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.ProtoCommunication;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopMyTracksRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopMyTracksResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSearchUserTracksRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSearchUserTracksResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackOfferAckResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackOfferRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ChangeType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop.AutostopActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop.AutostopTracksActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop.TrackDetailsActivity;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisMapActivity;

/**
 * Ride sharing. The app is the driver; a second phone (its own activation on
 * the replacement server, its requests built by the app's request classes) is the passenger.
 */
@RunWith(RobolectricTestRunner.class)
public class AutostopJobsTest {

	/**
	 * One day in milliseconds, 86,400,000, used to date planned trips.
	 */
	static final long DAY = 24 * 3600 * 1000L;
	/**
	 * Both come from activation responses. The credentials saved in ActivationState decide which
	 * account the requests below are sent as.
	 */
	ActivationResponseMessage driver, passenger;

	@Before
	public void startApp() throws Exception {
		// The server comes up first, so the initialization below sees settings that point at it.
		ServicesRig.server();
		ServicesRig.initializeApp();
		// The passenger is activated first and the driver second, and the driver's credentials are
		// saved last, so requests default to the driver.
		passenger = activate();
		driver = activate();
		ActivationState.getInstance().saveCredentials(driver);
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, false); // the autorun question was answered before
	}

	@After
	public void stop() {
		// Ends the services built through ServicesRig.started, so their timers do not outlive the
		// test.
		ServicesRig.stopAll();
	}

	@Test
	public void anOfferForMyTripPopsUpOnTheMap_andMyTripsAndItsDetailsShowIt() throws Exception {
		// A trip two days ahead, planned by the driver directly on the server.
		plan("Gdańsk", "Toruń", 2 * DAY);
		// The passenger finds the trip and offers to join, which gives the driver one pending
		// offer.
		offer(search("Gdańsk", "Toruń").get(0).getTrackId());
		// The map screen binds these services, and bindable hands their binders over directly.
		ServicesRig.bindable(Robolectric.buildService(LocationService.class).create().get());
		ServicesRig.bindable(Robolectric.buildService(PoiAnalyzerService.class).create().get());
		ServicesRig.bindable(Robolectric.buildService(MapService.class).create().get());
		ServicesRig.bindable(Robolectric.buildService(NetworkService.class).create().get());
		FlotisMapActivity map = Robolectric.buildActivity(FlotisMapActivity.class).setup().get();
		// Clears the starts made during setup, so open() later sees the one made from the dialog.
		shadowOf(map).clearNextStartedActivities();

		ServicesRig.bindable(ServicesRig.started(AutostopService.class)); // started by the delayed init
		// The service reports the new offer asynchronously, so the test polls until a dialog
		// shows.
		ServicesRig.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(map.getString(R.string.autostop_new_message), shadowOf(dialog).getMessage().toString());
		// Accepting starts the my-trips screen, which open() follows next.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		AutostopTracksActivity trips = open(map, AutostopTracksActivity.class);
		ListView list = trips.findViewById(R.id.autostop_tracksList);
		// Two rows: the planned-trips header and the one trip.
		ServicesRig.await(() -> list.getAdapter().getCount() == 2);
		assertEquals(trips.getString(R.string.autostop_header_planned), text(list, 0, R.id.autostop_title));
		assertEquals("Gdańsk → Toruń", text(list, 1, R.id.track_route));
		assertEquals(driver.getNick(), text(list, 1, R.id.track_userAsNick));
		// A count of 1 matches the passenger's single offer.
		assertEquals("1", text(list, 1, R.id.list_trip_message_count));

		// Position 1 is the trip row; position 0 is its header.
		shadowOf(list).performItemClick(1);
		TrackDetailsActivity details = open(trips, TrackDetailsActivity.class);
		assertEquals("Gdańsk → Toruń", ((TextView) details.findViewById(R.id.track_route)).getText().toString());
		ListView offers = details.findViewById(R.id.autostop_tracksList);
		// Two rows: the offers header and the passenger's offer.
		ServicesRig.await(() -> offers.getAdapter().getCount() == 2);
		assertEquals(details.getString(R.string.autostop_header_offers), text(offers, 0, R.id.autostop_title));
		assertEquals(passenger.getNick(), text(offers, 1, R.id.track_userAsNick));
	}

	@Test
	public void theSearchScreenSavesThePhone_plansATripWhenNoneIsFound_andAnotherPhoneFindsIt() throws Exception {
		// The services the hub and the search screen bind to.
		ServicesRig.bindable(Robolectric.buildService(NetworkService.class).create().get());
		ServicesRig.bindable(Robolectric.buildService(AutostopService.class).create().get());
		ServicesRig.bindable(Robolectric.buildService(GeocodeService2.class).create().get());
		AutostopActivity hub = Robolectric.buildActivity(AutostopActivity.class).setup().get();
		// Clicks the first view whose text matches the search label.
		clickText(hub, hub.getString(R.string.autostop_search));
		pl.lorletix.yanosik.mobi.android.common.ui.activities.AutostopTracksActivity search =
				open(hub, pl.lorletix.yanosik.mobi.android.common.ui.activities.AutostopTracksActivity.class);

		// The phone question comes first: a number with too few digits is refused, a full one is kept.
		AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
		EditText number = phone.findViewById(R.id.phoneNumber);
		// Four digits are too few, so the number must not be saved.
		type(number, "1234");
		phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits until, after the refusal, the field is shown and the button is enabled again.
		ServicesRig.await(() -> number.getVisibility() == View.VISIBLE && phone.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
		assertFalse(ActivationState.getInstance().hasPhoneNumber());
		// Cleared before retyping, so the formatted number starts from empty.
		number.setText("");
		type(number, "600100200");
		phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ServicesRig.await(() -> !phone.isShowing());
		// The nine typed digits are saved in formatted form with the country prefix.
		assertEquals("+48 600 100 200", ActivationState.getInstance().getPhoneNumber());

		// Nothing planned between the two cities yet: the plan dialog opens; saving it opens the hub.
		picked(search, "fromPoint", "Opole"); // the places the user picks from the geocode suggestions
		picked(search, "toPoint", "Wrocław");
		search.findViewById(R.id.btn_search).performClick();
		// A dialog other than the phone one means the plan dialog has opened.
		ServicesRig.await(() -> ShadowAlertDialog.getLatestAlertDialog() != phone);
		AlertDialog plan = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) plan.findViewById(R.id.dialog_people_count)).setText("3");
		((EditText) plan.findViewById(R.id.dialog_amount_money)).setText("25");
		// Saving plans the trip for 3 people at 25, finishes the search screen and starts the hub.
		plan.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ServicesRig.await(search::isFinishing);
		assertEquals(AutostopActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

		// Read back from the server as the driver, whose credentials are still stored.
		AutostopRoute mine = myTracks().get(0);
		assertEquals("Opole → Wrocław", mine.getStartCity() + " → " + mine.getEndCity());
		assertEquals(25, mine.getAmountOfMoney());
		ActivationState.getInstance().saveCredentials(passenger);
		// Searched as the passenger, in a different case and without the diacritic, so the
		// server's match must ignore both.
		AutostopRoute found = search("opole", "WROCLAW").get(0);
		assertEquals(mine.getTrackId(), found.getTrackId());
		// The phone number the driver saved travels with the found trip.
		assertEquals("+48 600 100 200", found.getYanosikUser().getPhone());
	}

	/** Rule: offers and messages of a trip are listed newest first. */
	@Test
	public void rule_offersAndAnswersOfATripAreListedNewestFirst() throws Exception {
		// A trip one day ahead; the passenger then offers twice, giving two offers.
		plan("Lublin", "Radom", DAY);
		long trip = search("Lublin", "Radom").get(0).getTrackId();
		offer(trip);
		offer(trip);
		ServicesRig.bindable(Robolectric.buildService(NetworkService.class).create().get());
		ServicesRig.bindable(Robolectric.buildService(AutostopService.class).create().get());
		// The details screen opens on the driver's own trip, passed as the track extra.
		Intent open = new Intent().putExtra("track", myTracks().get(0));
		TrackDetailsActivity details = Robolectric.buildActivity(TrackDetailsActivity.class, open).setup().get();
		ListView list = details.findViewById(R.id.autostop_tracksList);
		// Three rows: one header and two offers.
		ServicesRig.await(() -> list.getAdapter().getCount() == 3);

		row(list, 1).findViewById(R.id.list_trip_acceptButton).performClick(); // the newer offer
		// Accepting turns the list into four rows.
		ServicesRig.await(() -> list.getAdapter().getCount() == 4);
		row(list, 1).findViewById(R.id.list_trip_cancelButton).performClick(); // the older one
		// Refusing the other offer brings it back to three rows.
		ServicesRig.await(() -> list.getAdapter().getCount() == 3);

		// The messages header comes first, then the refusal as the newest entry at row 1 and the
		// acceptance at row 2.
		assertEquals(details.getString(R.string.autostop_header_message), text(list, 0, R.id.autostop_title));
		assertEquals(passenger.getNick() + ": ride refused", text(list, 1, R.id.list_message_title));
		assertTrue(text(list, 2, R.id.list_message_title).startsWith(passenger.getNick() + " rides with you to Radom"));
	}

	/** Error paths: no offer on one's own or a deleted trip, no trip without its cities. */
	@Test
	public void errors_aDeletedTripTakesNoOffers_andATripNeedsItsCities() throws Exception {
		plan("Kielce", "Sandomierz", DAY);
		AutostopRoute trip = myTracks().get(0);
		// Sent as the driver, who owns the trip.
		AutostopTrackOfferRequestMessage own = new AutostopTrackOfferRequestMessage();
		own.setTrackId(trip.getTrackId());
		assertEquals(1, sent(own, AutostopTrackOfferAckResponseMessage.class).getStatus()); // not on one's own trip
		AutostopTrackEditRequestMessage delete = new AutostopTrackEditRequestMessage();
		delete.setEditType(ChangeType.DELETE);
		delete.setTrack(trip);
		// Status 0 means the delete was accepted, after which the driver has no trips.
		assertEquals(0, sent(delete, AutostopTrackEditResponseMessage.class).getStatus());
		assertTrue(myTracks().isEmpty());
		// The passenger's offer on the deleted trip is refused with status 1.
		assertEquals(1, offer(trip.getTrackId()));

		AutostopTrackEditRequestMessage nowhere = new AutostopTrackEditRequestMessage();
		nowhere.setEditType(ChangeType.ADD);
		// A route with a date but no start or end city.
		AutostopRoute empty = new AutostopRoute();
		empty.setTrackDate(System.currentTimeMillis() + DAY);
		nowhere.setTrack(empty);
		assertEquals(1, sent(nowhere, AutostopTrackEditResponseMessage.class).getStatus());
	}

	// ---- the second phone and the driver's own earlier requests, sent the way NetworkService sends them ----

	private static ActivationResponseMessage activate() {
		// Each call creates a new account on the server.
		return sent(new ActivationRequestMessage(), ActivationResponseMessage.class);
	}

	private static <T extends NetworkMessage> T sent(RequestMessage request, Class<T> answer) {
		List<NetworkMessage> got = new ArrayList<>();
		// run() executes on the calling thread, so the answer has been collected when it returns.
		new ProtoCommunication(new Answers(got), request, 1, 0).run();
		// Exactly one answer is expected; a ticket error or a missing reply fails here, since
		// Answers ignores those.
		assertEquals(1, got.size());
		// cast throws ClassCastException when the server answered with another message type.
		return answer.cast(got.get(0));
	}

	private void plan(String from, String to, long inMs) {
		AutostopRoute route = new AutostopRoute();
		route.setStartTrack(city(from));
		route.setEndTrack(city(to));
		// Dated inMs milliseconds from now, for one person.
		route.setTrackDate(System.currentTimeMillis() + inMs);
		route.setPeopleCount(1);
		AutostopTrackEditRequestMessage add = new AutostopTrackEditRequestMessage();
		add.setEditType(ChangeType.ADD);
		add.setTrack(route);
		// Status 0 is the server accepting the new trip.
		assertEquals(0, sent(add, AutostopTrackEditResponseMessage.class).getStatus());
	}

	private static List<AutostopRoute> search(String from, String to) {
		AutostopRoute route = new AutostopRoute();
		route.setStartTrack(city(from));
		route.setEndTrack(city(to));
		// The search is dated now.
		route.setTrackDate(System.currentTimeMillis());
		AutostopSearchUserTracksRequestMessage search = new AutostopSearchUserTracksRequestMessage();
		search.setSearchTrack(route);
		return sent(search, AutostopSearchUserTracksResponseMessage.class).getTracks();
	}

	private static List<AutostopRoute> myTracks() {
		return sent(new AutostopMyTracksRequestMessage(), AutostopMyTracksResponseMessage.class).getTracks();
	}

	/** The passenger asks to join; returns the server's status. */
	private int offer(long trackId) {
		// Switches to the passenger's credentials for this one request.
		ActivationState.getInstance().saveCredentials(passenger);
		try {
			AutostopTrackOfferRequestMessage offer = new AutostopTrackOfferRequestMessage();
			offer.setTrackId(trackId);
			return sent(offer, AutostopTrackOfferAckResponseMessage.class).getStatus();
		} finally {
			// The finally block restores the driver even when the send fails an assertion.
			ActivationState.getInstance().saveCredentials(driver);
		}
	}

	private static GeocodeDescription city(String name) {
		GeocodeDescription place = new GeocodeDescription();
		place.setCityName(name);
		place.setPlaceName(name);
		// Default coordinates; only the city and place names are set.
		place.setCoordinates(new pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates());
		return place;
	}

	private static void picked(Activity search, String field, String name) throws Exception {
		// getDeclaredField finds only fields declared on the screen's own class, not on a
		// superclass.
		java.lang.reflect.Field point = search.getClass().getDeclaredField(field);
		point.setAccessible(true);
		point.set(search, city(name));
	}

	// ---- what the screens show ----

	private static <T extends Activity> T open(Activity from, Class<T> type) {
		// Idles first, so a start posted to the looper has been recorded.
		ShadowLooper.idleMainLooper();
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails when the next started screen is of another type.
		assertEquals(type.getName(), next.getComponent().getClassName());
		T screen = Robolectric.buildActivity(type, next).setup().get();
		// Idles again, so the new screen's posted work has run before the caller reads it.
		ShadowLooper.idleMainLooper();
		return screen;
	}

	private static View row(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// A fresh row built by the adapter, not the view the ListView shows; the null convertView
		// forces a new view.
		return adapter.getView(position, null, list);
	}

	private static String text(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	/** Key by key, so the field's formatting runs as it does for the user. */
	private static void type(EditText field, String keys) {
		// Appending one character at a time fires the text watchers once per key.
		for (char key : keys.toCharArray()) {
			field.append(String.valueOf(key));
		}
	}

	private static void clickText(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Clicks the first match; throws IndexOutOfBoundsException when no view shows the text.
		found.get(0).performClick();
	}

	/**
	 * Collects every message a ProtoCommunication delivers; completion, ticket errors and type
	 * notices are ignored.
	 */
	static final class Answers implements CommunicationListener {
		final List<NetworkMessage> got;

		Answers(List<NetworkMessage> got) {
			this.got = got;
		}

		@Override
		public void onMessage(NetworkMessage message) {
			got.add(message);
		}

		@Override
		public void onComplete() {
		}

		@Override
		public void onTicketError(TicketResponseErrorMessage message) {
		}

		@Override
		public void onMessageType(MessageType type) {
		}
	}
}
