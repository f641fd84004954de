/*
 * Robolectric tests of the settings hub and its screens, the factory reset, the About screen and
 * map-data deletion, all read back through PreferenceStore and the window and services the screens
 * affect. open builds a screen and drops the activities its setup started. click taps a view and
 * drains the main looper. Toggle checks read the stored value first, so they hold whatever the
 * default is. The deletion test runs CleanService by hand from the intent the screen started,
 * polls until the screen re-enables its button, and then cancels a second cleaner from the
 * notification's ConfirmActivity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.clean.CleanService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.NaviSettings;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.RouteType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiTypeSettings;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ConfirmActivity;
import pl.lorletix.yanosik.mobi.android.common.util.AudioStream;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenDimMode;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/** Settings hub, its screens, factory reset, About, map-data deletion. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	private static <T extends Activity> T open(Class<T> c) {
		// Clearing afterwards means getNextStartedActivity returns only what the test's own clicks
		// start.
		T a = Robolectric.buildActivity(c).setup().get();
		// Not activated here: the startup chain's account screen is not what these tests look at.
		shadowOf(a).clearNextStartedActivities();
		return a;
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Drains handlers the click posted, so stored values and started intents can be checked
		// immediately.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void hubOpensEachSettingsScreen_aboutShowsVersionAndChangelog() throws Exception {
		PreferencesActivity hub = open(PreferencesActivity.class);
		ListView list = hub.findViewById(R.id.preferences_list);
		// The order matches the list positions. The last row's class comes from the camera source
		// config.
		Class<?>[] rows = {AppPreferenceActivity.class, InformPreferenceActivity.class, ScreenPreferenceActivity.class,
				MapPreferenceActivity.class, NaviPreferenceActivity.class, SoundPreferenceActivity.class,
				BluetoothPreferenceActivity.class, AppRegistry.getCameraSource().getLanguageSettingsActivity()};
		assertEquals(rows.length, list.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			// The row's index is passed as both position and id.
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			Intent next = shadowOf(hub).getNextStartedActivity();
			assertEquals(rows[i].getName(), next.getComponent().getClassName());
			if (i < 7) { // the language screen belongs to the startup chain
				assertNotNull(Robolectric.buildActivity(rows[i].asSubclass(Activity.class), next).setup().get());
			}
		}

		AboutActivity about = open(AboutActivity.class);
		// Expected format: "v.", version name, ".", version code, then ".13" and a trailing space.
		assertEquals(String.format("v.%s.%s.13 ", AppInfo.versionName, AppInfo.versionCode),
				((TextView) about.findViewById(R.id.about_versionFullName)).getText().toString());
		click(about, R.id.about_changeLog);
		Intent changelog = shadowOf(about).getNextStartedActivity();
		WebInfoActivity page = Robolectric.buildActivity(WebInfoActivity.class, changelog).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals("file:///android_asset/changelog_android.html", shadowOf(page.webView).getLastLoadedUrl());
		// open throws if the asset is not packaged, so this proves the file the page loads exists.
		page.getAssets().open("changelog_android.html").close();
		click(about, R.id.about_webSite);
		WebInfoActivity site = Robolectric.buildActivity(WebInfoActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals("http://www.portal.example", shadowOf(site.webView).getLastLoadedUrl());
		click(about, R.id.about_email);
		assertArrayEquals(new String[] {"android@portal.example"},
				shadowOf(about).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void factoryResetRestoresDefaultsButKeepsThePortalAccount() {
		// Two of these values differ from the defaults. The portal flag must survive the reset.
		PreferenceStore.putBoolean(PreferenceKey.APP_CLOSE_WITHOUT, true);
		PreferenceStore.putInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL, AudioStream.ALARM.getValue());
		PreferenceStore.putBoolean(PreferenceKey.PORTAL_ACCOUNT_EXISTS, true);
		PreferencesActivity hub = open(PreferencesActivity.class);
		// The null view is accepted. The confirm dialog's positive button then starts the reset
		// screen.
		hub.onFactorySettingClick(null);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent reset = shadowOf(hub).getNextStartedActivity();
		assertEquals(DefaultSettingsPreferenceActivity.class.getName(), reset.getComponent().getClassName());
		// The reset screen finishes right after setup. Afterwards close-without is false, the
		// stream is MUSIC and the portal flag is kept.
		assertTrue(Robolectric.buildActivity(DefaultSettingsPreferenceActivity.class, reset).setup().get().isFinishing());
		assertFalse(PreferenceStore.getBoolean(PreferenceKey.APP_CLOSE_WITHOUT));
		assertEquals(AudioStream.MUSIC.getValue(), PreferenceStore.getInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL));
		assertTrue(PreferenceStore.getBoolean(PreferenceKey.PORTAL_ACCOUNT_EXISTS));
	}

	@Test
	public void appScreenInformNaviOptionsAreStoredAndApplied() {
		AppPreferenceActivity app = open(AppPreferenceActivity.class);
		click(app, R.id.preferences_app_map_rotation_landscape);
		// The orientation is applied to the open screen at once, not only stored.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, app.getRequestedOrientation());
		boolean close = PreferenceStore.getBoolean(PreferenceKey.APP_CLOSE_WITHOUT);
		click(app, R.id.preferences_app_close_without_check);
		assertEquals(!close, PreferenceStore.getBoolean(PreferenceKey.APP_CLOSE_WITHOUT));
		click(app, R.id.preferences_app_gps_reset_button);
		// A GPS reset disables its button and shows a toast.
		assertFalse(app.findViewById(R.id.preferences_app_gps_reset_button).isEnabled());
		assertEquals(app.getString(R.string.gps_reset), ShadowToast.getTextOfLatestToast());
		// Reopened, the screen reads the stored orientation back.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, open(AppPreferenceActivity.class).getRequestedOrientation());

		ScreenPreferenceActivity screen = open(ScreenPreferenceActivity.class);
		click(screen, R.id.preferences_screen_mode_full_dim);
		assertEquals(ScreenDimMode.FULL_DIM.getValue(), PreferenceStore.getInt(PreferenceKey.SCREEN_MODE));
		// Full dim leaves the keep-screen-on flag cleared; normal mode sets it again.
		assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		click(screen, R.id.preferences_screen_mode_normal);
		assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		boolean danger = PoiTypeSettings.isPoiTypeEnabled(PoiType.DANGER);
		click(open(InformPreferenceActivity.class), R.id.preferences_danger);
		assertEquals(!danger, PoiTypeSettings.isPoiTypeEnabled(PoiType.DANGER));

		NaviPreferenceActivity navi = open(NaviPreferenceActivity.class);
		click(navi, R.id.preferences_navi_road_type_recommended);
		// "Recommended" is stored as 1. "Quickest" is read back through NaviSettings rather than
		// as a raw number.
		assertEquals(1, PreferenceStore.getInt(PreferenceKey.NAVI_ROUTE_TYPE));
		click(navi, R.id.preferences_navi_road_type_quickest);
		assertEquals(RouteType.QUICKEST, NaviSettings.getRouteStrategy());
	}

	@Test
	public void soundStreamRowIsStoredAndSteersTheVolumeKeys() {
		SoundPreferenceActivity sound = open(SoundPreferenceActivity.class);
		((Spinner) sound.findViewById(R.id.preferences_sound_audio_channel)).setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals(AudioStream.ALARM.getValue(), PreferenceStore.getInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL));
		assertEquals(AudioStream.ALARM.getValue(), sound.getVolumeControlStream());
		boolean beep = PreferenceStore.getBoolean(PreferenceKey.SOUND_POI_BEEP);
		click(sound, R.id.preferences_sound_poi_beep_check);
		assertEquals(!beep, PreferenceStore.getBoolean(PreferenceKey.SOUND_POI_BEEP));
	}

	@Test
	public void mapDataIsDeletedAndACancelStopsTheService() throws Exception {
		// Three empty tiles under pl/maps give the cleaner work. Afterwards the storage root must
		// be empty.
		File data = new File(StorageUtils.getAppStoragePath() + "pl/maps");
		assertTrue(data.mkdirs());
		for (int i = 0; i < 3; i++) {
			new FileOutputStream(new File(data, "tile" + i)).close();
		}
		MapPreferenceActivity map = open(MapPreferenceActivity.class);
		Button delete = map.findViewById(R.id.preferences_memory_delete_check);
		assertEquals(map.getString(R.string.preferences_memory_delete), delete.getText().toString());
		click(map, R.id.preferences_memory_delete_check);
		// The button stays disabled while cleaning runs.
		assertFalse(delete.isEnabled());
		// The cleaner is started from the application context, so the start is read there and then
		// run by hand.
		Intent started = shadowOf((Application) YanosikApplication.getAppContext()).getNextStartedService();
		assertEquals(CleanService.class.getName(), started.getComponent().getClassName());
		CleanService service = Robolectric.buildService(CleanService.class, started).create().startCommand(0, 1).get();
		// Among the service's notifications, picks the one whose tap opens ConfirmActivity and
		// keeps it for the cancel step.
		Intent tap = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
				.stream().filter(n -> n.contentIntent != null).map(n -> shadowOf(n.contentIntent).getSavedIntent())
				.filter(i -> ConfirmActivity.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
		// Cleaning finishes asynchronously. The loop sleeps 20 ms and idles up to 100 times, about
		// two seconds, until the button is enabled again.
		for (int i = 0; i < 100 && !delete.isEnabled(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(delete.isEnabled());
		File root = new File(StorageUtils.getAppStoragePath());
		// If anything is left, the root's listing becomes the failure message.
		assertEquals(Arrays.toString(root.list()), 0, root.list().length);
		assertTrue(shadowOf(service).isStoppedBySelf());

		// Tapping the progress notification opens ConfirmActivity; its OK button cancels the cleaning.
		CleanService second = Robolectric.buildService(CleanService.class).create().get();
		// The second cleaner was created without a start command. Confirming through the saved tap
		// intent is expected to make it stop itself.
		ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, tap).setup().get();
		click(confirm, R.id.confirm_positiveButton);
		assertTrue(confirm.isFinishing());
		assertTrue(shadowOf(second).isStoppedBySelf());
	}
}
