/*
 * Ticket variant of the socket exchange: it targets the ticket host and port and reads a reply
 * that holds several records instead of one. readResponse fills ticketMessages with each record's
 * type and body and returns an empty array, so the base class payload is not used here.
 * notifyListener then walks the list in arrival order and turns each record into a listener
 * callback. A ticket error record goes to onTicketError and ends delivery, while UNKNOWN or
 * EXCEPTION_RESPONSE records throw before later records are reached.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TicketCommunication extends ProtoCommunication {

    protected static final char[] HEX_DIGITS2 = "0123456789ABCDEF".toCharArray();
    /**
     * Filled by readResponse in the order records arrive, and read by notifyListener.
     */
    protected List<TicketMessage> ticketMessages = new ArrayList<TicketMessage>();

    public TicketCommunication(CommunicationListener listener, RequestMessage request, int delay, int priority) {
        super(listener, request, delay, priority);
    }

    @Override
    protected void runWithRetry() {
        setTag(AppRegistry.getServerUrls().getTicketOutUrl());
        setStatus(AppRegistry.getServerUrls().getTicketOutCounter());
    }

    @Override
    protected byte[] readResponse(DataInputStream input) throws IOException {
        Logger.logInfo("TicketCommunication - readStream");
        byte[] header = new byte[4]; // nagłówek 4B
        // A short first read is completed with readFully; a read of -1 leaves messagesSize at 0,
        // so no records are read.
        int bytesNum = input.read(header, 0, header.length);
        if (bytesNum > 0 && bytesNum < header.length) {
            input.readFully(header, bytesNum, header.length - bytesNum);
            bytesNum = header.length;
        }
        int messagesSize = 0;
        if (bytesNum == header.length) {
            // The total counts its own 4 bytes, so a value of 4 means an empty reply, which
            // returns at once.
            messagesSize = bytesToInt(header);
        }
        Logger.logInfo("TicketCommunication - messagesSize: " + messagesSize + " bytesNum: " + bytesNum + " data: " + toHexString(header));
        if (bytesNum == 4 && messagesSize == 4) {
            return new byte[0];
        }
        // Each record has a 5-byte header: a 4-byte big-endian length that includes the header,
        // then a type code. Example: a total of 19 and a record header of 00 00 00 0F 07 give a
        // 10-byte body, and readedBytes goes 4 + 5 + 10 = 19, which ends the loop.
        for (int readedBytes = 4; readedBytes < messagesSize; ) {
            byte[] messageSize = new byte[5]; // nagłówek 5B
            bytesNum = input.read(messageSize, 0, messageSize.length);
            if (bytesNum > 0 && bytesNum < messageSize.length) {
                input.readFully(messageSize, bytesNum, messageSize.length - bytesNum);
                bytesNum = messageSize.length;
            }
            byte[] byteData = new byte[0];
            if (bytesNum < 0) {
                // end of stream
                break;
            }
            if (bytesNum == messageSize.length) {
                int messageLength = bytesToInt(messageSize);
                MessageType messageType = MessageType.fromCode(messageSize[4]);
                Logger.logInfo("TicketCommunication - readBuffer - MessageType."
                        + messageType.toString()
                        + " (" + messageLength + " bytes)");
                messageLength -= 5;
                // A body shorter than 1 byte, or of 1 MB or more, is not read, and the record is
                // kept with empty data.
                if (messageLength > 0 && messageLength < 1024 * 1024) { // max. 1 MB
                    byteData = new byte[messageLength];
                    input.readFully(byteData);
                }
                TicketMessage message = new TicketMessage(this);
                message.type = messageType;
                message.length = messageLength;
                message.data = byteData;
                ticketMessages.add(message);
                readedBytes = readedBytes + 5 + messageLength;
                Logger.logInfo("TicketCommunication readedBytes: " + readedBytes + " messagesSize: " + messagesSize);
            }
        }
        return new byte[0];
    }

    /**
     * Big-endian signed int from the first four bytes: 00 00 01 00 gives 256, and a set top bit
     * gives a negative value.
     */
    private int bytesToInt(byte[] value) {
        return ((((((((value[0] & 0xff) << 8) + (value[1] & 0xff)) << 8) + (value[2] & 0xff)) << 8) + (value[3] & 0xff)));
    }

    @Override
    protected void notifyListener(CommunicationListener listener) throws IOException {
        if (listener != null) {
            Logger.logInfo("TicketCommunication - parse - rawMessagse: " + ticketMessages.size());
            for (TicketMessage tmsg : ticketMessages) {
                MessageType messageType = tmsg.type;
                int length = tmsg.length;
                byte[] buffer = tmsg.data;

                if (messageType == MessageType.UNKNOWN) {
                    throw new IOException("MessageType.UNKNOWN");
                } else if (messageType == MessageType.EXCEPTION_RESPONSE) {
                    throw new IOException("MessageType.EXCEPTION_RESPONSE");
                } else if (messageType == MessageType.TICKET_RESPONSE_ERROR_MESSAGE) {
                    TicketResponseErrorMessage msgError = (TicketResponseErrorMessage) ResponseFactory.parseResponse(messageType, buffer);
                    Logger.logInfo("TicketResponseErrorMessage - " + msgError.toString());
                    listener.onTicketError(msgError);
                    break;
                } else if (length > 0 && buffer != null) { // nieprazny bufor i komunikat
                    NetworkMessage msg = ResponseFactory.parseResponse(messageType, buffer);
                    if (msg != null) {
                        listener.onMessage(msg);
                    }
                } else if (length == 0) {
                    listener.onMessage(ResponseFactory.createResponse(messageType));
                } else {
                    throw new IOException("NULL buffer");
                }
            }
        }
    }

    /**
     * Same hex rendering as toHex; here it logs the total-size header.
     */
    public static String toHexString(byte[] buffer) {
        char[] chars = new char[buffer.length * 2];
        for (int i = 0; i < buffer.length; i++) {
            int b = buffer[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS2[b >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS2[b & 0x0F];
        }
        return new String(chars);
    }
}
