/*
 * Runnable that stores a get-messages response in the local track database and then tells a
 * TrackDeleteListener whether anything arrived. The database is reached through the context of the
 * network listener's owner, so that owner must be set before the task runs. Messages and track
 * offers come from the same response and are written with separate insert calls.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import pl.lorletix.yanosik.mobi.android.common.services.autostop.db.AutostopTrackDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopGetMessagesResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class DeliverMessagesTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopGetMessagesResponseMessage response;
    private final TrackDeleteListener listener;

    DeliverMessagesTask(AutostopNetworkListener autostopNetworkListener, AutostopGetMessagesResponseMessage autostopGetMessagesResponseMessage, TrackDeleteListener trackDeleteListener) {
        this.networkListener = autostopNetworkListener;
        this.response = autostopGetMessagesResponseMessage;
        this.listener = trackDeleteListener;
    }

    @Override
    public void run() {
        AutostopTrackDatabase database = AutostopTrackDatabase.getInstance(this.networkListener.owner.getBaseContext());
        // Replace the stored messages and offers with the received ones
        database.clear();
        // Because clear runs first, a response with two empty lists leaves the database empty
        // rather than holding earlier entries.
        for (AutostopMessage message : this.response.getMessages()) {
            database.insertMessage(message);
        }
        for (AutostopMessage offer : this.response.getTrackOffers()) {
            database.insertOffer(offer);
        }
        Logger.logInfo("Autostop Messages: " + this.response.getMessages());
        Logger.logInfo("Autostop Offers: " + this.response.getTrackOffers());
        // The flag is true if either list has entries; for example, 0 messages and 2 offers gives
        // true, and only both empty gives false.
        this.listener.onMessagesReceived(this.response.getMessages().size() != 0 || this.response.getTrackOffers().size() != 0);
    }
}
