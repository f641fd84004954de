/*
 * Robolectric tests of the address search screens, run against the backend that NaviTestRig
 * serves, which is seeded once per class with two town places. Each test starts from a fresh
 * process. The first test types queries into GeocodeNewActivity and waits for the suggestion
 * adapter to fill. It then picks a row, drives GeocodeResultActivity from the intent the search
 * started, and checks the navigation start, the caches of the bound GeocodeService and how the
 * search screen reacts to the result. The second test seeds the caches directly, exports them,
 * changes them, imports them back and compares what the expandable list then shows.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import static org.junit.Assert.assertEquals;
import static pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig.texts;
import static pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig.withText;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.SummaryMapActivity;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class GeocodeJobsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Places are added once before any test, so every query in the class sees both; the later
		// "rynek krak" query is expected to put the Kraków row first.
		Backend backend = NaviTestRig.server();
		backend.addPlace(new Backend.Place("Rynek Główny", "Kraków", "małopolskie", 50.0617, 19.9373, Backend.TOWN));
		backend.addPlace(new Backend.Place("Rynek", "Wrocław", "dolnośląskie", 51.1100, 17.0320, Backend.TOWN));
	}

	@AfterClass
	public static void leave() {
		NaviTestRig.leave();
	}

	@Before
	public void freshProcess() {
		// Runs before every test, so services and caches filled by one test do not carry into the
		// next.
		NaviTestRig.freshProcess();
	}

	@Test
	public void aTypedAddressListsTheServersPlacesAndNavigateRemembersItAndStartsTheRoute() throws Exception {
		NaviTestRig.activate();
		// bind returns the running GeocodeService, so its history and favourite caches can be read
		// directly after the screens have acted.
		GeocodeService geocode = NaviTestRig.bind(GeocodeService.class);
		GeocodeNewActivity search = Robolectric.buildActivity(GeocodeNewActivity.class).setup().get();

		EditText typed = search.findViewById(ViewIds.geocode_edit);
		typed.setText("plac nieznany 7"); // no such place: the list's one row says so
		// Suggestions arrive asynchronously, so the test polls the adapter. An unknown address
		// still produces one row, which holds the no-results text.
		NaviTestRig.await(() -> search.suggestionAdapter.getCount() > 0);
		assertEquals(Arrays.asList(search.getString(StringResources.geocode_no_results)),
				texts(search.suggestionAdapter.getView(0, null, null)));
		typed.setText("rynek krak");
		// The wait is on the first row's text, not on the count, because the earlier no-results
		// row already makes the count positive.
		NaviTestRig.await(() -> texts(search.suggestionAdapter.getView(0, null, null)).toString().contains("Rynek Główny"));

		// Clicking position 0 starts GeocodeResultActivity for a result. The test takes that
		// intent and builds the result screen from it itself.
		search.onItemClick(null, null, 0, 0);
		Intent pick = Shadows.shadowOf(search).getNextStartedActivityForResult().intent;
		GeocodeResultActivity result = Robolectric.buildActivity(GeocodeResultActivity.class, pick).setup().get();
		((CheckBox) result.findViewById(ViewIds.geocode_favourites)).performClick();
		((EditText) result.findViewById(ViewIds.geocode_favouritesEdit)).setText("Office");
		// The navigate button is found by its visible text, not by an id.
		withText(result.getWindow().getDecorView(), result.getString(StringResources.geocode_navigate)).performClick();

		// Navigate is expected to finish the result screen with code -4 and to start NaviService
		// with nav_ac 1 and the picked latitude. It also stores the place in history and, because
		// the favourites box was ticked, stores it in favourites under the typed name.
		assertEquals(-4, Shadows.shadowOf(result).getResultCode());
		Intent route = NaviTestRig.started(NaviService.class);
		assertEquals(1, route.getIntExtra("nav_ac", 0));
		assertEquals(50.0617, route.getDoubleExtra("lat", 0), 1e-6);
		assertEquals("Rynek Główny", geocode.getHistoryCache().getAll().get(0).getPlaceName());
		assertEquals("Office", geocode.getFavouriteCache().getAll().get(0).getName());

		// Returning that same -4 result to the search screen makes it start SummaryMapActivity
		// next.
		Shadows.shadowOf(search).receiveResult(pick, -4, null);
		assertEquals(SummaryMapActivity.class.getName(),
				Shadows.shadowOf(search).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void favouritesAndRecentPlacesExportToAFileAndImportBack() {
		GeocodeService geocode = NaviTestRig.bind(GeocodeService.class);
		GeocodeDescription office = new GeocodeDescription();
		office.setCoordinates(new Coordinates(50.0617, 19.9373));
		office.setCityName("Kraków");
		office.setName("Office");
		GeocodeDescription depot = new GeocodeDescription();
		depot.setCoordinates(new Coordinates(51.11, 17.032));
		depot.setCityName("Wrocław");
		// The first list goes to favourites and the second to history, as the asserts after import
		// confirm: Office is a favourite and Wrocław is in history.
		geocode.saveToCaches(Arrays.asList(office), Arrays.asList(depot));
		GeocodeNewActivity search = Robolectric.buildActivity(GeocodeNewActivity.class).setup().get();
		Button exportImport = search.findViewById(ViewIds.geocode_menu_export);
		assertEquals(search.getString(StringResources.geocode_tracks_export_import), exportImport.getText().toString());

		exportImport.performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.button_export).performClick();
		assertEquals(search.getString(StringResources.geocode_tracks_export_dialog), ShadowToast.getTextOfLatestToast());
		// After clearing, depot becomes the only favourite and history is empty, so the caches
		// differ from the exported file. The import then has to replace the favourites, leaving
		// exactly one, Office, with no depot beside it.
		geocode.clearCaches();
		geocode.saveToCaches(Arrays.asList(depot), new ArrayList<>());

		exportImport.performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.button_import).performClick();
		assertEquals(1, geocode.getFavouriteCache().getAll().size());
		assertEquals("Office", geocode.getFavouriteCache().getAll().get(0).getName());
		assertEquals("Wrocław", geocode.getHistoryCache().getAll().get(0).getCityName());
		// Groups are listed in display order: the favourite Office by its name, then the recent
		// depot by its city, because its name is empty.
		assertEquals(Arrays.asList("Office", "Wrocław"), namesShown(search));
	}

	/** The names the favourite and recent groups list. */
	static List<String> namesShown(GeocodeNewActivity search) {
		// Walks every child of every group in adapter order. A row with an empty name is reported
		// by city, so depot yields "Wrocław".
		List<String> names = new ArrayList<>();
		for (int g = 0; g < search.expandableAdapter.getGroupCount(); g++) {
			for (int c = 0; c < search.expandableAdapter.getChildrenCount(g); c++) {
				GeocodeDescription row = (GeocodeDescription) search.expandableAdapter.getChild(g, c);
				names.add(row.getName().isEmpty() ? row.getCityName() : row.getName());
			}
		}
		return names;
	}
}
