/*
 * Runs the app's startup flow end to end against a ReplacementServer shared by the whole class.
 * Each test begins as a fresh process: the static singletons are reset before it, and the services
 * it created are destroyed after it. The helpers play the part of the OS: bind creates a service
 * and hands its binder to bindService callers, returnTo delivers an activity result and resumes
 * the caller, and runStatusService creates the AccountStatusService the app asked to start. The
 * app works asynchronously, so checks go through await, which keeps idling the main looper until a
 * condition holds or 20 seconds pass. activatedMainScreen chains these helpers into a ready,
 * activated main screen that most tests start from.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AutorunPromptActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ChangeOnMapActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.CloseActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.GpsStatusActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.MapChangesWebActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.NewPoiActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.AboutActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.PreferencesActivity;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountService;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountServiceControl;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatusService;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.AccountInfoActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.AccountStartActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.AccountStatusActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.LanguageChoserActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.NotesActivityNew;
import server.ReplacementServer;

/** The app's start, startup checks, language, activation, account status, close, main screen, side menu. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/**
	 * Shared by all tests: started once before them and stopped after them.
	 */
	static ReplacementServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ReplacementServer();
		// Port 0 lets the server pick a free port, which is then passed to the app through system
		// properties.
		int port = server.start(0);
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		System.setProperty("sntp.port", Integer.toString(server.sntpPort()));
		// The registry outlives an Application (one per test): without server URLs the next app
		// configures itself again, reading the setting above.
		new AppRegistrySetter().setServerUrls(null);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Newest entries go first (add(0)), so endServices destroys services in the reverse order of
	 * their creation.
	 */
	static final List<ServiceController<?>> services = new ArrayList<>();

	/** The services a test created end with it, as they end with the app's process. */
	@After
	public void endServices() {
		// Destroying the services here keeps one test's running services from affecting the next
		// test.
		for (ServiceController<?> service : services)
			service.destroy();
		services.clear();
	}

	/** Each test is a fresh install in a fresh process: no state kept from the test before. */
	@Before
	public void freshProcess() {
		// The fields are cleared through reflection, so the next getInstance or start creates
		// fresh state.
		ReflectionHelpers.setStaticField(PreferencesProvider.class, "instance", null);
		ActivationState.clearInstance();
		ReflectionHelpers.setStaticField(AppActivity.class, "initialized", false);
		AccountServiceControl.companyName = "";
	}

	@Test
	public void aFirstStartActivatesTheAccountAndOpensTheMainScreen() {
		// The account must exist in the backend before the code is sent.
		server.backend().addAccount("FLEET1", "Acme Trucks");
		ActivityController<FlotisActivity> launch = Robolectric.buildActivity(FlotisActivity.class).setup();
		FlotisActivity main = launch.get();
		// On a fresh install, the first activity the main screen starts is the account screen.
		Intent asked = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(AccountStartActivity.class.getName(), asked.getComponent().getClassName());

		// Both services are bound before the account screen is built, so its bind calls get their
		// binders.
		bind(NetworkService.class);
		bind(AccountService.class);
		AccountStartActivity account = Robolectric.buildActivity(AccountStartActivity.class, asked).setup().get();
		((TextView) account.findViewById(R.id.accountStart_codeEdit)).setText("FLEET1");
		account.findViewById(R.id.accountStart_sendButton).performClick();
		// Activation runs asynchronously; the screen finishes once it succeeds.
		await(account::isFinishing);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(account).getResultCode());
		assertTrue(ActivationState.getInstance().isActivated());
		// Looks up the backend's record for the device by the activation id the app stored.
		assertEquals("Acme Trucks", server.backend().device(ActivationState.getInstance().getActivationId()).account.company);

		bindMainScreenServices();
		// The account screen's result goes back to the main screen, which goes on to its next
		// startup check.
		returnTo(launch, asked, account);
		Intent autorun = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(AutorunPromptActivity.class.getName(), autorun.getComponent().getClassName());
		AutorunPromptActivity prompt = Robolectric.buildActivity(AutorunPromptActivity.class, autorun).setup().get();
		prompt.findViewById(R.id.autorun_okButton).performClick();
		assertTrue(PreferenceStore.getBoolean(PreferenceKey.APP_AUTO_RUN));
		returnTo(launch, autorun, prompt);

		// Every check passed: the app initialized (status notification, account status service).
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(Shadows.shadowOf(notifications).getNotification(1416));
		// Creates the status service the app started, so that its check fills the banner's company
		// name.
		runStatusService();
		TextView company = main.findViewById(R.id.controlPanel_companyName);
		await(() -> "Acme Trucks".equals(company.getText().toString()));
	}

	@Test
	public void anEmptyLanguageIsAskedForFirst() {
		// An empty language is stored before launch, so the first check the main screen runs asks
		// for a language.
		PreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("language", "").commit();
		ActivityController<FlotisActivity> launch = Robolectric.buildActivity(FlotisActivity.class).setup();
		Intent asked = Shadows.shadowOf(launch.get()).getNextStartedActivity();
		assertEquals(LanguageChoserActivity.class.getName(), asked.getComponent().getClassName());

		LanguageChoserActivity chooser = Robolectric.buildActivity(LanguageChoserActivity.class, asked).setup().get();
		ListView list = chooser.findViewById(R.id.languageChoser_listview);
		// Two languages are offered; clicking position 1 picks the second.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 1, 1);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
		assertEquals("lt", PreferencesProvider.getInstance(chooser).getPreferences().getString("language", null));

		returnTo(launch, asked, chooser);
		// Once the language is chosen, the next check asks for activation.
		assertEquals(AccountStartActivity.class.getName(),
				Shadows.shadowOf(launch.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anInactiveAccountShowsTheInactiveScreen() {
		server.backend().addAccount("FLEET2", "Beta Cargo");
		FlotisActivity main = activatedMainScreen("FLEET2").get();
		// The account is deactivated after the main screen is up, so the next status run sees it
		// as inactive.
		server.backend().setAccountActive("FLEET2", false);
		runStatusService();
		// Drains started activities until the status screen appears or the timeout passes.
		Intent shown = await(() -> Shadows.shadowOf(main).getNextStartedActivity(), AccountStatusActivity.class);
		// The app stopped its services: the status notification is gone.
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(Shadows.shadowOf(notifications).getNotification(1416));
		AccountStatusActivity status = Robolectric.buildActivity(AccountStatusActivity.class, shown).setup().get();
		assertEquals(main.getString(R.string.account_status_inactive),
				((TextView) status.findViewById(R.id.accountStatus_statusView)).getText().toString());
	}

	@Test
	public void theSideMenuOpensItsScreens() {
		server.backend().addAccount("FLEET3", "Gamma Freight");
		FlotisActivity main = activatedMainScreen("FLEET3").get();
		showsTheCompany(main, "Gamma Freight");
		ExpandableListView menu = main.findViewById(R.id.settings_list);
		// The side menu stays hidden until the menu button is pressed.
		assertFalse(menu.isShown());
		main.findViewById(R.id.menu_appTitle).performClick(); // the menu button slides the side menu in
		assertTrue(menu.isShown());
		menu.expandGroup(0);
		menu.expandGroup(1);
		List<String> opened = new ArrayList<>();
		Intent changes = null;
		// With both groups expanded, group 0 is at flat position 0 with children at 1 and 2, and
		// group 1 is at 3 with children at 4 to 7. Only child positions are clicked.
		for (int position : new int[] {1, 2, 4, 5, 6, 7}) { // groups sit at flat positions 0 and 3
			menu.performItemClick(null, position, position);
			Intent next = Shadows.shadowOf(main).getNextStartedActivity();
			// Keeps only the part after the last dot, so ".ui.activities.AboutActivity" becomes
			// "AboutActivity".
			opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
			// Keeps the intent from position 6 to open the map changes page below.
			changes = position == 6 ? next : changes;
		}
		assertEquals(Arrays.asList(NotesActivityNew.class.getSimpleName(), NewPoiActivity.class.getSimpleName(),
				PreferencesActivity.class.getSimpleName(), AccountInfoActivity.class.getSimpleName(),
				MapChangesWebActivity.class.getSimpleName(), AboutActivity.class.getSimpleName()), opened);

		// The map changes page's notify button opens the change report and closes the page.
		MapChangesWebActivity page = Robolectric.buildActivity(MapChangesWebActivity.class, changes).setup().get();
		page.findViewById(R.id.changesMap_notifyButton).performClick();
		assertEquals(ChangeOnMapActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());

		// Login info shows the company and the stored login.
		AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
		assertEquals("Gamma Freight", ((TextView) info.findViewById(R.id.controlPanel_mainWindow)).getText().toString());
		assertEquals("FLEET3", ((TextView) info.findViewById(R.id.accountInfo_idValue)).getText().toString());
	}

	@Test
	public void gpsOffAsksForTheLocationSettings() {
		server.backend().addAccount("FLEET5", "Epsilon Cargo");
		ActivityController<FlotisActivity> launch = activatedMainScreen("FLEET5");
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// Pausing and resuming re-runs the main screen's resume check, which now sees GPS switched
		// off.
		launch.pause().resume(); // back in the app with the GPS switched off
		Intent asked = Shadows.shadowOf(launch.get()).getNextStartedActivity();
		assertEquals(GpsStatusActivity.class.getName(), asked.getComponent().getClassName());
		GpsStatusActivity status = Robolectric.buildActivity(GpsStatusActivity.class, asked).setup().get();
		status.findViewById(R.id.gpsStatus_settingsButton).performClick();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				Shadows.shadowOf(status).getNextStartedActivityForResult().intent.getAction());
	}

	/** The banner's phone button shows the call/SMS panel under it; its memory gauge swaps it for the samples panel. */
	@Test
	public void theBannerOpensThePhoneAndSamplesPanels() {
		server.backend().addAccount("FLEET6", "Zeta Lines");
		FlotisActivity main = activatedMainScreen("FLEET6").get();
		View extra = main.findViewById(R.id.extra_layout);
		// Finds the banner's phone button by its visible text and clicks it.
		NaviTestRig.withText(main.getWindow().getDecorView(), main.getString(R.string.autostop_phone_number_title)).performClick();
		assertTrue(extra.findViewById(R.id.context_phone).isShown());
		assertTrue(extra.findViewById(R.id.context_sms).isShown());
		main.findViewById(R.id.controlPanel_sampleImage).performClick();
		// Lets the panel swap posted by the click run before the panel is inspected.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// The phone panel's views have been removed from the extra layout, so the lookup finds
		// nothing.
		assertNull(extra.findViewById(R.id.context_phone));
		assertTrue(((TextView) extra.findViewById(R.id.mem_percent_text_info)).getText().toString().endsWith("\uff05"));
	}

	@Test
	public void backOnTheMainScreenAsksThenCloses() {
		server.backend().addAccount("FLEET4", "Delta Haulage");
		ActivityController<FlotisActivity> launch = activatedMainScreen("FLEET4");
		FlotisActivity main = launch.get();
		showsTheCompany(main, "Delta Haulage");
		main.onBackPressed(); // the first back hides the POI buttons the main screen shows
		// Lets two seconds of posted main-looper work run between the two back presses.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		main.onBackPressed();
		Intent asked = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(CloseActivity.class.getName(), asked.getComponent().getClassName());
		CloseActivity close = Robolectric.buildActivity(CloseActivity.class, asked).setup().get();
		close.findViewById(R.id.close_closeButton).performClick();
		returnTo(launch, asked, close);
		assertTrue(main.isFinishing());
		// The close button marks the whole app as shut down, not only the main screen.
		assertTrue(YanosikApplication.isShutDown);

		// Any screen finishes on the local CLOSE_APP broadcast.
		AccountStatusActivity other = Robolectric.buildActivity(AccountStatusActivity.class).setup().get();
		// Sent on the local broadcast manager, so only receivers registered in the app receive it.
		LocalBroadcastManager.getInstance(other).sendBroadcast(new Intent("CLOSE_APP"));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(other.isFinishing());
	}

	@Test
	public void activationRefusesAnEmptyOrUnknownCode() {
		bind(NetworkService.class);
		bind(AccountService.class);
		AccountStartActivity account = Robolectric.buildActivity(AccountStartActivity.class).setup().get();
		((TextView) account.findViewById(R.id.accountStart_codeEdit)).setText("   ");
		account.findViewById(R.id.accountStart_sendButton).performClick();
		await(() -> account.getString(R.string.account_start_enter_code).equals(dialogMessage()));
		assertFalse(account.isFinishing());

		((TextView) account.findViewById(R.id.accountStart_codeEdit)).setText("NOSUCH");
		account.findViewById(R.id.accountStart_sendButton).performClick();
		// The refusal text shown in the dialog is the message the server returned for the unknown
		// code.
		await(() -> "unknown activation code".equals(dialogMessage()));
		assertFalse(ActivationState.getInstance().isActivated());
		assertFalse(account.isFinishing());
	}

	// ---- the app's own ways, driven as the OS would ----

	/** A started activity has finished: the one that asked gets its result and resumes. */
	static void returnTo(ActivityController<? extends Activity> caller, Intent asked, Activity finished) {
		// Passes on the result code and data that the finished activity set.
		returnTo(caller, asked, Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
	}

	static void returnTo(ActivityController<? extends Activity> caller, Intent asked, int result, Intent data) {
		// Idling first lets the finished activity's pending work run. Pause, result, then resume
		// is the order the OS uses to deliver a result.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		caller.pause();
		Shadows.shadowOf(caller.get()).receiveResult(asked, result, data);
		caller.resume();
	}

	/**
	 * A first start activated with code through the account screen's service, the autorun prompt
	 * answered: the main screen with the company the server gave.
	 */
	static ActivityController<FlotisActivity> activatedMainScreen(String code) {
		// The account screen's UI is skipped: the code goes straight to the bound AccountService,
		// and the result is then delivered to the main screen as if that screen had returned
		// RESULT_OK.
		ActivityController<FlotisActivity> launch = Robolectric.buildActivity(FlotisActivity.class).setup();
		// On a fresh install this is the account screen's intent, used later as the request the
		// result answers.
		Intent asked = Shadows.shadowOf(launch.get()).getNextStartedActivity();
		bind(NetworkService.class);
		bind(AccountService.class).updateActivationCode(code);
		await(() -> ActivationState.getInstance().isActivated());
		// Auto-run is stored as already answered, so the main screen does not start the autorun
		// prompt.
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, true);
		PreferenceStore.putBoolean(PreferenceKey.APP_DRIVE_DETECT, true);
		bindMainScreenServices();
		returnTo(launch, asked, Activity.RESULT_OK, null);
		// No further activity was started, which shows every startup check passed.
		assertNull(Shadows.shadowOf(launch.get()).peekNextStartedActivity());
		return launch;
	}

	/** The status check the app started on initializing: the banner shows the company. */
	static void showsTheCompany(FlotisActivity main, String company) {
		runStatusService();
		TextView shown = main.findViewById(R.id.controlPanel_companyName);
		await(() -> company.equals(shown.getText().toString()));
	}

	/** The account status service the app started: created as the OS would create it. */
	static void runStatusService() {
		Intent status = nextStartedService(AccountStatusService.class);
		// Created with the app's own intent and given one start command, with flags 0 and start id
		// 1.
		services.add(0, Robolectric.buildService(AccountStatusService.class, status).create().startCommand(0, 1));
	}

	static Intent nextStartedService(Class<?> type) {
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		Intent started;
		// Discards other started services until one of the given type is found. If the queue runs
		// out first, started is null and the assertion below fails.
		while ((started = app.getNextStartedService()) != null && !started.getComponent().getClassName().equals(type.getName()))
			;
		assertNotNull(type + " started", started);
		return started;
	}

	/** The services the main screen binds once the startup checks pass. */
	static void bindMainScreenServices() {
		bind(LocationService.class);
		bind(PoiAnalyzerService.class);
		bind(CarParkDetectionService.class);
	}

	/** Creates the app's service and hands its binder to whoever binds it, as the OS does. */
	static <T extends Service> T bind(Class<T> type) {
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication shadow = Shadows.shadowOf(app);
		// Makes bindService call onServiceConnected directly, without a looper turn.
		shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
		ServiceController<T> created = Robolectric.buildService(type).create();
		services.add(0, created);
		T service = created.get();
		// Every bind of this intent from now on receives this service's binder.
		shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type),
				service.onBind(new Intent(app, type)));
		return service;
	}

	static String dialogMessage() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null while no alert dialog has been shown.
		return dialog == null ? null : Shadows.shadowOf(dialog).getMessage().toString();
	}

	static Intent await(java.util.function.Supplier<Intent> next, Class<?> type) {
		Intent[] found = new Intent[1];
		// Each poll takes one started activity from the queue, so activities of other types are
		// consumed and dropped.
		await(() -> (found[0] = next.get()) != null && found[0].getComponent().getClassName().equals(type.getName()));
		return found[0];
	}

	static void await(BooleanSupplier done) {
		// The condition is always checked at least once. Between checks the main looper is idled
		// and the thread sleeps 50 ms, and checking stops at 20 seconds. If the condition is true
		// at the third check, the looper has been idled twice.
		long end = System.currentTimeMillis() + 20000;
		boolean met;
		while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt ends the wait as a test failure.
				throw new AssertionError(e);
			}
		}
		assertTrue(met);
	}
}
