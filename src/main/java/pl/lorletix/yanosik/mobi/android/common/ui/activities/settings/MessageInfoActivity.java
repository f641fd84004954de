/*
 * Announces newly received messages and closes on a timer unless the user acts first. The
 * messages_number extra picks the wording: one message gives a plain title, while more also show
 * the count. Read opens that single latest message or the full list, and both buttons finish this
 * screen.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

public class MessageInfoActivity extends BasePreferenceActivity {
    private Countdown timer;
    private int messagesNumber;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Without extras messagesNumber stays 0, so the layout's default texts remain and Read
            // opens the list.
            messagesNumber = getIntent().getExtras().getInt("messages_number");


            TextView title = (TextView) findViewById(R.id.messageInfo_title);
            TextView messagesNumberView = (TextView) findViewById(R.id.messageInfo_messageNumber);

            if (messagesNumber == 1) {
                title.setText(getString(R.string.message_new));
            } else {
                title.setText(getString(R.string.message_number));
                messagesNumberView.setText(String.valueOf(messagesNumber));
                messagesNumberView.setVisibility(View.VISIBLE);
            }
        }
        startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null only if onCreate never got as far as startTimer.
        if (timer != null) {
            timer.stop();
        }
    }

    private void startTimer() {
        timer = new FinishCountdownTimer(this, 10 * 1000, 1000);
        timer.start();
    }

    public void onReadClick(View view) {
        //show the single message directly, otherwise open the message list
        if (messagesNumber == 1) {
            //take this message and start other activity
            TextMessageDb messageDb = new TextMessageDb(this);
            // The message shown is the newest normal one in the database, not one handed over with
            // the intent.
            TextMessage textMessage = messageDb.getLatestNormal();
            MessageActivity.show(this, textMessage.getUrl(), textMessage.getSender(), textMessage.getText());
        } else {
            Intent intent = new Intent(this, MessagesActivity.class);
            startActivity(intent);
        }
        // Both branches finish this screen, so it does not stay beneath the one just opened.
        finish();
    }

    public void onCloseClick(View view) {
        finish();
    }

}
