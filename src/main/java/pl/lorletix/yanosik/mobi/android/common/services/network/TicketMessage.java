/*
 * One ticket reply record: its type, body length and body bytes, and the communication that read
 * it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

class TicketMessage {
    TicketMessage(TicketCommunication owner) {
        this.owner = owner;
    }
    final TicketCommunication owner;
    public byte[] data;
    public int length;
    public MessageType type;
}
