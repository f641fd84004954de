/*
 * Exercises background sending of notes against the shared fleet test server. Notes are stored in
 * NotesDatabase, and LocalNotesServiceLauncher starts LocalNotesService, which sends the unsent
 * ones through the bound notes service. The tests compare the local sent and unsent lists with the
 * notes the backend recorded for the activated account. The second test stops the server during
 * sending, restarts it on the same port, and then broadcasts that the connection is back.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.*;

import android.app.AlarmManager;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;

@RunWith(RobolectricTestRunner.class)
public class FleetNotesJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		startServer();
	}

	@After
	public void stop() {
		stopServices();
	}

	/**
	 * Each note carries coordinates and one three-byte image, so the backend should count 1 image
	 * for it.
	 */
	static Note note(String title) {
		Note note = new Note();
		note.setTitle(title);
		note.setNoteText("text of " + title);
		note.setGpsCoordinates(52.2, 21.0);
		note.addImage(new byte[] {1, 2, 3});
		return note;
	}

	/** Unsent notes go out one by one through LocalNotesService and become sent. */
	@Test
	public void unsentNotesAreSentInTheBackground() {
		long device = activate();
		// Notes left on the account by earlier tests are counted, so the new ones are found from
		// index before onward.
		int before = backend().account(CODE).notes.size();
		NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());
		db.addNote(note("Visit A"));
		db.addNote(note("Visit B"));
		bindCommonServices();
		bindable(NotesService.class);

		LocalNotesServiceLauncher.startLocalNotesService();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(LocalNotesService.class, started).create().startCommand(0, 1);

		await(() -> db.getUnsentNotes().isEmpty());
		assertEquals(2, db.getSentNotes().size());
		assertEquals(before + 2, backend().account(CODE).notes.size());
		// The first new note must carry the device id that activation returned.
		assertEquals(device, backend().account(CODE).notes.get(before).deviceId);
		assertEquals(1, backend().account(CODE).notes.get(before).images);
	}

	/** A note that can't reach the server waits, and goes out once the network is back. */
	@Test
	public void unsentNoteGoesOutWhenTheNetworkReturns() throws Exception {
		activate();
		NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());
		db.addNote(note("Offline visit"));
		bindCommonServices();
		bindable(NotesService.class);
		// Stopping the server makes the send fail; the finally block restarts it on the same port,
		// so later steps and tests still reach it.
		server.stop();
		try {
			LocalNotesServiceLauncher.startLocalNotesService();
			Robolectric.buildService(LocalNotesService.class).create().startCommand(0, 1);
			AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
			await(() -> shadowOf(alarms).getNextScheduledAlarm() != null); // the failed send asks for a ping
			assertEquals(1, db.getUnsentNotes().size());
		} finally {
			server.start(port);
		}
		// Reports the connection as CONNECTED, after which the waiting note is sent.
		NetworkStatusManager.broadcastPingState(ConnectionState.CONNECTED);
		await(() -> db.getUnsentNotes().isEmpty());
		// The offline note must be the last one the backend received.
		assertEquals("Offline visit", backend().account(CODE).notes.get(backend().account(CODE).notes.size() - 1).title);
	}
}
