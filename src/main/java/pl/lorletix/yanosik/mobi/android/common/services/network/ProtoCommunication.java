/*
 * Sends one request over a raw TCP socket and turns the framed reply into listener callbacks.
 * performRequest picks the host and port, builds a frame with buildFrame, connects, writes, and
 * reads the reply through readResponse, which leaves the type, length, status and body in fields.
 * notifyListener then reads those fields to choose which callback fires or which IOException to
 * throw, so it must run after performRequest on the same instance. Kafka-type requests skip the
 * host lookup and get a status code instead of a decoded body. Subclasses override runWithRetry
 * and readResponse to change the target and the reply format.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import com.google.b.dz;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionIntResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class ProtoCommunication extends NetworkTask {

    private Socket socket = null;
    private DataInputStream input = null;
    private BufferedOutputStream output = null;
    /**
     * Request being sent, kept so readResponse can check its connection type and notifyListener
     * can name the reply type after its class.
     */
    private RequestMessage request2 = null;

    /**
     * Stays UNKNOWN until a full 5-byte header is read, so a reply cut short makes notifyListener
     * throw.
     */
    private MessageType messageType = MessageType.UNKNOWN;
    /**
     * Holds the total length from the header at first, then the body length once the 5 header
     * bytes are subtracted.
     */
    private long messageLength;
    private byte[] payload = null;
    /**
     * Signed value of the header's fifth byte for a Kafka reply, passed on as the value of the
     * success message.
     */
    private int statusCode = 0;
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public ProtoCommunication(CommunicationListener listener, RequestMessage request, int delay, int priority) {
        super(listener, request, delay, priority);
    }

    public ProtoCommunication(CommunicationListener listener, RequestMessage request, int delay, int priority, long retryDelay) {
        super(listener, request, delay, priority, retryDelay);
    }

    // sets the server address used for the connection
    protected void runWithRetry() {
        // Tag is used as the host and status as the port when performRequest builds the socket
        // address.
        setTag(AppRegistry.getServerUrls().getServerUrl());
        setStatus(AppRegistry.getServerUrls().getCounter());
    }

    @Override
    protected void performRequest(RequestMessage request) throws IOException {
        // Kafka requests skip the lookup and use the host and port the task already holds.
        if (request.getCommunicationType() != ConnectionType.SOCKET_KAFKA) {
            runWithRetry();
        }
        // Cleared so that a failed connect or a short reply leaves no body from an earlier run.
        payload = null;
        byte[] frame = buildFrame(request);
        // A null frame, from a request with no protobuf object or no known message type, means
        // nothing is sent and no socket is opened.
        if (frame != null) {
            InetSocketAddress addr = new InetSocketAddress(getTag(), getStatus());
            socket = new Socket();
            request2 = request;
            // Read timeout in milliseconds; a reply slower than this makes reads throw out of
            // performRequest.
            socket.setSoTimeout(readTimeout(request));
            try {

                socket.connect(addr, connectTimeout(request));
            } catch (UnknownHostException ex) {

                // An unknown host is reported to the listener instead of being thrown. The reply
                // type taken from the request's response class supplies the code for a Kafka
                // ticket error, while other requests report their request type.
                MessageType messageType1 = MessageType.fromRequestClass(request.getClass());
                MessageType messageType2 = MessageType.fromRequestClass(ResponseFactory.createResponseByClass(messageType1).getClass());
                if (getListener() != null) {
                    if (request.getCommunicationType() == ConnectionType.SOCKET_KAFKA) {
                        TicketResponseErrorMessage message = new TicketResponseErrorMessage();
                        message.setMessageCode(messageType2.getTypeCode());
                        getListener().onTicketError(message);
                    } else {
                        getListener().onMessageType(messageType1);
                    }
                }
            }
            // After an unknown host the socket never connected, so this block is skipped. Other
            // connect failures, such as timeouts, propagate as IOException.
            if (socket.isConnected()) {
                input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                output = new BufferedOutputStream(socket.getOutputStream());
                output.write(frame, 0, frame.length);
                output.flush();
                Logger.logInfo("ProtoCommunication - odbieranie");
                // The returned body is also stored in payload, which notifyListener uses next.
                payload = readResponse(input);
            }
        }
    }

    @Override
    protected void cleanup() throws IOException {
        // Each resource is checked for null, so this also works after a failed connect, where the
        // streams were never opened.
        if (input != null) {
            input.close();
        }
        if (output != null) {
            output.close();
        }
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * Frame layout: a 4-byte big-endian total length, one type-code byte, then the protobuf bytes.
     * A 10-byte content gives length 15, sent as 00 00 00 0F, followed by the code and the
     * content. Returns null when there is no protobuf object or no message type for the request
     * class.
     */
    private byte[] buildFrame(RequestMessage request) throws IOException {
        byte[] data = null;
        dz message = request.createProtobufObject();
        if (message != null) {
            byte[] content = message.c();
            int type = content.length + 5; //dlugosc nagłówka 5B + dlugosc contentu
            byte[] typeArray = ByteBuffer.allocate(4).putInt(type).array();
            MessageType messageType = MessageType.fromRequestClass(request.getClass());
            if (messageType != null) {
                Logger.logInfo(" -> ProtoCommunication - " + getTag() + ":" + getStatus());
                Logger.logInfo(" -> ProtoCommunication - prepareDataToSend - MessageType." + messageType.toString());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                stream.write(typeArray);
                // ByteArrayOutputStream.write(int) keeps only the low 8 bits of the type code.
                stream.write(messageType.getTypeCode());
                stream.write(content);
                data = stream.toByteArray();
            }
        }
        return data;
    }

    protected byte[] readResponse(DataInputStream input) throws IOException {
        byte[] header = new byte[5]; // nagłówek 5B
        int bytesNum = 0;
        int n;
        // read may return fewer bytes than asked for, so this loops until 5 bytes arrive or the
        // stream ends.
        while (bytesNum < header.length && (n = input.read(header, bytesNum, header.length - bytesNum)) != -1) {
            bytesNum += n;
        }
        Logger.logInfo(" <- ProtoCommunication - readBuffer - data: " + toHex(header));
        // A header cut short by end of stream leaves type, length and body untouched and returns
        // the body as it was.
        if (bytesNum == header.length) {
            // Big-endian unsigned 32-bit length held in a long, e.g. 00 00 00 0F gives 15.
            messageLength = ((((((((header[0] & 0xffL) << 8) + (header[1] & 0xff)) << 8) + (header[2] & 0xff)) << 8) + (header[3] & 0xff)));
            messageType = MessageType.fromCode(header[4]);
            if (request2.getCommunicationType().equals(ConnectionType.SOCKET_KAFKA)) {
                // For Kafka the fifth byte is a status, not a type: 0xFF (-1) means error, and any
                // other value means success and is kept as the status code.
                if (header[4] != -1) {
                    messageType = MessageType.KAFKA_OK;
                    statusCode = header[4];
                } else {
                    messageType = MessageType.KAFKA_ERROR;
                }
            }
            Logger.logInfo(" <- ProtoCommunication - readBuffer - MessageType." + messageType.toString()
                    + " [" + header[4] + "] (" + messageLength + " bytes) data: " + toHex(header));
            messageLength -= header.length;
            // Example: length 15 leaves a 10-byte body, which is read fully. A length of exactly 5
            // leaves 0 and reads nothing; a body of 1 MB or more, or a length below 5, is not
            // read, and payload stays null.
            if (messageLength > 0 && messageLength < 1024 * 1024) { // max. 1 MB
                payload = new byte[(int) messageLength];
                input.readFully(payload);
            }
        }
        return payload;
    }

    @Override
    protected void notifyListener(CommunicationListener listener) throws IOException {
        // Kafka results are decided first, from the status alone. Then UNKNOWN and
        // EXCEPTION_RESPONSE replies become IOExceptions, a body is decoded into a response, and a
        // zero-length reply yields a fresh empty response. Anything else, such as an oversized or
        // negative length, throws.
        if (listener != null) {
            if (messageType == MessageType.KAFKA_OK) {
                ConnectionIntResponseMessage message = new ConnectionIntResponseMessage(MessageType.fromRequestClass(request2.getClass()));
                message.setValue(statusCode);
                listener.onMessage(message);
            } else if (messageType == MessageType.KAFKA_ERROR) {
                listener.onMessage(new ConnectionResponseMessage(MessageType.fromRequestClass(request2.getClass())));
            } else if (messageType == MessageType.UNKNOWN) {
                throw new IOException("MessageType.UNKNOWN");
            } else if (messageType == MessageType.EXCEPTION_RESPONSE) {
                throw new IOException("MessageType.EXCEPTION_RESPONSE");
            } else if (messageLength > 0 && payload != null) { // nieprazny bufor i komunikat
                NetworkMessage msg = ResponseFactory.parseResponse(messageType, payload);
                // A parse that yields null, for example when the response class cannot be
                // instantiated, sends no callback and throws nothing.
                if (msg != null) {
                    listener.onMessage(msg);
                }
            } else if (messageLength == 0) {
                listener.onMessage(ResponseFactory.createResponse(messageType));
            } else {
                throw new IOException("NULL buffer");
            }
        }
    }

    /**
     * Request values of zero or below fall back to 20000 ms for reads and 4000 ms for connecting.
     */
    private int readTimeout(RequestMessage request) {
        return request.getReadTimeout() > 0 ? request.getReadTimeout() : 20000;
    }

    private int connectTimeout(RequestMessage request) {
        return request.getConnectionTimeout() > 0 ? request.getConnectionTimeout() : 4000;
    }

    /**
     * Two uppercase hex digits per byte, high nibble first: the bytes 0x0F and -1 give "0FFF".
     */
    public static String toHex(byte[] buffer) {
        char[] chars = new char[buffer.length * 2];
        for (int i = 0; i < buffer.length; i++) {
            int b = buffer[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[b >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
        }
        return new String(chars);
    }
}
