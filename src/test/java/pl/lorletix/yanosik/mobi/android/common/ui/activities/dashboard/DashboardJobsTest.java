package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardListener;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardService;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.OrlenVitayWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetFactory;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesJobsTest;
import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DayDistance;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PushDistanceStatisticsMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.AlertResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackService;
import pl.lorletix.yanosik.mobi.android.common.services.track.geojson.TrackGeneratorService;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.flotis.MainScreenCountsJobsTest;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import server.Backend;
import server.ReplacementServer;

/**
 * The dashboard's cards and their data from the server. DashboardActivity is
 * abstract and has no subclass, so nothing in the app opens the dashboard; its DashboardService
 * is asked the way the dashboard's service connection and response listener ask it.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

	@Test
	public void theThanksCardCountsTheConfirmationsOfThisPhonesReports() throws Exception {
		ReplacementServer server = MessagesJobsTest.activatedOnServer();
		MessagesJobsTest.networkBound();
		// this phone reports two POIs, and another phone confirms both
		MainScreenCountsJobsTest.report(server.port(), ActivationState.currentActivationId, AlertResponse.NOTIFY,
				PoiType.SPEED_CONTROL, 0, 52.1);
		MainScreenCountsJobsTest.report(server.port(), ActivationState.currentActivationId, AlertResponse.NOTIFY,
				PoiType.ACCIDENT, 0, 52.2);
		long helper = server.backend().addDevice("helper").id;
		for (Backend.Poi poi : server.backend().pois()) {
			MainScreenCountsJobsTest.report(server.port(), helper, AlertResponse.CONFIRM, PoiType.fromCode(poi.type), poi.id, poi.lat);
		}

		DashboardService dashboard = Robolectric.buildService(DashboardService.class).create().get();
		List<DashboardWidget> cards = new ArrayList<>();
		List<DashboardWidgetData> data = new ArrayList<>();
		dashboard.setListener(new DashboardListener() {
			public void onWidgetsReceived(List<DashboardWidget> widgets) {
				cards.addAll(widgets);
				dashboard.requestWidgets(widgets, true); // then the data of the enabled cards
			}

			public void onWidgetsUpdated(List<DashboardWidgetData> widgets) {
				data.addAll(widgets);
			}

			public void onStatusReceived(boolean isSend, String reason) {
			}

			public void onRequestError() {
				throw new AssertionError("the server refused the dashboard");
			}

			public void onResponseReceived(NetworkMessage message) {
			}
		});
		dashboard.requestDashboard();
		MessagesJobsTest.await(() -> !data.isEmpty());

		List<WidgetType> types = new ArrayList<>();
		for (DashboardWidget card : cards) {
			types.add(card.getType());
		}
		// not logged in to the portal: the registration card comes first
		assertEquals(List.of(WidgetType.REGISTRATION_WIDGET, WidgetType.STATISTICS_WIDGET, WidgetType.THANKS_WIDGET,
				WidgetType.ORLEN_VITAY, WidgetType.GAMIFICATION_WIDGET), types);
		WidgetModel thanks = WidgetFactory.create(WidgetType.THANKS_WIDGET);
		OrlenVitayWidgetModel vitay = (OrlenVitayWidgetModel) WidgetFactory.create(WidgetType.ORLEN_VITAY);
		for (DashboardWidgetData widget : data) {
			if (widget.getWidgetId() == cards.get(2).getWidgetId()) {
				thanks.parseResponse(widget);
			} else if (widget.getWidgetId() == cards.get(3).getWidgetId()) {
				vitay.parseResponse(widget);
			}
		}
		thanks.setInfo(cards.get(2));
		vitay.setInfo(cards.get(3));
		DashboardWidgetAdapter adapter = new DashboardWidgetAdapter(RuntimeEnvironment.getApplication(), List.of(thanks, vitay));
		View card = adapter.getView(0, null, null);
		assertEquals("2", ((TextView) card.findViewById(ViewIds.thanks_in_month)).getText().toString());
		assertEquals("2", ((TextView) card.findViewById(ViewIds.thanks_total)).getText().toString());
		// the card points card: this phone's points (none pushed) and the community's
		View points = adapter.getView(1, null, null);
		assertEquals("0", ((TextView) points.findViewById(ViewIds.vitay_your_points)).getText().toString());
		assertEquals(Long.toString(vitay.getBeneficentPoints()),
				((TextView) points.findViewById(ViewIds.vitay_community_points)).getText().toString());
		assertTrue(((TextView) points.findViewById(ViewIds.vitay_community_header)).getText().toString()
				.contains(new SimpleDateFormat("dd.MM.yyyy").format(new Date())));
		// not logged in: the login prompt, neither the card form nor the linked card's points
		assertEquals(View.VISIBLE, points.findViewById(ViewIds.vitay_get_card).getVisibility());
		assertEquals(View.GONE, points.findViewById(ViewIds.vitay_register_container).getVisibility());
		assertEquals(View.GONE, ((View) points.findViewById(ViewIds.vitay_your_points).getParent()).getVisibility());
	}

	/** A stored thanks, in the server's sender#poiType#image#imageId form, is listed under the thanker's nick. */
	@Test
	public void theThanksListNamesWhoThanked() {
		new TextMessageDb(RuntimeEnvironment.getApplication()).saveMessages(List.of(new TextMessage("",
				"helper#" + PoiType.ACCIDENT.getCode() + "#thanks.png#0", "", false, MessageType.THANKS)));
		ThanksActivity thanks = Robolectric.buildActivity(ThanksActivity.class).setup().get();
		ListView list = thanks.findViewById(ViewIds.thanks_list);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("helper", ((TextView) row.findViewById(ViewIds.thanks_user)).getText().toString());
	}

	/**
	 * The card points card's "more" action (VitayWidgetView) opens OrlenVitayActivity, started here
	 * from the intent that action starts, as nothing shows the card: the screen leaves its spinner for
	 * the points of the kilometres this phone's statistics push sent, a point a kilometre.
	 */
	@Test
	public void theCardScreenShowsThePointsOfTheKilometresPushed() throws Exception {
		Backend.Device device = MessagesJobsTest.activatedOnServer().backend().device(ActivationState.currentActivationId);
		NetworkService network = MessagesJobsTest.networkBound();
		// what the distance statistics push sends: 12 km today, the last day driven 30 km last month
		PushDistanceStatisticsMessage push = new PushDistanceStatisticsMessage();
		push.setCurrentDay(day(LocalDate.now(ZoneOffset.UTC), 12));
		push.setLastDay(day(LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).minusMonths(1), 30));
		push.setTotal(42);
		NetworkCommands.send(push);
		deliver(network);
		MessagesJobsTest.await(() -> device.days.size() == 2);

		OrlenVitayActivity screen = Robolectric.buildActivity(OrlenVitayActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OrlenVitayActivity.class)).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(ViewIds.progressbar).getVisibility());
		deliver(network); // the screen's request
		MessagesJobsTest.await(() -> screen.findViewById(ViewIds.scroll).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, screen.findViewById(ViewIds.progressbar).getVisibility());
		assertEquals("12", ((TextView) screen.findViewById(ViewIds.vitay_this_month)).getText().toString());
		assertEquals("30", ((TextView) screen.findViewById(ViewIds.vitay_last_month)).getText().toString());
		assertEquals("42", ((TextView) screen.findViewById(ViewIds.vitay_from_start)).getText().toString());
	}

	/**
	 * The statistics card's button opens SaveTracksActivity (started here from the intent that
	 * button starts) on the portal's tracks page; a track slot's save link there asks for a name, and
	 * TrackGeneratorService sends today's drive, which the server keeps as that slot's track and the
	 * page reloads.
	 */
	@Test
	public void aSavedTrackReachesTheServerWithTodaysDrive() throws Exception {
		Backend.Device device = MessagesJobsTest.activatedOnServer().backend().device(ActivationState.currentActivationId);
		NetworkService network = MessagesJobsTest.networkBound();
		MessagesJobsTest.bound(LocationService.class);
		// a drive: TrackService (the track alarm starts it) keeps each fix as a sample of the day
		TrackAlarms.startShortAlarm();
		Robolectric.buildService(TrackService.class).create().startCommand(0, 1);
		long start = System.currentTimeMillis() - 60000;
		for (int i = 0; i < 3; i++) {
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(52.2000 + i * 0.0054);
			fix.setLongitude(21.0000);
			fix.setTime(start + i * 30000);
			Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
		}

		Intent page = new Intent(RuntimeEnvironment.getApplication(), SaveTracksActivity.class)
				.putExtra("yanosik24_url", AppRegistry.getServerUrls().getLoginByTokenUrl(4));
		SaveTracksActivity tracks = Robolectric.buildActivity(SaveTracksActivity.class, page).setup().get();
		WebView web = tracks.findViewById(ViewIds.message_webView);
		assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith("https://"));
		// the page's save link of slot 3
		assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://tracks.example/track/3"));
		AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) name.findViewById(ViewIds.dialog_trackName)).setText("Morning drive");
		name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent generate = Shadows.shadowOf(tracks).getAllStartedServices().stream()
				.filter(i -> i.getComponent().getClassName().equals(TrackGeneratorService.class.getName())).findFirst().get();
		Robolectric.buildService(TrackGeneratorService.class, generate).create().startCommand(0, 1);
		MessagesJobsTest.await(() -> {
			deliver(network);
			return device.savedTracks.containsKey(3) && Shadows.shadowOf(web).getReloadInvocations() == 1;
		});
		Backend.SavedTrack saved = device.savedTracks.get(3);
		assertEquals("Morning drive", saved.name);
		assertEquals(3, saved.points.size());
		assertEquals(52.2108, saved.points.get(2)[0], 1e-6);
		assertEquals(21.0, saved.points.get(2)[1], 1e-6);
	}

	/**
	 * The invoice data list (FvInfoActivity, which the car card opens) keeps its records in fv.json.
	 * A file that does not parse whole is left as it is when a new record is saved from the add
	 * screen, so the records after the damaged entry are not written away.
	 */
	@Test
	public void savingBesideADamagedRecordFileKeepsTheStoredRecords() throws Exception {
		((YanosikApplication) RuntimeEnvironment.getApplication()).initializeBase(); // what the first screen does
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String stored = "[{\"uuid\":\"a\",\"name\":\"Alfa\"},7,{\"uuid\":\"b\",\"name\":\"Beta\"}]";
		StorageUtils.writeFile("fv.json", stored);
		FvInfoActivity list = Robolectric.buildActivity(FvInfoActivity.class).setup().get();
		list.findViewById(ViewIds.fvinfo_button_new).performClick();
		FvInfoNewActivity add = Robolectric.buildActivity(FvInfoNewActivity.class,
				Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
		((EditText) add.findViewById(ViewIds.fvinfo_input_name)).setText("Gamma");
		add.findViewById(ViewIds.fvinfo_button_new).performClick();
		assertEquals(stored, StorageUtils.readFile("fv.json"));
	}

	private static DayDistance day(LocalDate date, int km) {
		DayDistance day = new DayDistance();
		day.setTimeSeconds(date.toEpochDay() * 86400);
		day.setDistance(km);
		return day;
	}

	/** The requests the app started the network service with, delivered to the running one. */
	private static void deliver(NetworkService network) {
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		for (Intent sent = app.getNextStartedService(); sent != null; sent = app.getNextStartedService()) {
			if (sent.hasExtra("request")) {
				network.onStartCommand(sent, 0, 1);
			}
		}
	}
}
