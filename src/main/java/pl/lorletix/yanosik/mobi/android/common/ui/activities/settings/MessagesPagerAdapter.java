/*
 * Pager adapter for the messages screen. It inflates a page layout for each position, each holding
 * a list backed by a message-store cursor. A page shows a position-specific empty text when the
 * store count for its position is zero. Each list is bound through MessageViewBinder and wired to
 * the activity's item click listener. The list adapter built last is kept so that swapCursor,
 * called by MessagePageChangeListener, can replace its data, and POSITION_NONE makes every
 * notifyDataSetChanged rebuild the pages.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.aq;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class MessagesPagerAdapter extends PagerAdapter {
    final MessagesActivity activity;
    /**
     * Refers only to the list adapter created by the most recent instantiateItem call. It is null
     * before the first page is built.
     */
    private aq adapter;
    private Context context;

    private Pattern pattern;


    public MessagesPagerAdapter(MessagesActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        // Compiled once and shared by every MessageViewBinder this adapter creates.
        pattern = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$");
    }


    /**
     * This is a no-op until instantiateItem has created a list adapter.
     */
    public void swapCursor(Cursor cursor) {
        if (adapter != null) {
            adapter.a(cursor);
        }
    }


    public Cursor cursorFor(TextMessageDb messageStore, int position) {
        if (position == 0) {
            return messageStore.getNormalMessages();
        } else {
            return messageStore.getNormalMessages();
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout page = (LinearLayout) inflater.inflate(Layouts.activity_messages_list, container, false);
        ListView listView = (ListView)page.findViewById(ViewIds.messages_listView);
        View separator = page.findViewById(ViewIds.messages_separator);
        TextView noMessagesView = (TextView)page.findViewById(ViewIds.messages_noMessagesView);
        int count = 0;

        // Position 0 counts normal messages and any other position counts thanks. The count only
        // drives the empty-state text, not the list contents.
        if (position == 0) {
            count = activity.messageStore.countNormal();
        } else {
            count = activity.messageStore.countThanks();
        }
        // On an empty page the separator is hidden and the empty text is shown. A non-empty page
        // keeps the layout's own visibility for both.
        if (count == 0) {
            separator.setVisibility(View.GONE);
            noMessagesView.setVisibility(View.VISIBLE);
            if (position == 0) {
                noMessagesView.setText(StringResources.message_no_messages);
            } else {
                noMessagesView.setText(StringResources.message_no_thanks);
            }
        }

        // insert_time is listed twice so that the date view and the time view each receive it. The
        // two arrays pair up by index.
        String[] cols = new String[]{"title", "insert_time", "insert_time", "read"};
        int[] views = new int[]{ViewIds.message_title, ViewIds.message_date, ViewIds.message_time, ViewIds.message_image };
        // The cursor is picked through cursorFor using the pager's current item.
        adapter = new aq(context, Layouts.list_message_item, cursorFor(activity.messageStore, activity.viewPager.getCurrentItem()), cols, views, 2);
        adapter.a(new MessageViewBinder(activity, pattern));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(activity.itemClickListener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem adds the page view itself to the container, so that same view is removed
        // here.
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale. After a message is marked read,
        // notifyDataSetChanged destroys the pages and instantiates them again with fresh counts
        // and cursors.
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? context.getString(StringResources.menu_messages) : context.getString(StringResources.message_thanks);
    }

    @Override
    public int getCount() {
        return 1;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == (LinearLayout)object;
    }

}
