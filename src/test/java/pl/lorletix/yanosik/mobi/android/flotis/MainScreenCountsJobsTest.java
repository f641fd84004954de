/*
 * Robolectric tests of the main screen against a ReplacementServer of their own, started once for
 * the class. Each test activates a new account through AppStartTest, lets other devices act on the
 * server with report, and then waits through AppStartTest.await for the screen to show the result.
 * report writes the app's POI report message straight to the server's socket. The static devices
 * counter spans the whole class, because the server and its devices persist between tests. So the
 * online count a test expects depends on which tests ran before it. Per-test setup and teardown
 * are borrowed from AppStartTest.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.ReportPoiActionRequestProto;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesAlarm;
import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesAlarmReceiver;
import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessagesService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportPoiActionRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.AlertResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.StatisticsService;
import pl.lorletix.yanosik.mobi.android.common.ui.views.TextMessageView;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.NotesActivityNew;
import server.Backend;
import server.ReplacementServer;

/** The main screen's online counts, thanks and function buttons, after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenCountsJobsTest {

	/**
	 * One server for the whole class, so accounts, devices and POIs from earlier tests remain in
	 * its backend.
	 */
	static ReplacementServer server;
	static int port;
	/** Devices this class's tests put on the server: all are seen within 10 minutes. */
	static int devices;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ReplacementServer();
		port = server.start(0);
		// Set before any test's Application starts, so the app connects to this server.
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		System.setProperty("sntp.port", Integer.toString(server.sntpPort()));
		// Runs after the properties are set, so the registry it fills sees this server's address.
		new AppRegistrySetter().setServerUrls(null);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Each test is a fresh process: the app initializes again. */
	@Before
	public void freshProcess() {
		new AppStartTest().freshProcess();
		// Resets YanosikApplication's static initialized flag through reflection, so the
		// application runs its initialization again in this test.
		ReflectionHelpers.setStaticField(YanosikApplication.class, "initialized", false);
	}

	@After
	public void endServices() {
		new AppStartTest().endServices();
	}

	@Test
	public void theSideMenuShowsTheServersOnlineCounts() throws Exception {
		server.backend().addAccount("COUNT1", "Counts Co");
		FlotisActivity main = AppStartTest.activatedMainScreen("COUNT1").get();
		// The second device that reports; the test's own activated device is the other of the two
		// added to devices below.
		long other = server.backend().addDevice("other").id;
		devices += 2;
		// Six reports at latitudes 52.00 to 52.05, 0.01 degrees apart. One type appears twice, so
		// one row must show 2.
		PoiType[] reported = {PoiType.SPEED_CONTROL, PoiType.SPEED_CONTROL, PoiType.INSPECTION, PoiType.ACCIDENT,
				PoiType.SPEED_CAMERA, PoiType.FREQUENTLY_NOTIFIED_POLICE};
		for (int i = 0; i < reported.length; i++)
			report(other, AlertResponse.NOTIFY, reported[i], 0, 52.0 + i * 0.01);

		// The statistics request the app's start asked for, run as the OS would start it.
		Intent stats = AppStartTest.nextStartedService(StatisticsService.class);
		// Robolectric starts no service by itself, so the queued intent is run here through create
		// and startCommand. The resulting controller is put at the front of AppStartTest.services.
		AppStartTest.services.add(0, Robolectric.buildService(StatisticsService.class, stats).create().startCommand(0, 1));
		ExpandableListView menu = main.findViewById(R.id.settings_list);
		ExpandableListAdapter adapter = menu.getExpandableListAdapter();
		// The group is found by its shown name rather than a fixed index.
		int online = group(adapter, main.getString(R.string.menu_online));
		// Users: this device, the other one and those of an earlier test, all seen in the last 10 minutes.
		AppStartTest.await(() -> Integer.toString(devices).equals(stat(adapter.getGroupView(online, true, null, menu))));
		// The child rows are read only after the group's count has matched, so the statistics
		// answer has already arrived.
		List<String> items = new ArrayList<>();
		for (int i = 0; i < adapter.getChildrenCount(online); i++)
			items.add(stat(adapter.getChildView(online, i, false, null, menu)));
		// mobile, inspection, danger (accident), stationary, frequently notified police
		assertEquals(List.of("2", "1", "1", "1", "1"), items);
	}

	@Test
	public void aConfirmationOfThisDevicesReportShowsTheThanks() throws Exception {
		server.backend().addAccount("COUNT2", "Thanks Co");
		FlotisActivity main = AppStartTest.activatedMainScreen("COUNT2").get();
		// The activation id the app received, used to report as this very device.
		long me = ActivationState.getInstance().getActivationId();
		report(me, AlertResponse.NOTIFY, PoiType.ROADWORKS, 0, 51.5);
		Backend.Device voter = server.backend().addDevice("helper");
		devices += 2;
		List<Backend.Poi> pois = server.backend().pois();
		// The newest POI on the server is taken as this device's roadworks report. The helper's
		// CONFIRM on that id is the confirmation the banner must announce.
		report(voter.id, AlertResponse.CONFIRM, PoiType.ROADWORKS, pois.get(pois.size() - 1).id, 51.5);

		// A POI-button tap restarts the message checks; the alarm fires and starts the service.
		MessagesAlarm.scheduleChecks();
		// The receiver is called directly, as the alarm firing would; it queues the
		// TextMessagesService start read below.
		new MessagesAlarmReceiver().onReceive(main, new Intent(main, MessagesAlarmReceiver.class));
		Intent check = AppStartTest.nextStartedService(TextMessagesService.class);
		// Run by hand like the statistics service, so it fetches the pending message.
		AppStartTest.services.add(0, Robolectric.buildService(TextMessagesService.class, check).create().startCommand(0, 1));

		// The banner view is private, so it is reached through menuController by reflection.
		Object controller = ReflectionHelpers.getField(main, "menuController");
		TextMessageView banner = ReflectionHelpers.getField(controller, "alertView");
		TextView text = banner.findViewById(R.id.textmessage_text);
		// Passes once the banner text is the confirming device's name, "helper".
		AppStartTest.await(() -> "helper".equals(text.getText().toString()));
	}

	@Test
	public void theFunctionButtonsStayAfterAVisitToAnotherScreen() {
		server.backend().addAccount("COUNT3", "Buttons Co");
		ActivityController<FlotisActivity> launch = AppStartTest.activatedMainScreen("COUNT3");
		FlotisActivity main = launch.get();
		devices += 1; // this device is online too, for the counts test
		View buttons = main.findViewById(R.id.main_leftLayout);
		// The CRM function button, found among the left-hand buttons by its label.
		NaviTestRig.withText(buttons, main.getString(R.string.main_function_crm)).performClick();
		assertEquals(NotesActivityNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		launch.pause().stop().restart().resume(); // back from the notes screen

		// A second click after the lifecycle round trip: the buttons must still be wired.
		NaviTestRig.withText(buttons, main.getString(R.string.main_function_crm)).performClick();
		assertEquals(NotesActivityNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	// ---- helpers ----

	/** The flat index of the menu group with that name. */
	static int group(ExpandableListAdapter adapter, String name) {
		// A linear search over the groups; each group view is inflated fresh with no parent and
		// its name label compared.
		for (int i = 0; i < adapter.getGroupCount(); i++)
			if (name.equals(((TextView) adapter.getGroupView(i, false, null, null).findViewById(R.id.listMenu_groupName)).getText().toString()))
				return i;
		// A missing group fails the test, naming the group.
		throw new AssertionError("no group " + name);
	}

	static String stat(View row) {
		// The statistic column of a menu row, whether group or child.
		return ((TextView) row.findViewById(R.id.listMenu_stat)).getText().toString();
	}

	static void report(long device, AlertResponse action, PoiType type, long poiId, double lat) throws Exception {
		// Sends to this class's own server.
		report(port, device, action, type, poiId, lat);
	}

	/** What the app sends for a POI report, sent as that device (another phone, or this one) to the server at port. */
	public static void report(int port, long device, AlertResponse action, PoiType type, long poiId, double lat) throws Exception {
		// Only the latitude varies between calls; the longitude is fixed at 21.0.
		Location at = new Location("gps");
		at.setLatitude(lat);
		at.setLongitude(21.0);
		// The app's own request class encodes the position, so the position bytes match what the
		// app sends; only that part is reused.
		ReportPoiActionRequestMessage request = new ReportPoiActionRequestMessage();
		request.setPosition(new GpsPosition(at));
		request.setActionType(action);
		ReportPoiActionRequestProto app = (ReportPoiActionRequestProto) request.createProtobufObject();
		// Built by hand so the client info carries the given device's id, and the POI type and id
		// can be set.
		byte[] body = ReportPoiActionRequestProto.newBuilder().setClientInfo(ClientInfo.newBuilder().setActivationId(device).build())
				.setPosition(app.getPosition()).setActionType(action.getCode()).setPoiType(type.getCode()).setPoiId(poiId)
				.build().c();
		try (Socket socket = new Socket("127.0.0.1", port)) {
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			// The length counts the whole frame: 4 bytes for this int, 1 for the type, then the
			// body. A 40-byte body is sent as 45.
			out.writeInt(body.length + 5);
			out.writeByte(MessageType.REPORT_POI_ACTION_REQUEST.getTypeCode());
			out.write(body);
			// Blocking on the reply means the server has handled the report before the caller goes
			// on, so later reads of its backend see it.
			new DataInputStream(socket.getInputStream()).readInt(); // the server's answer
		}
	}
}
