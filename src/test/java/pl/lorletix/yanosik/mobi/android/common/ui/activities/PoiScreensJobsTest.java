/*
 * Robolectric tests of the new-place form, NewPoiActivity. The real LocationService and
 * NewPoiService are created and registered through bindable, so the form's bind calls receive
 * their binders. The refusal test sends a one-letter name and expects an error on the field, an
 * empty status and a form that stays open. The posting test simulates a GPS fix, sends a longer
 * name and pumps the main looper until the form finishes. It then counts the places with that name
 * on the backend that PoiJobsTest runs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.newpoi.NewPoiService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiJobsTest;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/** Add a new place: a named place at the GPS position reaches the server; the form refuses a name shorter than two letters. */
@RunWith(RobolectricTestRunner.class)
public class PoiScreensJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		PoiJobsTest.server(); // the app must not reach the addresses its code names
	}

	@Test
	public void aOneLetterNameIsRefused() {
		// Registered before the form is built, so any bind the form makes during setup finds these
		// instances.
		bindable(LocationService.class);
		bindable(NewPoiService.class);
		NewPoiActivity form = Robolectric.buildActivity(NewPoiActivity.class).setup().get();
		TextView name = form.findViewById(ViewIds.newPoi_nameText);
		name.setText("B");
		form.findViewById(R.id.send).performClick();
		assertEquals(form.getString(R.string.new_poi_invalid_name), name.getError().toString());
		TextView status = form.findViewById(ViewIds.newPoi_statusText);
		// An empty status together with an open form is what this test takes as a send that never
		// started.
		assertEquals("", status.getText().toString());
		assertFalse(form.isFinishing());
	}

	@Test
	public void aNamedPlaceIsPostedWithTheGpsPosition() throws Exception {
		bindable(LocationService.class);
		NewPoiService service = bindable(NewPoiService.class);
		NewPoiActivity form = Robolectric.buildActivity(NewPoiActivity.class).setup().get();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(52.2297);
		fix.setLongitude(21.0122);
		fix.setTime(System.currentTimeMillis());
		// The fix goes through the shadow LocationManager and reaches the listeners registered
		// with it, as a real GPS update would.
		shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
		((TextView) form.findViewById(ViewIds.newPoi_nameText)).setText("Bistro Zielone");
		form.findViewById(R.id.send).performClick();
		// The send completes asynchronously. The loop sleeps 50 ms and drains the main looper up
		// to 100 times, about five seconds, until the form finishes.
		for (int i = 0; i < 100 && !form.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(form.isFinishing());
		assertEquals(form.getString(StringResources.new_poi_completed), ShadowToast.getTextOfLatestToast());
		assertEquals(1, PoiJobsTest.backend().placesNamed("Bistro Zielone"));
	}

	/**
	 * Robolectric's application, shared by bindable and the location shadow.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	/** Creates the app's real service and hands its binder to whoever binds it. */
	<T extends Service> T bindable(Class<T> type) {
		// Returns the same instance whose binder is registered, so a test can check the service
		// that the form is actually bound to.
		T service = Robolectric.setupService(type);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
				service.onBind(new Intent(app, type)));
		return service;
	}
}
