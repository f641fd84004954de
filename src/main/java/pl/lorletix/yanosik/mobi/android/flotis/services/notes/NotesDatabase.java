/*
 * Keeps notes on the device in an SQLite database with two tables: notes holds one row per note,
 * and images holds the note's pictures as blobs tied to it by note_id. Writers turn a Note into
 * column values, storing the customer with Java serialisation, and then rewrite that note's image
 * rows. Readers map fixed column positions back onto a new Note and split notes by the sended
 * flag. Apart from onCreate and onUpgrade, each public method opens the database through the
 * helper, does its work and closes it again, and any id a query needs is concatenated into the SQL
 * text.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class NotesDatabase extends SQLiteOpenHelper
{

	public NotesDatabase(Context context)
	{
		// Raising the version from 19 runs onUpgrade, which drops both tables, so every stored
		// note and image is lost.
		super(context, "yanosik_db_notes", null, 19);
	}
	
	/**
	 * Each CREATE runs in its own try, so a failure on notes still lets images be created; errors
	 * are only logged and never rethrown.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			// insert_time = czas dodania
			// sended = czy wyslane
			// accuracy = dokladnosc lokalizacji
			// latitude, longitude = koordynaty
			// customer_id = jezeli skojarzone z jakims punktem
			// place_or_cust_latitude, place_or_cust_longitude = koordynaty punktu jezeli jest skojarzone notatki z jakims punktem
			// customer = klient notatki (serializowany), np. dodany w telefonie i jeszcze nieznany centrali
			db.execSQL("CREATE TABLE notes(_id integer primary key autoincrement, insert_time integer, title text, note text, sended integer, crc text, address text, extra text, customer_id integer, accuracy integer, place_or_cust_latitude double, place_or_cust_longitude double, latidude double, longitude double, customer BLOB ) ");
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
		try
		{
			// Nothing in the schema ties images to notes; deleteImages removes a note's images by
			// note_id, and deleteNote calls it before removing the note.
			db.execSQL("CREATE TABLE images(_id integer primary key autoincrement, image BLOB, note_id integer ) ");
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
	}
	
	/**
	 * Takes the same path for every version change, whatever oldVersion and newVersion are,
	 * rebuilding both tables through onCreate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		try
		{
			db.execSQL("DROP TABLE IF EXISTS notes");
			db.execSQL("DROP TABLE IF EXISTS images");
			onCreate(db);
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
	}
	
	/**
	 * Inserts a new row, so the note's own id and create time are ignored; insert_time becomes the
	 * current time in seconds, e.g. 1234567 ms gives 1234.
	 */
	public void addNote(Note note)
	{
		Logger.logInfo("LocalNotes add note "+note.toString());
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		long time = System.currentTimeMillis() / 1000;
		values.put("insert_time", time);
		values.put("title", note.getTitle());
		values.put("note", note.getNoteText());
		// The boolean is stored as 1 or 0, which toBoolean and the sended = 0 and sended = 1
		// queries rely on.
		values.put("sended", note.isSending());
		values.put("crc", note.getCrc());
		values.put("accuracy", note.getLocationAccuracy());
		values.put("longitude", note.getGpsCoordinates().getLongitude());
		values.put("latidude", note.getGpsCoordinates().getLatitude());
		values.put("place_or_cust_longitude", note.getPlaceCoordinates().getLongitude());
		values.put("place_or_cust_latitude", note.getPlaceCoordinates().getLatitude());
		values.put("customer_id", note.getCustomerId());
		values.put("customer", toBytes(note.getCustomer()));
		values.put("address", note.getTag());
		values.put("extra", note.getLabel());
		db.insert("notes", null, values);
		db.close();
		
		// The database is closed first and getLastNote opens its own; the images attach to
		// whichever row has the highest _id at that moment, which is the row just inserted as long
		// as no other insert comes in between.
		int lastNoteId = getLastNote().getId();
		
		Logger.logInfo("Notes Database addNote: liczba zdjęć "+note.getImages().size()+"id notatki: "+lastNoteId);
		
		SQLiteDatabase db2 = this.getWritableDatabase();
		ContentValues values2 = new ContentValues();
		// values2 is reused, but both keys are overwritten on every pass, so each image becomes
		// its own row; an empty image list inserts none.
		for (byte[] image : note.getImages())
		{
			values2.put("image", image);
			values2.put("note_id", lastNoteId);
			db2.insert("images", null, values2);
		}
		db2.close();
	}
	
	/**
	 * REPLACE with the note's _id removes any row with that id and writes this one, so insert_time
	 * is reset to now, and an id with no row yet creates the row under that id. The image rows are
	 * then deleted and written again, leaving exactly the note's current images.
	 */
	public void replaceNote(Note note)
	{
		Logger.logInfo("LocalNotes replace note "+note.toString());
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		long time = System.currentTimeMillis() / 1000;
		values.put("insert_time", time);
		values.put("_id", note.getId());
		values.put("title", note.getTitle());
		values.put("note", note.getNoteText());
		values.put("sended", note.isSending());
		values.put("crc", note.getCrc());
		values.put("accuracy", note.getLocationAccuracy());
		values.put("longitude", note.getGpsCoordinates().getLongitude());
		values.put("latidude", note.getGpsCoordinates().getLatitude());
		values.put("place_or_cust_longitude", note.getPlaceCoordinates().getLongitude());
		values.put("place_or_cust_latitude", note.getPlaceCoordinates().getLatitude());
		values.put("customer_id", note.getCustomerId());
		values.put("customer", toBytes(note.getCustomer()));
		values.put("address", note.getTag());
		values.put("extra", note.getLabel());
		db.replace("notes", null, values);
		db.close();
		int noteId = note.getId();
		deleteImages(noteId);
		SQLiteDatabase db2 = this.getWritableDatabase();
		ContentValues values2 = new ContentValues();
		for (byte[] image : note.getImages())
		{
			values2.put("image", image);
			values2.put("note_id", noteId);
			db2.insert("images", null, values2);
		}
		db2.close();
	}
	/**
	 * Images go first, then the note row; an SQLException is logged and the method returns
	 * normally.
	 */
	public void deleteNote(Note note)
	{
		try
		{
			deleteImages(note.getId());
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete("notes", "_id=" + note.getId(), null);
			db.close();
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
	}
	private void deleteImages(int noteId)
	{
		try
		{
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete("images", "note_id=" + noteId, null);
			db.close();
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
	}
	/**
	 * Closing goes through getWritableDatabase, so the database is opened if it is not open yet
	 * and then closed.
	 */
	@Override
	public void close()
	{
		try
		{
			SQLiteDatabase db = this.getWritableDatabase();
			db.close();
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
		
	}

	/**
	 * Counts every note, sent or not; on an SQLException the result is 0.
	 */
	public int countNotes()
	{
		int count = 0;
		try
		{
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM notes", null);
			cursor.moveToFirst();
			count = cursor.getInt(0);
			cursor.close();
			db.close();
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
		return count;
	}
	
	/**
	 * The note's customer as stored in the customer column; null stays null.
	 */
	private byte[] toBytes(CustomerInfo customer)
	{
		if (customer == null)
		{
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(customer);
		}
		catch (IOException e)
		{
			// On an IOException the bytes written so far are still returned.
			Logger.logException(e);
		}
		return bytes.toByteArray();
	}

	/**
	 * Reverses toBytes; a null column or any read failure gives null, so a note can come back
	 * without a customer.
	 */
	private CustomerInfo toCustomer(byte[] bytes)
	{
		if (bytes == null)
		{
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)))
		{
			return (CustomerInfo) in.readObject();
		}
		catch (IOException | ClassNotFoundException e)
		{
			Logger.logException(e);
			return null;
		}
	}

	/**
	 * Only 1 counts as true; 0 and every other value give false.
	 */
	private boolean toBoolean(int i)
	{
		return i == 1;
	}

	/**
	 * Reads the row with the highest _id, without insert_time and customer, plus its images;
	 * returns null when the table is empty or an SQLException occurs. addNote uses it to find the
	 * id of the row it just inserted.
	 */
	public Note getLastNote()
	{
		Note note = null;
		try
		{
			SQLiteDatabase db = this.getReadableDatabase();
			// _id, title, note, sended, longitude, latidude, crc, accuracy, customer_id, place_or_cust_latitude, place_or_cust_longitude, address
			Cursor cursor1 = db.rawQuery("SELECT _id, title, note, sended, longitude, latidude, crc, accuracy, customer_id, place_or_cust_latitude, place_or_cust_longitude, address FROM notes ORDER BY _id DESC LIMIT 1", null);
			if (cursor1 != null && cursor1.moveToFirst())
			{
				note = new Note();
				note.setId(cursor1.getInt(0));
				note.setTitle(cursor1.getString(1));
				note.setNoteText(cursor1.getString(2));
				note.setSending(this.toBoolean(cursor1.getInt(3)));
				// latidude is column 5 and longitude column 4, so, as with the place coordinates,
				// latitude is passed first.
				note.setGpsCoordinates(cursor1.getDouble(5), cursor1.getDouble(4));
				note.setCrc(cursor1.getString(6));
				note.setLocationAccuracy(cursor1.getInt(7));
				note.setCustomerId(cursor1.getInt(8));
				note.setPlaceCoordinates(cursor1.getDouble(9), cursor1.getDouble(10));
				note.setTag(cursor1.getString(11));
				note.setInitialCrc(note.getCrc());
			}
			else
			{
				note = null;
			}
	
			if (note != null)
			{
				// cursor1 still sits on the note row, so this is the note's _id.
				Cursor cursor2 = db.rawQuery("SELECT _id, image, note_id FROM images WHERE note_id=" + cursor1.getInt(0), null);
				if (cursor2 != null && cursor2.moveToFirst())
				{
					do
					{
						note.addImage(cursor2.getBlob(1));
					}
					while (cursor2.moveToNext());
				}
				cursor2.close();
			}
			cursor1.close();
			db.close();
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
		return note;
	}
	
	/**
	 * Returns notes with sended = 0, newest insert_time first, each with its customer and images;
	 * a separate image query runs per note.
	 */
	public List<Note> getUnsentNotes()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		List<Note> listNotes = new ArrayList<Note>();

		Cursor cursorNote = db.rawQuery("SELECT _id, title, note, sended, longitude, latidude, crc, accuracy, customer_id, place_or_cust_latitude, place_or_cust_longitude, insert_time, address, customer FROM notes WHERE sended = 0 ORDER BY insert_time DESC", null);
		if (cursorNote != null && cursorNote.moveToFirst())
		{
			do
			{
				Note note = new Note();
				note.setId(cursorNote.getInt(0));
				note.setTitle(cursorNote.getString(1));
				note.setNoteText(cursorNote.getString(2));
				note.setSending(this.toBoolean(cursorNote.getInt(3)));
				note.setGpsCoordinates(cursorNote.getDouble(5), cursorNote.getDouble(4));
				note.setCrc(cursorNote.getString(6));
				note.setLocationAccuracy(cursorNote.getInt(7));
				note.setCustomerId(cursorNote.getInt(8));
				note.setPlaceCoordinates(cursorNote.getDouble(9), cursorNote.getDouble(10));
				// insert_time is in seconds, as written by addNote and replaceNote.
				note.setCreateTime(cursorNote.getInt(11));
				note.setTag(cursorNote.getString(12));
				note.setCustomer(toCustomer(cursorNote.getBlob(13)));
				note.setInitialCrc(note.getCrc());
				// The image cursor is closed before the next note is read, so only one image query
				// is open at a time.
				Cursor cursorImage = db.rawQuery("SELECT _id, image, note_id FROM images WHERE note_id="+cursorNote.getInt(0), null);
	 			if(cursorImage != null && cursorImage.moveToFirst())
	 			{
	 				 do
	 	             {
	 					note.addImage(cursorImage.getBlob(1));
	 					Logger.logInfo("NotesDatabase addImage-> "+note.getId());
	 	             }
	 				 while(cursorImage.moveToNext());
	 			}
	 			cursorImage.close();
				// Every selected row has sended = 0, so toBoolean gives false and each note is
				// kept.
				if(!note.isSending())
				{
					listNotes.add(note);
				}
            }
            while (cursorNote.moveToNext());
        }
 		cursorNote.close();
        db.close();
        return listNotes;
    }
	
	/**
	 * Returns notes with sended = 1, newest first; images and customer are not read, so these
	 * notes come back without them.
	 */
	public List<Note> getSentNotes()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		List<Note> listNotes = new ArrayList<Note>();
		
		Cursor cursor = db.rawQuery("SELECT _id, title, note, sended, longitude, latidude, crc, accuracy, customer_id, place_or_cust_latitude, place_or_cust_longitude, insert_time, address FROM notes WHERE sended = 1 ORDER BY insert_time DESC", null);
		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				Note note = new Note();
				note.setId(cursor.getInt(0));
				note.setTitle(cursor.getString(1));
				note.setNoteText(cursor.getString(2));
				note.setSending(this.toBoolean(cursor.getInt(3)));
				note.setGpsCoordinates(cursor.getDouble(5), cursor.getDouble(4));
				note.setCrc(cursor.getString(6));
				note.setLocationAccuracy(cursor.getInt(7));
				note.setCustomerId(cursor.getInt(8));
				note.setPlaceCoordinates(cursor.getDouble(9), cursor.getDouble(10));
				note.setCreateTime(cursor.getInt(11));
				note.setTag(cursor.getString(12));
				note.setInitialCrc(note.getCrc());
				if(note.isSending())
				{
					listNotes.add(note);
				}
            }
            while (cursor.moveToNext());
        }
 		cursor.close();
        db.close();
        return listNotes;
    }


	/**
	 * Returns the notes whose customer_id matches, newest first, but the isSending check keeps
	 * only sent ones; images and customer are not read.
	 */
	public List<Note> getNotesByCustomer(long customerId)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		List<Note> listNotes = new ArrayList<Note>();
		
		Cursor cursor = db.rawQuery("SELECT _id, title, note, sended, longitude, latidude, crc, accuracy, customer_id, place_or_cust_latitude, place_or_cust_longitude, insert_time, address FROM notes WHERE customer_id = "+customerId+" ORDER BY insert_time DESC", null);
		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				Note note = new Note();
				note.setId(cursor.getInt(0));
				note.setTitle(cursor.getString(1));
				note.setNoteText(cursor.getString(2));
				note.setSending(this.toBoolean(cursor.getInt(3)));
				note.setGpsCoordinates(cursor.getDouble(5), cursor.getDouble(4));
				note.setCrc(cursor.getString(6));
				note.setLocationAccuracy(cursor.getInt(7));
				note.setCustomerId(cursor.getInt(8));
				note.setPlaceCoordinates(cursor.getDouble(9), cursor.getDouble(10));
				note.setCreateTime(cursor.getInt(11));
				note.setTag(cursor.getString(12));
				note.setInitialCrc(note.getCrc());
				if(note.isSending())
				{
					listNotes.add(note);
				}
            }
            while (cursor.moveToNext());
        }
 		cursor.close();
        db.close();
        return listNotes;
    }
	
    /**
     * Loads one note by _id with its customer and images; returns null when no row matches or an
     * SQLException occurs.
     */
    public Note getNote(Integer id)
    {
 		Note note = null;
 		try
		{
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor cursorNote = db.rawQuery("SELECT _id, title, note, sended, longitude, latidude, crc, accuracy, customer_id, place_or_cust_latitude, place_or_cust_longitude, insert_time, address, customer FROM notes WHERE _id ="+id, null);
			if (cursorNote != null && cursorNote.moveToFirst())
			{
				note = new Note();
				// The id comes from the argument rather than column 0; both are the same for a
				// matched row.
				note.setId(id);
				note.setTitle(cursorNote.getString(1));
				note.setNoteText(cursorNote.getString(2));
				note.setSending(this.toBoolean(cursorNote.getInt(3)));
				note.setGpsCoordinates(cursorNote.getDouble(5), cursorNote.getDouble(4));
				note.setCrc(cursorNote.getString(6));
				note.setLocationAccuracy(cursorNote.getInt(7));
				note.setCustomerId(cursorNote.getInt(8));
				note.setPlaceCoordinates(cursorNote.getDouble(9), cursorNote.getDouble(10));
				note.setCreateTime(cursorNote.getInt(11));
				note.setTag(cursorNote.getString(12));
				note.setCustomer(toCustomer(cursorNote.getBlob(13)));
				note.setInitialCrc(note.getCrc());
			}
			else
			{
				note = null;
			}
			cursorNote.close();
			Cursor cursorImage = db.rawQuery("SELECT _id, image, note_id FROM images WHERE note_id="+id, null);
 			if(cursorImage != null && cursorImage.moveToFirst())
 			{
 				 do
 	             {
 					note.addImage(cursorImage.getBlob(1));
 	             }
 				 while(cursorImage.moveToNext());
 			}
 			cursorImage.close();
 			db.close();
		}
		catch (SQLException e)
		{
			Logger.logException(e);
		}
		return note;
	}

}
