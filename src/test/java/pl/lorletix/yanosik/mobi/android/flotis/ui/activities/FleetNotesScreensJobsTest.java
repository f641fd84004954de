/*
 * Exercises the notes screens under Robolectric with a test server and the phone's notes and
 * customer databases. It covers the list of unsent and sent notes, writing a note with the GPS
 * position, picking or adding a customer, the note preview and customer search. Each test seeds
 * the databases or the server and drives the screens by clicks. Robolectric only records started
 * activities and services, so the test builds the next screen or service itself from the recorded
 * intent. Results on the server are read back through backend() under account CODE and awaited,
 * since they arrive only after a service has run.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig.withText;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.*;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapService;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapView;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisMapActivity;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatusManager;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatusService;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.CustomerDatabase;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.LocalNotesService;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesDatabase;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesService;
import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class FleetNotesScreensJobsTest {
	/**
	 * This position is shared by the notes built here and the simulated GPS fix, and customers are
	 * placed by small offsets in latitude from it. 0.0009 degrees of latitude is about 100 m,
	 * 0.0018 about 200 m, 0.045 about 5 km and 0.8 about 89 km.
	 */
	static final double LAT = 52.2297, LON = 21.0122;

	@BeforeClass
	public static void server() throws Exception {
		startServer();
	}

	@After
	public void stop() {
		stopServices();
	}

	Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Every note gets the text "About " plus its title, and the shared position. The flag goes to
	 * setSending: in the list, a note made with true lands in group 1 and one made with false in
	 * group 0.
	 */
	static Note note(String title, boolean sent) {
		Note note = new Note();
		note.setTitle(title);
		note.setNoteText("About " + title);
		note.setGpsCoordinates(LAT, LON);
		note.setSending(sent);
		return note;
	}

	/** The phone's GPS reports a fix (LocationService listens to the LocationManager). */
	void fix(double lat, double lon) {
		// Besides the position, the fix carries an accuracy of 5 and the current time.
		// simulateLocation hands it to the listeners registered on the shadow LocationManager.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setAccuracy(5);
		location.setTime(System.currentTimeMillis());
		shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(location);
		await(() -> true);
	}

	/**
	 * This is the shared setup of the notes tests; the notes and minimap services are the ones
	 * added on top of the common set.
	 */
	void notesServices() {
		baseStarted();
		bindCommonServices();
		bindable(NotesService.class);
		bindable(MinimapService.class);
	}

	String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The list groups unsent and sent notes; Send sends them and the list follows. */
	@Test
	public void notesListGroupsNotesAndSendsTheUnsent() {
		activate();
		notesServices();
		NotesDatabase db = new NotesDatabase(app());
		db.addNote(note("Sent visit", true));
		db.addNote(note("Open visit", false));
		NotesActivityNew list = Robolectric.buildActivity(NotesActivityNew.class).setup().get();
		ExpandableListView view = list.findViewById(R.id.notes_listView);
		ExpandableListAdapter adapter = view.getExpandableListAdapter();
		// Group 0 holds the unsent notes, so its header counts the single open note as "(1)".
		assertEquals("(1)", text(adapter.getGroupView(0, true, null, view), R.id.listGeocodeGroup_count));
		assertEquals("Open visit", text(adapter.getChildView(0, 0, true, null, view), R.id.message_title));
		assertEquals("Sent visit", text(adapter.getChildView(1, 0, true, null, view), R.id.message_title));

		// Send only records a start of LocalNotesService, which the test then runs from that
		// intent.
		list.findViewById(R.id.send).performClick();
		Intent started = nextStarted(LocalNotesService.class);
		Robolectric.buildService(LocalNotesService.class, started).create().startCommand(0, 1);
		// Sending moves the open note into the sent group. The await waits for group 1 to hold
		// both notes, and then group 0 must be empty.
		await(() -> view.getExpandableListAdapter().getChildrenCount(1) == 2);
		assertEquals(0, view.getExpandableListAdapter().getChildrenCount(0));
		// The note sent last is the last one in the server account's list.
		assertEquals("Open visit", backend().account(CODE).notes.get(backend().account(CODE).notes.size() - 1).title);
	}

	/** From the notes list (no notes yet) Add opens a new note, written with the GPS position taken; Next opens the customer screen. */
	NotePointsActivity writeNote(String title, String text) {
		NotesActivityNew list = Robolectric.buildActivity(NotesActivityNew.class).setup().get();
		assertTrue(list.findViewById(R.id.add).isShown());
		list.findViewById(R.id.add).performClick();
		ActivityController<NewNoteActivity> newNoteScreen = Robolectric.buildActivity(NewNoteActivity.class,
				nextActivity(list, NewNoteActivity.class)).setup();
		NewNoteActivity newNote = newNoteScreen.get();
		((TextView) newNote.findViewById(R.id.newNoteTitle_Text)).setText(title);
		((TextView) newNote.findViewById(R.id.newNote_Text)).setText(text);
		newNote.findViewById(R.id.next).performClick();
		// Next asks whether to use the current GPS position, and accepting it leads to the
		// recorded start of the customer screen.
		Dialog gpsAccept = ShadowDialog.getLatestDialog(); // "use this GPS position?"
		gpsAccept.findViewById(R.id.dialogPositiveButton).performClick();
		Intent next = nextActivity(newNote, NotePointsActivity.class);
		// The new-note screen is paused and stopped before the customer screen is built, in the
		// order Android would move between them.
		newNoteScreen.pause().stop();
		NotePointsActivity points = Robolectric.buildActivity(NotePointsActivity.class, next).setup().get();
		await(() -> true);
		return points;
	}

	/** A new note with a fix, a customer of the server's list picked nearby, sent to the server. */
	@Test
	public void newNoteWithNearbyCustomerIsSent() {
		activate();
		notesServices();
		double lat = LAT + 0.1; // away from the customers that other tests add
		backend().addCustomer(CODE, "Near Shop", "Warsaw", lat + 0.0009, LON, "shop");
		backend().addCustomer(CODE, "Far Farm", "Piaseczno", lat - 0.045, LON, "farm");
		// the account's customers, fetched by the status check that the app's start runs
		AccountStatusManager.startStatusService();
		Robolectric.buildService(AccountStatusService.class, nextStarted(AccountStatusService.class)).create().startCommand(0, 1);
		await(() -> !new CustomerDatabase(app()).getCustomersByName("Near Shop").isEmpty());
		fix(lat, LON);

		NotePointsActivity points = writeNote("Visit", "Talked about prices");
		ListView list = points.findViewById(R.id.points_listView);
		// Near Shop is 0.0009 degrees north of the fix, about 100 m, and is listed. Far Farm is
		// 0.045 degrees south, about 5 km, and is not.
		assertEquals(List.of("Near Shop"), shown(points));
		// Item 0 of the adapter may be null, a row with no customer that shown() also skips. In
		// that case the first customer is on row 1.
		int row = list.getAdapter().getItem(0) == null ? 1 : 0;
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		points.findViewById(R.id.send).performClick();
		// Send closes the customer screen and records a start of LocalNotesService for the stored
		// note.
		assertTrue(points.isFinishing());
		Intent started = nextStarted(LocalNotesService.class);

		Robolectric.buildService(LocalNotesService.class, started).create().startCommand(0, 1);
		NotesDatabase db = new NotesDatabase(app());
		await(() -> db.getSentNotes().size() == 1 && db.getUnsentNotes().isEmpty());
		// The sent note carries the id the server gave Near Shop, so the customer picked on the
		// phone keeps its server id.
		assertEquals(backend().account(CODE).customers.stream().filter(c -> c.name.equals("Near Shop")).findFirst().get().id,
				db.getSentNotes().get(0).getCustomerId());
		assertEquals("Talked about prices", backend().account(CODE).notes.get(backend().account(CODE).notes.size() - 1).text);
	}

	/** A customer added on the phone travels with its (stored, then sent) note to the server. */
	@Test
	public void customerAddedOnThePhoneReachesTheServerWithItsNote() {
		activate();
		notesServices();
		// This customer is about 89 km south of the fix, so it is not near. It gives the account
		// the tag "Regular" that the last assertion expects.
		backend().addCustomer(CODE, "Old Client", "Radom", LAT - 0.8, LON, "Regular"); // tagged by the office
		fix(LAT, LON);
		NotePointsActivity points = writeNote("First visit", "New client");
		await(() -> bindable(NotesService.class).getCustomers().getTags() != null); // the account's customers came
		points.findViewById(R.id.add_new_customer).performClick();
		NoteAddCustomerActivity add = Robolectric.buildActivity(NoteAddCustomerActivity.class,
				nextActivity(points, NoteAddCustomerActivity.class)).setup().get();
		((TextView) add.findViewById(R.id.name)).setText("Barber");
		((TextView) add.findViewById(R.id.city)).setText("Warsaw");
		add.findViewById(R.id.spinner).performClick(); // the account's tags to pick from
		// The first tag offered is picked, and the test expects it to be "Regular", the tag set on
		// Old Client.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		add.findViewById(R.id.add).performClick();
		points.findViewById(R.id.send).performClick();
		Robolectric.buildService(LocalNotesService.class, nextStarted(LocalNotesService.class)).create().startCommand(0, 1);

		Backend.Account account = backend().account(CODE);
		// The note reaches the server only after the service has run, so it is awaited by title.
		// Its customerId then leads to the customer record created for Barber.
		await(() -> account.notes.stream().anyMatch(n -> n.title.equals("First visit")));
		long customerId = account.notes.stream().filter(n -> n.title.equals("First visit")).findFirst().get().customerId;
		Backend.Customer customer = account.customers.stream().filter(c -> c.id == customerId).findFirst().get();
		assertEquals("Barber", customer.name);
		assertEquals("Warsaw", customer.city);
		assertEquals(List.of("Regular"), customer.tags);
	}

	/** Tapping a note in the list opens its preview (the list's flat row: group 0 is row 0). */
	NotePreviewActivity preview(NotesActivityNew list, int flatRow) {
		ExpandableListView view = list.findViewById(R.id.notes_listView);
		// No row view is passed, so the click is handled by position alone.
		view.performItemClick(null, flatRow, 0);
		Intent open = nextActivity(list, NotePreviewActivity.class);
		return Robolectric.buildActivity(NotePreviewActivity.class, open).setup().get();
	}

	/** An unsent note can be edited, sent or deleted; a sent one only sent again as a copy. */
	@Test
	public void previewOffersWhatTheNotesStateAllows() {
		notesServices();
		NotesDatabase db = new NotesDatabase(app());
		db.addNote(note("Sent visit", true));
		db.addNote(note("Open visit", false));
		NotesActivityNew list = Robolectric.buildActivity(NotesActivityNew.class).setup().get();

		NotePreviewActivity sent = preview(list, 3); // unsent group, its note, sent group, its note
		assertEquals("Sent visit", ((TextView) sent.findViewById(R.id.notePreviewTitle_Text)).getText().toString().trim());
		assertEquals(View.GONE, sent.findViewById(R.id.notePreview_editButton).getVisibility());
		assertEquals(View.GONE, sent.findViewById(R.id.notePreview_deleteButton).getVisibility());
		sent.findViewById(R.id.notePreview_sendSimilarButton).performClick();
		// The recorded start of the new-note screen is taken off but not used. The copy is built
		// without it and still shows the sent note's title.
		nextActivity(list, NewNoteActivity.class);
		NewNoteActivity copy = Robolectric.buildActivity(NewNoteActivity.class).setup().get();
		assertEquals("Sent visit", ((TextView) copy.findViewById(R.id.newNoteTitle_Text)).getText().toString());

		// Flat row 1 is the open, unsent note.
		NotePreviewActivity open = preview(list, 1);
		MinimapView minimap = open.findViewById(R.id.minimap_minimapView);
		ZoomLevel2 zoom = minimap.getZoomLevels();
		open.findViewById(R.id.minimap_zoomIn).performClick();
		// One zoom-in moves the minimap exactly one step, to the level after the one it started
		// at.
		assertEquals(zoom.getNextLevel(), minimap.getZoomLevels());
		withText(open.getWindow().getDecorView(), open.getString(R.string.show)).performClick();
		Intent map = nextActivity(open, FlotisMapActivity.class); // the map, aimed at the note's place
		// The map intent carries the note's position as the LATITUDE and LONGITUDE extras. A
		// missing extra falls back to 0 and would fail the match.
		assertEquals(LAT, map.getDoubleExtra("LATITUDE", 0), 1e-9);
		assertEquals(LON, map.getDoubleExtra("LONGITUDE", 0), 1e-9);
		assertEquals(View.VISIBLE, open.findViewById(R.id.notePreview_editButton).getVisibility());
		assertEquals(View.GONE, open.findViewById(R.id.notePreview_sendSimilarButton).getVisibility());
		open.findViewById(R.id.notePreview_deleteButton).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositiveButton).performClick();
		// Confirming the delete closes the preview and removes only the unsent note; the sent one
		// stays.
		assertTrue(open.isFinishing());
		assertEquals(0, db.getUnsentNotes().size());
		assertEquals(1, db.getSentNotes().size());
	}

	/** Customers are found by name, or listed by distance: only those near the fix, nearest first. */
	@Test
	public void customersAreFoundByNameOrByDistance() {
		notesServices();
		CustomerDatabase customers = new CustomerDatabase(app());
		// Bakery is 0.0018 degrees north of the fix (about 200 m), Bar 0.0009 north (about 100 m)
		// and Barn 0.045 south (about 5 km).
		customers.addCustomer(new CustomerInfo("Bakery", "Main 2", "Warsaw", "Main", "1", "", new ArrayList<>(), 1L, false, LAT + 0.0018, LON));
		customers.addCustomer(new CustomerInfo("Bar", "Main 1", "Warsaw", "Main", "2", "", new ArrayList<>(), 2L, false, LAT + 0.0009, LON));
		customers.addCustomer(new CustomerInfo("Barn", "Field 2", "Piaseczno", "Field", "3", "", new ArrayList<>(), 3L, false, LAT - 0.045, LON));
		fix(LAT, LON);
		NotePointsActivity points = Robolectric.buildActivity(NotePointsActivity.class).setup().get();
		await(() -> true);
		// The distance list keeps the two near customers, nearest first, and leaves out Barn at
		// about 5 km.
		assertEquals(List.of("Bar", "Bakery"), shown(points));

		TextView search = points.findViewById(R.id.searchPoint_Text);
		search.setText("Bar");
		points.findViewById(R.id.searchPoint_Button).performClick();
		await(() -> true);
		// A name search is not limited by distance: it finds Barn as well as Bar, but not Bakery.
		// The order is not checked, hence the sort.
		assertEquals(List.of("Bar", "Barn"), shown(points).stream().sorted().toList());

		search.setText("B");
		points.findViewById(R.id.searchPoint_Button).performClick();
		// A one-letter name is refused with a toast instead of being searched.
		assertEquals(points.getString(R.string.note_invalid_searched_name), ShadowToast.getTextOfLatestToast());

		points.findViewById(R.id.add_new_customer).performClick();
		NoteAddCustomerActivity add = Robolectric.buildActivity(NoteAddCustomerActivity.class,
				nextActivity(points, NoteAddCustomerActivity.class)).setup().get();
		add.findViewById(R.id.add).performClick();
		// Add with an empty name is refused with a toast and leaves the screen open.
		assertEquals(add.getString(R.string.note_customer_name_required), ShadowToast.getTextOfLatestToast());
		((TextView) add.findViewById(R.id.name)).setText("Barber");
		add.findViewById(R.id.add).performClick();
		assertTrue(add.isFinishing());
		// The new customer is stored in the phone's customer database; of the names here, only
		// Barber contains "Barb".
		assertEquals(1, customers.getCustomersByName("Barb").size());
	}

	/**
	 * Collects the customer names in the points list in adapter order. Null items, rows with no
	 * customer, are skipped.
	 */
	List<String> shown(NotePointsActivity points) {
		ListView list = points.findViewById(R.id.points_listView);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item != null) {
				names.add(((CustomerInfo) item).getName());
			}
		}
		return names;
	}
}
