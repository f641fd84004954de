/*
 * Adapter that feeds NoteGroup objects and their notes into an expandable list, one group row per
 * NoteGroup and one child row per Note. Group rows show the title, an icon picked by comparing the
 * title with the note_sended string, and the note count; child rows show the title, note text cut
 * to 30 characters, the creation date and time, and an icon that depends on whether the note is
 * being sent. Group and child ids are their positions. The group list is the caller's own list,
 * read on each call.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;

public class NoteExpandableAdapter extends BaseExpandableListAdapter {

    private List<NoteGroup> groups;
    private Context context;

    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;

    public NoteExpandableAdapter(Context context, List<NoteGroup> groups) {
        Logger.logInfo("NotesAdapter new");
        this.context = context;
        this.groups = groups;
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Throws if either position is out of range; a group whose notes list is null throws here
        // as well.
        return groups.get(groupPosition).getNotes().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        Note detailInfo = (Note) getChild(groupPosition, childPosition);
        Logger.logInfo("NotesAdapter " + detailInfo.toString());
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so the passed convertView is not reused.
        convertView = infalInflater.inflate(R.layout.list_note_item_new, null);

        TextView titleText = (TextView) convertView.findViewById(R.id.message_title);
        TextView noteTextView = (TextView) convertView.findViewById(R.id.message_cake);
        TextView dateText = (TextView) convertView.findViewById(R.id.message_date);
        TextView timeText = (TextView) convertView.findViewById(R.id.message_time);
        ImageView img = (ImageView) convertView.findViewById(R.id.message_image);

        titleText.setText(detailInfo.getTitle());

        String noteText = detailInfo.getNoteText();
        if (noteText != null) {
            // Newlines become spaces before the length test, so a multi-line note shows as one
            // line; a 45-character note shows its first 30 characters followed by "...", while a
            // 30-character one is shown whole.
            noteText = noteText.replaceAll("\n", " ");
        }
        if (noteText != null && noteText.length() > 30) {
            noteTextView.setText(noteText.subSequence(0, 30) + "...");
        } else {
            noteTextView.setText(noteText);
        }
        long createTime = detailInfo.getCreateTime();
        // getCreateTime is treated as seconds and multiplied by 1000 to get the milliseconds that
        // SimpleDateFormat expects.
        String messageDate = dateFormat.format(createTime * 1000);
        String messageTime = timeFormat.format(new Date(createTime * 1000));
        dateText.setText(messageDate);
        timeText.setText(messageTime);

        if (detailInfo.isSending()) {
            img.setImageResource(R.drawable.ic_menu_note_sended);
        } else {
            img.setImageResource(R.drawable.ic_menu_note);
        }


        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        List<Note> children = groups.get(groupPosition).getNotes();
        // A null notes list counts as no children.
        return children == null ? 0 : children.size();
    }

    public Object getGroup(int groupPosition) {
        Logger.logInfo("NotesAdapter groups null");
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        NoteGroup details = (NoteGroup) getGroup(groupPosition);
        // Group rows reuse convertView when one is given and inflate the group layout only
        // otherwise.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_geocode_group_item, null);
        }
        ((TextView)convertView.findViewById(R.id.listGeocodeGroup_name)).setText(details.getTitle());
        ImageView image = ((ImageView)convertView.findViewById(R.id.listGeocodeGroup_image));
        // The sent icon is chosen only when the title equals the note_sended string exactly.
        if(context.getString(R.string.note_sended).equals(details.getTitle())){
            image.setImageResource(R.drawable.ic_menu_note_sended);
        }else{
            image.setImageResource(R.drawable.ic_menu_note);
        }

        List<Note> children = details.getNotes();
        // The count is written only when the group has a notes list, for example "(3)" for three
        // notes.
        if(children != null){
            TextView count = ((TextView)convertView.findViewById(R.id.listGeocodeGroup_count));
            count.setText("(" + children.size() + ")");
        }
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
