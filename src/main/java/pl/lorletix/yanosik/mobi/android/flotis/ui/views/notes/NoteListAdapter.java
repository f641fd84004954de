/*
 * ArrayAdapter that shows a flat list of notes, inflating the given item layout for each row and
 * filling in title, shortened text, creation date and time, and the plain note icon. The same note
 * list is held by the superclass and by this class, which checks positions against it.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;

public class NoteListAdapter extends ArrayAdapter<Note> {

    private List<Note> notes;
    private Context context;
    private int itemLayout;

    private LayoutInflater inflater;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;

    // konstruktor klasy
    public NoteListAdapter(Context context, int textViewResourceId, List<Note> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.notes = objects;
        this.itemLayout = textViewResourceId;
        inflater = LayoutInflater.from(this.context);
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout listItem;
        // A fresh row is inflated on every call; convertView is not reused.
        listItem = (RelativeLayout) inflater.inflate(this.itemLayout, null);

        // Positions past the end of the list produce an empty row instead of reading an item.
        if (position < notes.size()) {
            Note item = getItem(position);
            if (item != null) {
                TextView titleText = (TextView) listItem.findViewById(R.id.message_title);
                TextView noteTextView = (TextView) listItem.findViewById(R.id.message_cake);
                TextView dateText = (TextView) listItem.findViewById(R.id.message_date);
                TextView timeText = (TextView) listItem.findViewById(R.id.message_time);
                ImageView img = (ImageView) listItem.findViewById(R.id.message_image);

                titleText.setText(item.getTitle());

                String noteText = item.getNoteText();
                if (noteText != null) {
                    // Newlines become spaces first, then text longer than 30 characters is cut to
                    // 30 and given "...", so 31 characters show as 30 plus the dots.
                    noteText = noteText.replaceAll("\n", " ");
                }
                if (noteText != null && noteText.length() > 30) {
                    noteTextView.setText(noteText.subSequence(0, 30) + "...");
                } else {
                    noteTextView.setText(noteText);
                }
                long createTime = item.getCreateTime();
                // The stored time is in seconds; the long multiply by 1000L converts it to
                // milliseconds for the formatters.
                String messageDate = dateFormat.format(createTime * 1000L);
                String messageTime = timeFormat.format(new Date(createTime * 1000L));
                dateText.setText(messageDate);
                timeText.setText(messageTime);
                img.setImageResource(R.drawable.ic_menu_note);
            }
        }
        return listItem;
    }

}
