/*
 * Shows a full-screen message banner over the activity's main_root layout and removes it again,
 * keeping at most one banner at a time in static fields. show records the activity and type, stops
 * any running timer, replaces the previous banner and starts a ten-second timer whose end calls
 * hide. hide removes the banner on the UI thread and forgets the activity. The read button goes
 * through openMessages, which opens a message screen and then hides the banner.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.MessageActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.MessagesActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class MessageInfoView extends RelativeLayout {
    /**
     * The current banner and the layout it was added to; RemoveMessageInfoRunnable reads and
     * clears these, so they are always set together.
     */
    static MessageInfoView instance;
    static RelativeLayout rootLayout;
    private static Activity activity;
    /**
     * The value 1 means a new message; any other value is shown to the user as a message number.
     */
    private static int messageType;
    private static Countdown timer;

    public static void show(Activity activity, int messageType) {
        try {
            MessageInfoView.messageType = messageType;
            MessageInfoView.activity = activity;

            // The old timer is stopped first so that its countdown cannot hide the banner created
            // below.
            if (timer != null) {
                timer.stop();
            }
            if (instance != null && rootLayout != null) {
                rootLayout.removeView(instance);
            }

            rootLayout = (RelativeLayout) activity.findViewById(ViewIds.main_root);
            instance = new MessageInfoView(activity, messageType);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            rootLayout.addView(instance, params);

            // hides the info automatically after 10 seconds
            timer = new MessageInfoTimer(10000L, 1000L);
            timer.start();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public static void hide() {
        try {
            // This is null after an earlier hide, so a repeated call skips the UI-thread removal
            // but still stops the timer.
            if (activity != null) {
                activity.runOnUiThread(new RemoveMessageInfoRunnable());
            }

            if (timer != null) {
                timer.stop();
            }

            // The activity is cleared last because the runnable posted above uses only instance
            // and rootLayout.
            activity = null;

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    static void openMessages() {
        // Type 1 opens the latest normal message from TextMessageDb directly; every other type
        // opens the full message list.
        if (messageType == 1) {
            TextMessage textMessage = new TextMessageDb(activity).getLatestNormal();
            String url = textMessage.getUrl();
            String sender = textMessage.getSender();
            String text = textMessage.getText();
            MessageType type = textMessage.getType();

            MessageActivity.show(activity, url, sender, text, type);
        } else {
            Intent intent = new Intent(activity, MessagesActivity.class);
            activity.startActivity(intent);
        }
        // Hiding after the new screen starts removes the banner and stops its timer.
        hide();
    }

    public MessageInfoView(Activity activity, int messageType) {
        super(activity);
        this.setup(messageType);
    }

    private void setup(int messageType) {
        try {
            // Inflation goes through the static activity, not the constructor argument, so show
            // must assign MessageInfoView.activity before it builds a view.
            activity.getLayoutInflater().inflate(Layouts.activity_message_info, this);

            TextView tvTitle = (TextView) this.findViewById(ViewIds.messageInfo_title);
            TextView tvMessageId = (TextView) this.findViewById(ViewIds.messageInfo_messageNumber);

            if (messageType == 1) {
                tvTitle.setText(this.getResources().getString(StringResources.message_new));
            } else {
                tvTitle.setText(this.getResources().getString(StringResources.message_number));
                tvMessageId.setText(String.valueOf(messageType));
                tvMessageId.setVisibility(View.VISIBLE);
            }

            this.findViewById(ViewIds.messageInfo_readButton).setOnClickListener(new ReadButtonListener(this));

            this.findViewById(ViewIds.messageInfo_closeButton).setOnClickListener(new CloseButtonListener(this));

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
