/*
 * Runs the app's real network services against a ReplacementServer started anew for each test on a
 * free port. It covers statistics, POI reporting and download, event reports refused before
 * activation and accepted after it, and the reachability broadcasts. Before each test the
 * flotis.server property is set, the app registry is emptied, and initializeBase configures the
 * app from them; afterwards the server stops and the registry is emptied again. Services are built
 * with Robolectric and made bindable by hand, and await turns the main looper while network
 * threads finish.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionIntResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportEventRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.PingService;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiProviderService;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.StatisticsManager;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.StatisticsService;
import pl.lorletix.yanosik.mobi.android.flotis.config.FlotisServerConfig;
import server.ReplacementServer;

/** The request families over NetworkService's path to the replacement server, and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

	/**
	 * A new server per test, since JUnit creates a new test class instance for each test method.
	 */
	private final ReplacementServer server = new ReplacementServer();
	private final Application app = RuntimeEnvironment.getApplication();

	/** The server, the setting, and what every screen's AppActivity.onCreate does first (initializeBase). */
	@Before
	public void startTheAppOnTheServer() throws IOException {
		System.setProperty("flotis.server", "127.0.0.1:" + server.start(0));
		// The registry outlives an Application; emptied, the app configures itself from the setting.
		new AppRegistrySetter().setServerUrls(null);
		((YanosikApplication) app).initializeBase();
	}

	@After
	public void stopTheServer() {
		server.stop();
		new AppRegistrySetter().setServerUrls(null);
	}

	@Test
	public void statisticsReachTheMenuAndTheNextRunIsIn10Minutes() {
		activated();
		network();
		List<Intent> shown = new CopyOnWriteArrayList<>();
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				shown.add(intent);
			}
		}, new IntentFilter("statistics"));

		// Creating the service is enough to start a run; await turns the looper until a
		// "statistics" broadcast arrives.
		Robolectric.buildService(StatisticsService.class).create();
		await(() -> !shown.isEmpty());

		assertEquals(1, StatisticsManager.fromIntent(shown.get(0)).getYanosikCount());
		// A successful run leaves exactly one StatisticsService alarm, with request code 2450; the
		// failed runs below leave 1450 instead.
		assertEquals("[2450]", statisticsAlarms().toString());
	}

	@Test
	public void aReportedPoiComesBackInTheList() {
		activated();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(52.2297);
		here.setLongitude(21.0122);
		here.setTime(System.currentTimeMillis());
		// The report leaves a NetworkService start with the "request" extra in the shadow queue;
		// the test runs that start itself so the request reaches the server.
		PoiNotifier.showNotification(null, new GpsPosition(here), PoiType.SPEED_CONTROL);
		Intent report = started(NetworkService.class, "request");
		Robolectric.buildService(NetworkService.class, report).create().startCommand(0, 1);
		await(() -> server.backend().pois().size() == 1);

		// The last known GPS location gives LocationService a position without a simulated fix.
		// The bindings are set up before PoiProviderService is created, so its binds find them.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		bindable(LocationService.class, Robolectric.buildService(LocationService.class).create().get().onBind(null));
		bindable(PoiAnalyzerService.class, Robolectric.buildService(PoiAnalyzerService.class).create().get().onBind(null));
		network();
		Robolectric.buildService(PoiProviderService.class).create();
		// The id the server gave the report is matched against the list PoiManager receives, so
		// the POI must make the full round trip.
		long reported = server.backend().pois().get(0).id;
		await(() -> PoiManager.pois != null && PoiManager.pois.size() == 1 && PoiManager.pois.get(0).getPoiId2() == reported);

		assertEquals(PoiType.SPEED_CONTROL, ((Poi) PoiManager.pois.get(0)).getPoiType2());
	}

	/** A refusal (EXCEPTION_RESPONSE), nothing listening and a corrupt frame all end in the 10-s retry. */
	@Test
	public void aFailedStatisticsRunRetriesIn10Seconds() throws IOException {
		// This server has given out no activation, so the request is refused; each later case
		// changes only where the app connects.
		network();
		assertEquals("[1450]", statisticsRun().toString());

		// Binding port 0 and closing the socket at once leaves a port that is no longer listened
		// on.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		point(closed.getLocalPort());
		assertEquals("[1450]", statisticsRun().toString());

		try (ServerSocket corrupt = new ServerSocket(0)) {
			// The same answer bytes are written back to every request, whatever it asks.
			answerEachRequest(corrupt, new byte[] {0, 0, 0, 8, 6, 0x0F, 0x01, 0x02});
			point(corrupt.getLocalPort());
			assertEquals("[1450]", statisticsRun().toString());
		}
	}

	@Test
	public void aKafkaRequestIsRefusedByStatusFFAndTakenByStatus0() {
		// The first request goes out before activation and the second after it. Heard gets one
		// entry per request, since onComplete adds nothing.
		Heard heard = new Heard();
		RequestFactory.create(heard, new ReportEventRequestMessage(), 1, 0, 0).run();
		activated();
		RequestFactory.create(heard, new ReportEventRequestMessage(), 1, 0, 0).run();

		assertEquals(ConnectionResponseMessage.class, heard.get(0).getClass());
		assertEquals(MessageType.REPORT_EVENT_REQUEST, ((ConnectionResponseMessage) heard.get(0)).getConnection());
		assertEquals(0, ((ConnectionIntResponseMessage) heard.get(1)).getValue());
		// Only the accepted report is counted by the server's backend.
		assertEquals(1, server.backend().eventCount());
	}

	/** Reachability: a lost fix starts the ping (no ping tool here: it reports nothing), an answer ends it. */
	@Test
	public void theConnectionStateFollowsTheFixAndTheServer() {
		List<String> states = new CopyOnWriteArrayList<>();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				// The "rst" extra defaults to 0 when absent. The action and the state are joined
				// so the list records both.
				states.add(intent.getAction() + "=" + ConnectionState.fromValue(intent.getIntExtra("rst", 0)));
			}
		};
		LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("nerk_stu"));
		LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("ping_stu"));
		NetworkStatusManager.reset();

		// Losing the fix broadcasts DISCONNECTED and asks for PingService to start; the test runs
		// that start and waits until the service stops itself.
		new NetworkStatusManager().onLocationLost();
		Intent ping = started(PingService.class, null);
		PingService pinger = Robolectric.buildService(PingService.class, ping).create().get();
		await(() -> shadowOf(pinger).isStoppedBySelf());
		// An activation request answered by the server produces the second broadcast, CONNECTED on
		// "ping_stu".
		network().send(new ActivationRequestMessage(), 1, 0);
		await(() -> states.size() == 2);

		assertEquals("[nerk_stu=DISCONNECTED, ping_stu=CONNECTED]", states.toString());
	}

	// ---- helpers ----

	/** Points the running app at another port (-Dflotis.server, read when its ServerUrls are made). */
	private static void point(int port) {
		// FlotisServerConfig reads the property when it is created, so replacing the registry's
		// URLs with a new one moves the running app at once.
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		new AppRegistrySetter().setServerUrls(new FlotisServerConfig());
	}

	/** The next start of a service of that type (with that extra) that the app asked for. */
	private Intent started(Class<?> type, String extra) {
		Intent intent;
		do {
			intent = shadowOf(app).getNextStartedService();
			assertTrue(type + " not started", intent != null);
		} while (!intent.getComponent().getClassName().equals(type.getName()) || extra != null && !intent.hasExtra(extra));
		return intent;
	}

	/** The app's NetworkService, bound the way its ServiceConnections expect it (a LocalBinder). */
	private NetworkService network() {
		// The service is built and created but not started; the LocalBinder from onBind(null) is
		// what bindService callers receive.
		NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
		bindable(NetworkService.class, service.onBind(null));
		return service;
	}

	private void bindable(Class<?> type, IBinder binder) {
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type), binder);
		// After this, bindService calls onServiceConnected directly, before it returns.
		shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
	}

	/** An activation id this server gave out, stored the way the app stores it. */
	private static void activated() {
		Heard heard = new Heard();
		RequestFactory.create(heard, new ActivationRequestMessage(), 1, 0, 0).run();
		// The run is synchronous, so Heard's first entry is the activation response; any other
		// reply fails the cast.
		ActivationState.getInstance().saveCredentials((ActivationResponseMessage) heard.get(0));
	}

	/** One StatisticsService run to its end; the statistics alarms it left. */
	private List<Integer> statisticsRun() {
		StatisticsService service = Robolectric.buildService(StatisticsService.class).create().get();
		// The service stops itself at the end of a run, whether the run succeeded or failed, and
		// only then are its alarms read.
		await(() -> shadowOf(service).isStoppedBySelf());
		return statisticsAlarms();
	}

	/** The request codes of the StatisticsService alarms set (read and cleared). */
	private List<Integer> statisticsAlarms() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		List<Integer> codes = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			// Only alarms whose PendingIntent targets StatisticsService count. They are cancelled
			// as they are read, so each call sees only the alarms set since the previous call.
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(StatisticsService.class.getName())) {
				codes.add(shadowOf(alarm.operation).getRequestCode());
				alarms.cancel(alarm.operation);
			}
		}
		return codes;
	}

	private static void answerEachRequest(ServerSocket listening, byte[] answer) {
		Thread thread = new Thread(() -> {
			// Accepting ends once the caller's try-with-resources closes the socket; the
			// IOException that closing raises in accept is swallowed, and the loop then exits.
			while (!listening.isClosed()) {
				try (Socket socket = listening.accept()) {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					// A request frame starts with an int length that includes its own four bytes,
					// so the rest of the request is length minus 4 bytes. It is read in full
					// before the answer is written.
					in.readFully(new byte[in.readInt() - 4]);
					socket.getOutputStream().write(answer);
				} catch (IOException e) {
					// closed
				}
			}
		});
		// As a daemon, the thread does not hold the JVM open if the socket is never closed.
		thread.setDaemon(true);
		thread.start();
	}

	private static void await(BooleanSupplier done) {
		// The deadline is twenty seconds of wall time. Each round runs queued main-looper work and
		// then sleeps 50 ms for the network threads.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Records what the network layer hands a listener. */
	static final class Heard extends CopyOnWriteArrayList<Object> implements CommunicationListener {
		public void onMessage(NetworkMessage message) {
			add(message);
		}

		public void onMessageType(MessageType type) {
			add(type);
		}

		public void onTicketError(TicketResponseErrorMessage error) {
			add(error);
		}

		public void onComplete() {
		}
	}
}
