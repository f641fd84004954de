/*
 * Checks, under Robolectric and against a test server, the sync progress banner on the main and
 * map screens. The main screen is set up with an account, and a sync is started from the notes
 * screen. Both screens must then show the sync message followed by "..." with the progress layout
 * visible. After the text messages service has run, the progress must be gone and both names
 * empty. Robolectric records the services the app starts without running them, so the test builds
 * each one from its recorded intent, in the order the flow needs: account status, then sync, then
 * text messages.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.sync;

import static org.junit.Assert.assertEquals;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.*;

import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessagesService;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisActivity;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisMapActivity;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatusService;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesService;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.NotesActivityNew;

@RunWith(RobolectricTestRunner.class)
public class FleetSyncJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		// @BeforeClass runs this once, so one server serves every test of the class.
		startServer();
	}

	@After
	public void stop() {
		stopServices();
	}

	/** The notes screen's Sync shows "Sync..." in the main and map banners until the server answers. */
	@Test
	public void syncShowsInTheBannerUntilTheServerAnswers() {
		activate();
		bindMainScreenServices();
		bindable(NotesService.class);
		bindable(MapService.class);
		// GPS is switched on in the shadow LocationManager before any screen is built, so it is
		// already enabled when the screens are created.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, false); // the autorun question was answered before
		FlotisActivity main = Robolectric.buildActivity(FlotisActivity.class).setup().get(); // the app's start
		// The main screen's start recorded this service's intent. Running it here is the step the
		// await below relies on to fill in the company name.
		Robolectric.buildService(AccountStatusService.class, nextStarted(AccountStatusService.class)).create().startCommand(0, 1);
		TextView company = main.findViewById(R.id.controlPanel_companyName);
		TextView mainName = main.findViewById(R.id.controlPanel_syncName);
		await(() -> "Fleet Co".equals(company.getText().toString()));
		FlotisMapActivity map = Robolectric.buildActivity(FlotisMapActivity.class).setup().get();
		// The map layout holds its banner under either id, and whichever is present is used. The
		// banner view itself is that layout's first child.
		ViewGroup bannerLayout = map.findViewById(R.id.main_banner) != null ? map.findViewById(R.id.main_banner)
				: map.findViewById(R.id.sysInfo_banner);
		View banner = bannerLayout.getChildAt(0);
		View progress = banner.findViewById(R.id.controlPanel_progressLayout);
		TextView name = banner.findViewById(R.id.controlPanel_syncName);

		NotesActivityNew notes = Robolectric.buildActivity(NotesActivityNew.class).setup().get();
		notes.findViewById(R.id.sync).performClick();
		// The Sync click only recorded a start of SyncService. Building the service from that
		// intent is what runs the sync.
		Robolectric.buildService(SyncService.class, nextStarted(SyncService.class)).create().startCommand(0, 1);
		await(() -> true);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(notes.getString(R.string.sync_message) + "...", name.getText().toString());
		assertEquals(notes.getString(R.string.sync_message) + "...", mainName.getText().toString());
		// The sync text goes into its own view, so the company name on the main screen is left as
		// it was.
		assertEquals("Fleet Co", company.getText().toString());

		// Running the text messages service is the step after which the progress layout must go
		// and both names must be empty.
		Robolectric.buildService(TextMessagesService.class, nextStarted(TextMessagesService.class)).create()
				.startCommand(0, 1);
		await(() -> progress.getVisibility() == View.GONE);
		assertEquals("", name.getText().toString());
		assertEquals("", mainName.getText().toString());
	}
}
