/*
 * Lists stored text messages in a ViewPager whose adapter takes its data as a cursor from
 * TextMessageDb. The adapter and the listeners receive this activity, and the date and time
 * formats are kept in fields for them. The database is opened in onCreate, closed in onDestroy and
 * queried again on every resume.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;

public class MessagesActivity extends BasePreferenceActivity {
    TextMessageDb messageStore;
    ViewPager viewPager;
    MessagesPagerAdapter pagerAdapter;
    SimpleDateFormat dateFormat;
    SimpleDateFormat timeFormat;

    AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        setTitle(R.string.menu_messages);

        // Day.month.year and 24-hour time, both in the device locale.
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        messageStore = new TextMessageDb(this);
        viewPager = (ViewPager) findViewById(R.id.messagesPager);
        pagerAdapter = new MessagesPagerAdapter(this, this);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new MessagePageChangeListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (messageStore != null) {
            messageStore.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries for the current page on each resume, so changes made in other screens show up
        // when the user returns.
        pagerAdapter.swapCursor(pagerAdapter.cursorFor(messageStore, viewPager.getCurrentItem()));
    }
}
