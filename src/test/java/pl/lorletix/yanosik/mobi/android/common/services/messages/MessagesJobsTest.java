/*
 * Tests text messages from the server through to the screens that show them, and supplies helpers
 * that other tests import. activatedOnServer starts one replacement server per JVM, points the app
 * at it, activates there and initializes the app. bound and started stand in for the system's
 * bindService and startService, await polls while idling the main looper, and listen records local
 * broadcasts. checkMessages drives the real alarm path that starts TextMessagesService. The tests
 * check that queued texts are announced, listed, marked read and opened; that the map screen shows
 * a count and opens the list; and that an empty answer says so and the check interval widens after
 * an hour.
 */
package pl.lorletix.yanosik.mobi.android.common.services.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig.withText;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.nextActivity;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.ProtoCommunication;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.MessageActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.MessagesActivity;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisActivity;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisMapActivity;
import pl.lorletix.yanosik.mobi.android.flotis.config.FlotisServerConfig;
import server.ReplacementServer;

/** Text messages from the server, the message list and the check interval. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

	/**
	 * Static, so the server and its port survive across tests and activatedOnServer starts it only
	 * once.
	 */
	static ReplacementServer server;
	static int port;

	/** The replacement server (started once), the app pointed at it, activated there and initialized. */
	public static ReplacementServer activatedOnServer() throws Exception {
		if (server == null) {
			server = new ReplacementServer();
			// Port 0 lets the server choose a free port, which it returns.
			port = server.start(0);
		}
		YanosikApplication app = (YanosikApplication) RuntimeEnvironment.getApplication();
		app.initializeBase(); // what the first screen does
		// Built from the port returned by the start above.
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		new AppRegistrySetter().setServerUrls(new FlotisServerConfig());
		List<NetworkMessage> answers = new ArrayList<>();
		// Run on this thread, so answers is filled when it returns. The first answer must be an
		// activation response, or the cast or the get fails the test.
		new ProtoCommunication(new Answers(answers), new ActivationRequestMessage(), 1, 0).run();
		ActivationState.getInstance().saveCredentials((ActivationResponseMessage) answers.get(0));
		// The startup chain passed: the app brings up its services.
		PreferenceStore.putBoolean(PreferenceKey.APP_CAN_INITIALIZE, true);
		app.uninitialize(); // a teardown left over from an earlier test
		app.initialize();
		return server;
	}

	/** Hands the app's NetworkService to its ServiceConnections, as the OS would. */
	public static NetworkService networkBound() {
		return bound(NetworkService.class);
	}

	/** Hands that service of the app to its ServiceConnections, as the OS would. */
	public static <T extends Service> T bound(Class<T> type) {
		Application app = RuntimeEnvironment.getApplication();
		T service = Robolectric.buildService(type).create().get();
		ShadowApplication shadow = shadowOf(app);
		shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
		Intent intent = new Intent(app, type);
		shadow.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
		return service;
	}

	/** The next start of that service the app asked for, created and started as the OS would. */
	public static <T extends Service> T started(Class<T> type) {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (Intent i = app.getNextStartedService(); i != null; i = app.getNextStartedService()) {
			if (i.getComponent().getClassName().equals(type.getName())) {
				return Robolectric.buildService(type, i).create().startCommand(0, 1).get();
			}
		}
		throw new AssertionError(type.getSimpleName() + " was not started");
	}

	/**
	 * Up to 500 rounds of 20 ms, about ten seconds, idling the main looper each round so work
	 * posted from background threads runs. The final assert fails with "timed out".
	 */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * The receiver is never unregistered, so it keeps recording in delivery order for the rest of
	 * the test.
	 */
	public static List<Intent> listen(String... actions) {
		List<Intent> got = new ArrayList<>();
		IntentFilter filter = new IntentFilter();
		for (String a : actions) {
			filter.addAction(a);
		}
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got.add(intent);
			}
		}, filter);
		return got;
	}

	/** A POI-button tap restarts the checks; the alarm fires and its receiver starts TextMessagesService. */
	private static void checkMessages() throws Exception {
		MessagesAlarm.cancelChecks();
		MessagesAlarm.scheduleChecks();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertNotNull(alarm);
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		new MessagesAlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
		started(TextMessagesService.class);
	}

	@Test
	public void serverTextsPopUpAndShowInTheList() throws Exception {
		// Both texts are queued before the check, so one check returns both and reports
		// messages_number 2.
		activatedOnServer().backend().sendText(ActivationState.currentActivationId, "Office", "Load at gate 4", "");
		server.backend().sendText(ActivationState.currentActivationId, "Office", "Unload at depot", "");
		List<Intent> got = listen("text_message_receiver", "no_message_receiver");
		// Bound before the check so TextMessagesService's bind connects at once.
		networkBound();
		checkMessages();
		await(() -> !got.isEmpty());
		assertEquals("text_message_receiver", got.get(0).getAction());
		assertEquals(2, got.get(0).getIntExtra("messages_number", 0));
		TextMessageDb db = new TextMessageDb(RuntimeEnvironment.getApplication());
		assertEquals(2, db.countUnreadNormal());

		// the main screen's messages button opens the list; each row shows its sender
		FlotisActivity main = Robolectric.buildActivity(FlotisActivity.class).setup().get();
		withText(main.getWindow().getDecorView(), main.getString(R.string.menu_messages)).performClick();
		MessagesActivity list = Robolectric.buildActivity(MessagesActivity.class, nextActivity(main, MessagesActivity.class)).setup().get();
		// Idling lets the list load its rows before they are counted.
		ShadowLooper.idleMainLooper();
		ListView rows = list.findViewById(R.id.messages_listView);
		assertEquals(2, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("Office", ((TextView) row.findViewById(R.id.message_title)).getText().toString());
		// Opening a row marks it read, so unread goes from 2 to 1.
		rows.performItemClick(row, 0, rows.getAdapter().getItemId(0));
		assertEquals(1, db.countUnreadNormal());
		// Other started activities are skipped until the one for MessageActivity.
		Intent open = shadowOf(list).getNextStartedActivity();
		while (open != null && !open.getComponent().getClassName().equals(MessageActivity.class.getName())) {
			open = shadowOf(list).getNextStartedActivity();
		}
		assertEquals("Office", open.getStringExtra("message_title"));
		MessageActivity message = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
		ShadowLooper.idleMainLooper();
		// The message body is loaded into the WebView as HTML containing a paragraph.
		assertTrue(shadowOf((WebView) message.findViewById(R.id.message_webView)).getLastLoadDataWithBaseURL().data.contains("<p>"));
	}

	@Test
	public void theMapScreenPopsUpTheNewMessages_andReadOpensTheList() throws Exception {
		activatedOnServer();
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, false); // the autorun question was answered
		// These services are bound before the map screen is built so its binds connect.
		bound(LocationService.class);
		bound(PoiAnalyzerService.class);
		bound(MapService.class);
		FlotisMapActivity map = Robolectric.buildActivity(FlotisMapActivity.class).setup().get();
		// Clears activities started during setup so the read button's launch is the next one.
		shadowOf(map).clearNextStartedActivities();
		// Announces 2 messages directly, without the server.
		MessagesAlarm.broadcastTextMessages(2);
		ShadowLooper.idleMainLooper();
		TextView number = map.findViewById(R.id.messageInfo_messageNumber);
		assertEquals("2", number.getText().toString());
		map.findViewById(R.id.messageInfo_readButton).performClick();
		assertEquals(MessagesActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anEmptyAnswerSaysNoMessages_andChecksSlowDownAfterAnHour() throws Exception {
		activatedOnServer();
		List<Intent> got = listen("text_message_receiver", "no_message_receiver");
		networkBound();
		checkMessages();
		await(() -> !got.isEmpty());
		assertEquals("no_message_receiver", got.get(0).getAction());

		long now = SystemClock.elapsedRealtime();
		PreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).getPreferences().edit()
				.putLong("pref_message_check_last_confirm", now).commit();
		// Last confirmation at now: exactly one hour later the interval is still 120000 ms, and
		// one millisecond past the hour it becomes 900000 ms, so the hour limit is inclusive.
		assertEquals(120000, MessagesAlarm.computeCheckInterval(now + 3600000));
		assertEquals(900000, MessagesAlarm.computeCheckInterval(now + 3600001));
	}

	/**
	 * Keeps only the messages the communication returns; the other callbacks are ignored.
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
		public void onMessageType(MessageType type) {
		}

		@Override
		public void onTicketError(TicketResponseErrorMessage message) {
		}

		@Override
		public void onComplete() {
		}
	}
}
