/*
 * Holds a message shown to the user: sender, text, url, type, importance flag and timestamp. Every
 * constructor chains down to the five-argument one, so each instance is logged once at info level
 * when it is created. The shorter forms fill in an empty sender, an empty url, important=false and
 * the NORMAL type.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.ProtoTextMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TextMessage {
    /**
     * timestamp stays 0 until setTimestamp is called; no constructor sets it.
     */
    private long timestamp = 0;
    private String sender = "";
    private String text = "";
    private String url = "";
    private MessageType type = MessageType.NORMAL;
    private boolean important;

    public TextMessage(String sender, String text, String url, boolean important, MessageType type){
        this.sender = sender;
        this.text = text;
        this.url = url;
        this.important = important;
        this.type = type;

        Logger.logInfo(" - " + toString());
    }

    public TextMessage(ProtoTextMessage protoMessage){
        // Messages read from the proto are never marked important. MessageType.fromCode throws for
        // a type code other than 0 or 1.
        this(protoMessage.getSender(), protoMessage.getText(), protoMessage.getUrl(),
                false, MessageType.fromCode(protoMessage.getType()));
    }

    public TextMessage(String text) {
        this(text, "");
    }

    public TextMessage(String text, String url){
        this(text, url, false);
    }

    public TextMessage(String text, String url, boolean important){
        this("", text, url, important, MessageType.NORMAL);
    }

    @Override
    public String toString() {
        // sender and important are left out of this string.
        return String.format("TextMessage: timestamp=%d text=%s, url=%s, type=%s", timestamp, text, url, type);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }
}
