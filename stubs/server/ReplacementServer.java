/*
 * Replacement for the app's backend, which can't be had. One small server on 127.0.0.1 that
 * answers what the app sends, computed from each request and from what was sent before (Backend):
 *  - the socket protocol of services/network/ProtoCommunication: a 4-byte big-endian length that
 *    counts the 5-byte header, a type byte, a protobuf body. SOCKET requests get their answer on
 *    the same socket; SOCKET_KAFKA requests get only a status byte there (0 = taken, 0xFF =
 *    refused) and their answer waits for the client's ticket poll (TicketCommunication: a 4-byte
 *    total, then frames);
 *  - plain HTTP on the same port (map data version, map tiles of the test area in MapArea,
 *    map-change reports, new places, simulator tracks and POIs, paid-parking zones);
 *  - SNTP over UDP on the same port number (for com.google.a.a.a_2 with -Dsntp.port).
 * The app finds it with -Dflotis.server=127.0.0.1:PORT (common/config/ServerUrls).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ActivationRequest;
import pl.lorletix.protocol.messages.AutostopGetMessagesRequest;
import pl.lorletix.protocol.messages.AutostopMyTracksRequest;
import pl.lorletix.protocol.messages.AutostopSaveYanosikPhoneRequest;
import pl.lorletix.protocol.messages.AutostopSearchUserTracksRequest;
import pl.lorletix.protocol.messages.AutostopTrackEditRequest;
import pl.lorletix.protocol.messages.AutostopTrackOfferConfirmRequest;
import pl.lorletix.protocol.messages.AutostopTrackOfferRequest;
import pl.lorletix.protocol.messages.DashboardRequest;
import pl.lorletix.protocol.messages.DashboardWidgetsRequest;
import pl.lorletix.protocol.messages.ExtendedActivationRequest;
import pl.lorletix.protocol.messages.ItemsRequest;
import pl.lorletix.protocol.messages.LocationRequest;
import pl.lorletix.protocol.messages.LogoutRequestProto;
import pl.lorletix.protocol.messages.NavigationRequestProto;
import pl.lorletix.protocol.messages.PoiIdsRequestProto;
import pl.lorletix.protocol.messages.ProfileListRequestProto;
import pl.lorletix.protocol.messages.ProfileRequest;
import pl.lorletix.protocol.messages.ProfileRequestProto;
import pl.lorletix.protocol.messages.PushDistanceStatisticsProto;
import pl.lorletix.protocol.messages.RecommendationRequest;
import pl.lorletix.protocol.messages.ReportEventRequestProto;
import pl.lorletix.protocol.messages.ReportPoiActionRequestProto;
import pl.lorletix.protocol.messages.RouteRequestProto;
import pl.lorletix.protocol.messages.RouteSearchRequestProto;
import pl.lorletix.protocol.messages.ServiceInfoRequestProto;
import pl.lorletix.protocol.messages.TextResponse;
import pl.lorletix.protocol.messages.TicketRequest;
import pl.lorletix.protocol.messages.TicketResponseErrorProto;
import pl.lorletix.protocol.messages.UpdateUserRequestProto;
import pl.lorletix.protocol.messages.UserDataRequestProto;
import pl.lorletix.protocol.messages.VitayUserStatisticsRequestProto;

public final class ReplacementServer {

	// Type codes of services/network/MessageType, unsigned (the wire byte & 0xFF).
	static final int ACTIVATION_REQUEST = 1, ACTIVATION_RESPONSE = 2, RECORD_POSITION_REQUEST = 3,
			REPORT_POI_ACTION_REQUEST = 4, REPORT_POI_ACTION_RESPONSE = 33, STATISTICS_REQUEST = 5,
			STATISTICS_RESPONSE = 6, POI_ALERTS_REQUEST = 7, POI_ALERTS_RESPONSE = 8, UNDERCOVER_ALERTS_REQUEST = 30,
			UNDERCOVER_ALERTS_RESPONSE = 9, TEXT_MESSAGE_REQUEST = 13, TEXT_MESSAGE_RESPONSE = 14,
			REPORT_EVENT_REQUEST = 17, NAVIGATION_REQUEST = 18, ROUTE_RESPONSE = 19, ROUTE_UPDATE_REQUEST = 20,
			GEOCODE_REQUEST = 21, GEOCODE_RESPONSE = 22, SEGMENT_DETAILS_REQUEST = 23, SEGMENT_DETAILS_RESPONSE = 24,
			EXCEPTION_RESPONSE = 0x63, FLOTIS_ACTIVATION_REQUEST = 101, FLOTIS_ACTIVATION_RESPONSE = 102,
			FLOTIS_SERVICE_STATUS_REQUEST = 103, FLOTIS_SERVICE_STATUS_RESPONSE = 104, SEND_NOTE_REQUEST = 0x100 - 0x6A,
			SEND_NOTE_RESPONSE = 0x100 - 0x69, GET_CUSTOMERS_REQUEST = 0x100 - 0x68, GET_CUSTOMERS_RESPONSE = 0x100 - 0x67,
			PUSH_DISTANCE_REQUEST = 0x100 - 0x66, GET_TICKET_RESPONSES = 0x100 - 0x65,
			DISTANCE_STATISTICS_REQUEST = 0x100 - 0x64, DISTANCE_STATISTICS_RESPONSE = 0x100 - 0x63,
			TICKET_RESPONSE_ERROR_MESSAGE = 0x100 - 0x62, AUTOSTOP_SEARCH_USER_TRACKS_REQUEST = 0x100 - 0x2C,
			AUTOSTOP_SEARCH_USER_TRACKS_RESPONSE = 0x100 - 0x2B, AUTOSTOP_MYTRACKS_REQUEST = 0x100 - 0x2A,
			AUTOSTOP_MYTRACKS_RESPONSE = 0x100 - 0x29, AUTOSTOP_TRACK_EDIT_REQUEST = 0x100 - 0x28,
			AUTOSTOP_TRACK_EDIT_RESPONSE = 0x100 - 0x27, AUTOSTOP_TRACK_OFFER_REQUEST = 0x100 - 0x26,
			AUTOSTOP_TRACK_OFFER_RESPONSE = 0x100 - 0x25, AUTOSTOP_TRACK_OFFER_CONFIRM_REQUEST = 0x100 - 0x24,
			AUTOSTOP_TRACK_OFFER_CONFIRM_RESPONSE = 0x100 - 0x23, AUTOSTOP_GET_MESSAGES_REQUEST = 0x100 - 0x22,
			AUTOSTOP_GET_MESSAGES_RESPONSE = 0x100 - 0x21, AUTOSTOP_SAVE_PHONE_REQUEST = 0x100 - 0x20,
			AUTOSTOP_SAVE_PHONE_RESPONSE = 0x100 - 0x1F, SAVE_TRACK_REQUEST = 43, SAVE_TRACK_RESPONSE = 44,
			DASHBOARD_REQUEST = 0x100 - 0x5b, DASHBOARD_RESPONSE = 0x100 - 0x5a, DASHBOARD_WIDGETS_REQUEST = 0x100 - 0x59,
			DASHBOARD_WIDGETS_RESPONSE = 0x100 - 0x58, VITAY_STATISTICS_REQUEST = 0x100 - 0x53,
			VITAY_STATISTICS_RESPONSE = 0x100 - 0x52;

	/** Requests the app sends as SOCKET_KAFKA (their request classes set it), answered by status byte. */
	private static final int[] KAFKA = {RECORD_POSITION_REQUEST, REPORT_EVENT_REQUEST, NAVIGATION_REQUEST,
			SEGMENT_DETAILS_REQUEST, FLOTIS_ACTIVATION_REQUEST, FLOTIS_SERVICE_STATUS_REQUEST, SEND_NOTE_REQUEST,
			GET_CUSTOMERS_REQUEST, PUSH_DISTANCE_REQUEST, DISTANCE_STATISTICS_REQUEST, 0x100 - 0x5b, 0x100 - 0x59,
			0x100 - 0x57, 0x100 - 0x55, 0x100 - 0x53, 0x100 - 0x51, 0x100 - 0x4D, 0x100 - 0x4B, 0x100 - 0x49};

	private static final byte[] TAKEN = status(0), REFUSED = status(0xFF);

	private final Backend backend = new Backend();
	private ServerSocket tcp;
	private DatagramSocket udp;
	private ExecutorService workers;
	private volatile long clockOffset;

	public Backend backend() {
		return backend;
	}

	/** The SNTP answers give this machine's clock moved by millis (a time server that runs off). */
	public void setClockOffset(long millis) {
		clockOffset = millis;
	}

	/** Listens on 127.0.0.1:port (0 = any free port) for TCP and UDP; returns the bound port. */
	public synchronized int start(int port) throws IOException {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		tcp = new ServerSocket();
		tcp.setReuseAddress(true);
		tcp.bind(new InetSocketAddress(loopback, port));
		try {
			udp = new DatagramSocket(new InetSocketAddress(loopback, tcp.getLocalPort()));
		} catch (SocketException e) {
			udp = new DatagramSocket(new InetSocketAddress(loopback, 0));
		}
		workers = Executors.newCachedThreadPool(job -> {
			Thread thread = new Thread(job, "replacement-server");
			thread.setDaemon(true);
			return thread;
		});
		ServerSocket listening = tcp;
		DatagramSocket sntp = udp;
		workers.execute(() -> accept(listening));
		workers.execute(() -> sntp(sntp));
		return tcp.getLocalPort();
	}

	/** The TCP port (protocol and HTTP). */
	public synchronized int port() {
		return tcp.getLocalPort();
	}

	/** The UDP port of the SNTP answer: the TCP port unless that number was taken for UDP. */
	public synchronized int sntpPort() {
		return udp.getLocalPort();
	}

	public synchronized void stop() {
		try {
			if (tcp != null) {
				tcp.close();
			}
		} catch (IOException ignored) {
			// closing anyway
		}
		if (udp != null) {
			udp.close();
		}
		if (workers != null) {
			workers.shutdownNow();
		}
		tcp = null;
		udp = null;
		workers = null;
	}

	private void accept(ServerSocket listening) {
		while (!listening.isClosed()) {
			try {
				Socket socket = listening.accept();
				workers.execute(() -> serve(socket));
			} catch (IOException | RuntimeException e) {
				// closed by stop(), or the pool is shutting down
			}
		}
	}

	/** One connection: protocol frames until the client closes, or one HTTP exchange. */
	private void serve(Socket socket) {
		try (Socket s = socket) {
			s.setSoTimeout(30000);
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			byte[] head = new byte[4];
			while (readFully(in, head)) {
				String start = new String(head, StandardCharsets.ISO_8859_1);
				if (start.equals("GET ") || start.equals("POST") || start.equals("HEAD") || start.equals("PUT ")) {
					http(start, in, out);
					return;
				}
				int length = ByteBuffer.wrap(head).getInt();
				if (length < 5 || length > 1024 * 1024) {
					return;
				}
				int type = in.readUnsignedByte();
				byte[] body = new byte[length - 5];
				in.readFully(body);
				out.write(dispatch(type, body));
				out.flush();
			}
		} catch (IOException | RuntimeException e) {
			// a malformed or cut-off request ends its connection
		}
	}

	private static boolean readFully(DataInputStream in, byte[] buffer) throws IOException {
		int first = in.read();
		if (first < 0) {
			return false;
		}
		buffer[0] = (byte) first;
		in.readFully(buffer, 1, buffer.length - 1);
		return true;
	}

	/** What the app's ResponseFactory expects for each request type (MessageType pairs them). */
	byte[] dispatch(int type, byte[] body) throws IOException {
		switch (type) {
			case ACTIVATION_REQUEST:
				return frame(ACTIVATION_RESPONSE, backend.activate(ActivationRequest.parseFrom(body)));
			case FLOTIS_ACTIVATION_REQUEST: {
				ExtendedActivationRequest r = ExtendedActivationRequest.parseFrom(body);
				return queued(r.getTimestamp(), type, FLOTIS_ACTIVATION_RESPONSE, () -> backend.activateFleet(r));
			}
			case FLOTIS_SERVICE_STATUS_REQUEST: {
				ProfileRequest r = ProfileRequest.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, FLOTIS_SERVICE_STATUS_RESPONSE,
						() -> backend.status(r.getClientInfo()));
			}
			case GET_CUSTOMERS_REQUEST: {
				ItemsRequest r = ItemsRequest.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, GET_CUSTOMERS_RESPONSE,
						() -> backend.customers(r.getClientInfo()));
			}
			case SEND_NOTE_REQUEST: {
				RouteSearchRequestProto r = RouteSearchRequestProto.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, SEND_NOTE_RESPONSE, () -> backend.note(r));
			}
			case RECORD_POSITION_REQUEST:
				return taken(() -> backend.samples(ProfileListRequestProto.parseFrom(body)));
			case REPORT_EVENT_REQUEST:
				return taken(() -> backend.event(ReportEventRequestProto.parseFrom(body)));
			case PUSH_DISTANCE_REQUEST:
				return taken(() -> backend.pushDistance(PushDistanceStatisticsProto.parseFrom(body)));
			case DISTANCE_STATISTICS_REQUEST: {
				RecommendationRequest r = RecommendationRequest.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, DISTANCE_STATISTICS_RESPONSE,
						() -> backend.distanceStatistics(r.getClientInfo()));
			}
			case STATISTICS_REQUEST: {
				LogoutRequestProto r = LogoutRequestProto.parseFrom(body);
				return direct(STATISTICS_RESPONSE, () -> backend.statistics(r.getClientInfo()));
			}
			case REPORT_POI_ACTION_REQUEST: {
				ReportPoiActionRequestProto r = ReportPoiActionRequestProto.parseFrom(body);
				return direct(REPORT_POI_ACTION_RESPONSE, () -> {
					backend.reportPoi(r);
					return null;
				});
			}
			case POI_ALERTS_REQUEST: {
				ProfileRequestProto r = ProfileRequestProto.parseFrom(body);
				return direct(POI_ALERTS_RESPONSE, () -> backend.poiAlerts(r.getClientInfo(), r.getProfile()));
			}
			case UNDERCOVER_ALERTS_REQUEST: {
				UserDataRequestProto r = UserDataRequestProto.parseFrom(body);
				return direct(UNDERCOVER_ALERTS_RESPONSE, () -> backend.undercovers(r.getClientInfo(), r.getPosition()));
			}
			case TEXT_MESSAGE_REQUEST: {
				UpdateUserRequestProto r = UpdateUserRequestProto.parseFrom(body);
				return direct(TEXT_MESSAGE_RESPONSE, () -> backend.texts(r.getClientInfo()));
			}
			case GEOCODE_REQUEST: {
				LocationRequest r = LocationRequest.parseFrom(body);
				return direct(GEOCODE_RESPONSE, () -> backend.geocode(r));
			}
			case NAVIGATION_REQUEST: {
				NavigationRequestProto r = NavigationRequestProto.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, ROUTE_RESPONSE, () -> backend.navigation(r));
			}
			case ROUTE_UPDATE_REQUEST: {
				RouteRequestProto r = RouteRequestProto.parseFrom(body);
				return direct(ROUTE_RESPONSE, () -> backend.routeUpdate(r));
			}
			case SEGMENT_DETAILS_REQUEST: {
				PoiIdsRequestProto r = PoiIdsRequestProto.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, SEGMENT_DETAILS_RESPONSE,
						() -> backend.segmentDetails(r));
			}
			case AUTOSTOP_TRACK_EDIT_REQUEST: {
				AutostopTrackEditRequest r = AutostopTrackEditRequest.parseFrom(body);
				return direct(AUTOSTOP_TRACK_EDIT_RESPONSE, () -> backend.trackEdit(r));
			}
			case AUTOSTOP_MYTRACKS_REQUEST: {
				AutostopMyTracksRequest r = AutostopMyTracksRequest.parseFrom(body);
				return direct(AUTOSTOP_MYTRACKS_RESPONSE, () -> backend.myTracks(r.getClientInfo()));
			}
			case AUTOSTOP_SEARCH_USER_TRACKS_REQUEST: {
				AutostopSearchUserTracksRequest r = AutostopSearchUserTracksRequest.parseFrom(body);
				return direct(AUTOSTOP_SEARCH_USER_TRACKS_RESPONSE, () -> backend.searchTracks(r));
			}
			case AUTOSTOP_TRACK_OFFER_REQUEST: {
				AutostopTrackOfferRequest r = AutostopTrackOfferRequest.parseFrom(body);
				return direct(AUTOSTOP_TRACK_OFFER_RESPONSE, () -> backend.trackOffer(r));
			}
			case AUTOSTOP_TRACK_OFFER_CONFIRM_REQUEST: {
				AutostopTrackOfferConfirmRequest r = AutostopTrackOfferConfirmRequest.parseFrom(body);
				return direct(AUTOSTOP_TRACK_OFFER_CONFIRM_RESPONSE, () -> backend.offerConfirm(r));
			}
			case AUTOSTOP_GET_MESSAGES_REQUEST: {
				AutostopGetMessagesRequest r = AutostopGetMessagesRequest.parseFrom(body);
				return direct(AUTOSTOP_GET_MESSAGES_RESPONSE, () -> backend.messages(r));
			}
			case AUTOSTOP_SAVE_PHONE_REQUEST: {
				AutostopSaveYanosikPhoneRequest r = AutostopSaveYanosikPhoneRequest.parseFrom(body);
				return direct(AUTOSTOP_SAVE_PHONE_RESPONSE, () -> backend.savePhone(r));
			}
			case DASHBOARD_REQUEST: {
				DashboardRequest r = DashboardRequest.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, DASHBOARD_RESPONSE, () -> backend.dashboard(r));
			}
			case DASHBOARD_WIDGETS_REQUEST: {
				DashboardWidgetsRequest r = DashboardWidgetsRequest.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, DASHBOARD_WIDGETS_RESPONSE, () -> backend.widgets(r));
			}
			case VITAY_STATISTICS_REQUEST: {
				VitayUserStatisticsRequestProto r = VitayUserStatisticsRequestProto.parseFrom(body);
				return queued(r.getClientInfo().getActivationId(), type, VITAY_STATISTICS_RESPONSE,
						() -> backend.vitayStatistics(r));
			}
			case SAVE_TRACK_REQUEST: {
				ServiceInfoRequestProto r = ServiceInfoRequestProto.parseFrom(body);
				return direct(SAVE_TRACK_RESPONSE, () -> backend.saveTrack(r));
			}
			case GET_TICKET_RESPONSES:
				return tickets(TicketRequest.parseFrom(body).getClientInfo().getActivationId());
			default:
				for (int kafka : KAFKA) {
					if (kafka == type) {
						return REFUSED;
					}
				}
				return frame(EXCEPTION_RESPONSE, TextResponse.newBuilder().setText("no handler for type " + type).build());
		}
	}

	/** SOCKET: the answer on this socket; a refusal is the EXCEPTION_RESPONSE the app expects. */
	private byte[] direct(int responseType, Supplier<? extends dz> handler) {
		try {
			return frame(responseType, handler.get());
		} catch (Backend.Refused e) {
			return frame(EXCEPTION_RESPONSE, TextResponse.newBuilder().setText(e.getMessage()).build());
		}
	}

	/** SOCKET_KAFKA with an answer: status 0 now, the answer (or a ticket error) at the next poll. */
	private byte[] queued(long client, int requestType, int responseType, Supplier<? extends dz> handler) {
		byte[] answer;
		try {
			answer = frame(responseType, handler.get());
		} catch (Backend.Refused e) {
			// The app matches ticket errors by the request's type code as a signed byte.
			answer = frame(TICKET_RESPONSE_ERROR_MESSAGE, TicketResponseErrorProto.newBuilder()
					.setMessageCode((byte) requestType).setErrorType("REFUSED").setErrorMessage(e.getMessage()).build());
		}
		backend.queue(client, answer);
		return TAKEN;
	}

	/** SOCKET_KAFKA without an answer: only the status byte. */
	private static byte[] taken(Parsed handler) throws IOException {
		try {
			handler.run();
			return TAKEN;
		} catch (Backend.Refused e) {
			return REFUSED;
		}
	}

	private interface Parsed {
		void run() throws IOException;
	}

	/** The ticket reply: a 4-byte total that counts itself, then the waiting frames. */
	private byte[] tickets(long client) throws IOException {
		ByteArrayOutputStream frames = new ByteArrayOutputStream();
		for (byte[] frame : backend.drainTickets(client)) {
			frames.write(frame);
		}
		return ByteBuffer.allocate(4 + frames.size()).putInt(4 + frames.size()).put(frames.toByteArray()).array();
	}

	static byte[] frame(int type, dz message) {
		byte[] body = message == null ? new byte[0] : message.c();
		return ByteBuffer.allocate(5 + body.length).putInt(5 + body.length).put((byte) type).put(body).array();
	}

	private static byte[] status(int code) {
		return ByteBuffer.allocate(5).putInt(5).put((byte) code).array();
	}

	// ---- HTTP (HttpURLConnection, Apache HttpClient): map data and its version, map changes, new places ----

	private void http(String start, DataInputStream in, OutputStream out) throws IOException {
		String requestLine = start + line(in);
		Map<String, String> headers = new HashMap<>();
		for (String header = line(in); !header.isEmpty(); header = line(in)) {
			int colon = header.indexOf(':');
			if (colon > 0) {
				headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
			}
		}
		byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
		in.readFully(body);
		String target = requestLine.split(" ")[1];
		int q = target.indexOf('?');
		String path = q < 0 ? target : target.substring(0, q);
		Map<String, String> form = form(q < 0 ? "" : target.substring(q + 1));
		form.putAll(form(new String(body, StandardCharsets.UTF_8)));
		int code = 200;
		String text = null;
		byte[] tile = null;
		String[] at = path.split("/");
		try {
			if (start.equals("GET ") && path.endsWith("/data-version")) {
				text = backend.mapDataVersion() + "\n";
			} else if (start.equals("POST") && path.endsWith("/app-notify.php")) {
				backend.mapReport(form.getOrDefault("notify_place", ""), form.getOrDefault("notify_description", ""),
						form.getOrDefault("user_email", ""), number(form.get("lat")), number(form.get("lon")));
				text = "OK\n";
			} else if (start.equals("POST") && path.endsWith("/import/")) {
				if (form.get("lat") == null || form.get("lon") == null) {
					throw new Backend.Refused("no position");
				}
				text = "OK " + backend.newPlace(form.getOrDefault("name", ""), form.getOrDefault("description", ""),
						number(form.get("lat")), number(form.get("lon"))) + "\n";
			} else if (start.equals("GET ") && path.endsWith("/tg/api.php") && "get_tracks".equals(form.get("method"))) {
				text = backend.simulatorTracks();
			} else if (start.equals("GET ") && path.endsWith("/tg/api.php") && "get_track".equals(form.get("method"))) {
				text = backend.simulatorTrack(form.get("track_id"));
			} else if (start.equals("GET ") && path.endsWith("/tg/api.php") && "get_pois".equals(form.get("method"))) {
				text = backend.simulatorPois();
			} else if (start.equals("GET ") && path.endsWith("/parking/parking.json")) {
				text = backend.parkingCountry();
			} else if (start.equals("GET ") && path.contains("/vector-map/pl/") && path.endsWith(".dat")) {
				// getVectorMapTileUrl: .../vector-map/pl/KIND/LAYER/X/Y.dat
				int n = at.length;
				tile = MapArea.tile(at[n - 4], Integer.parseInt(at[n - 3]), Integer.parseInt(at[n - 2]),
						Integer.parseInt(at[n - 1].replace(".dat", "")), backend.mapDataVersion());
			} else if (start.equals("GET ") && path.contains("/yanosik-map-servlet/pl/") && path.endsWith(".dat")) {
				// getMapServletTileUrl (an update from a local version): .../pl/KIND/LAYER/VERSION/X/Y.dat
				int n = at.length;
				tile = MapArea.tile(at[n - 5], Integer.parseInt(at[n - 4]), Integer.parseInt(at[n - 2]),
						Integer.parseInt(at[n - 1].replace(".dat", "")), backend.mapDataVersion());
			} else {
				code = 404;
				text = "no such resource: " + path + "\n";
			}
		} catch (Backend.Refused | NumberFormatException e) {
			code = 400;
			text = e.getMessage() + "\n";
		}
		byte[] content = tile != null ? tile : text.getBytes(StandardCharsets.UTF_8);
		// Every HTTP answer sends Connection: close, and serve returns after one exchange. An
		// HTTP/1.1 server normally keeps the connection open, so a client here must open a new
		// connection for each request.
		out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : code == 404 ? " Not Found" : " Bad Request")
				+ "\r\nContent-Type: " + (tile != null ? "application/octet-stream" : "text/plain; charset=utf-8")
				+ "\r\nContent-Length: " + content.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		if (!start.equals("HEAD")) {
			out.write(content);
		}
		out.flush();
	}

	private static String line(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return line.toString();
	}

	private static Map<String, String> form(String encoded) throws IOException {
		Map<String, String> values = new HashMap<>();
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return values;
	}

	private static double number(String value) {
		return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
	}

	// ---- SNTP (RFC 4330): server mode, stratum 1, this machine's clock moved by the clock offset ----

	private void sntp(DatagramSocket socket) {
		byte[] packet = new byte[48];
		while (!socket.isClosed()) {
			try {
				DatagramPacket request = new DatagramPacket(packet, packet.length);
				socket.receive(request);
				long received = System.currentTimeMillis() + clockOffset;
				if (request.getLength() < 48 || (packet[0] & 0x7) != 3) {
					continue;
				}
				byte[] reply = new byte[48];
				reply[0] = (byte) (packet[0] & 0x38 | 4); // no leap warning, the client's version, server
				reply[1] = 1;
				reply[2] = packet[2];
				reply[3] = (byte) -20;
				System.arraycopy("LOCL".getBytes(StandardCharsets.US_ASCII), 0, reply, 12, 4);
				System.arraycopy(packet, 40, reply, 24, 8); // originate = the client's transmit time
				ntpTime(reply, 16, received);
				ntpTime(reply, 32, received);
				ntpTime(reply, 40, System.currentTimeMillis() + clockOffset);
				socket.send(new DatagramPacket(reply, 48, request.getSocketAddress()));
			} catch (IOException e) {
				// closed by stop(), or one bad packet
			}
		}
	}

	private static void ntpTime(byte[] buffer, int offset, long unixMillis) {
		long seconds = unixMillis / 1000 + 2208988800L, fraction = (unixMillis % 1000) * 0x100000000L / 1000;
		ByteBuffer.wrap(buffer, offset, 8).putInt((int) seconds).putInt((int) fraction);
	}

	// ---- command line ----

	/**
	 * Arguments: [--port N] (default 22230; 0 = any free), [--account CODE=Company]...,
	 * [--place "Name;City;lat;lon"]..., [--stop "Name;type;lat;lon;discount"]... (type 1 petrol, 2 restaurant),
	 * [--clock-offset MS] (the SNTP time runs that far off this machine's clock).
	 * Runs until killed.
	 */
	public static void main(String[] args) throws Exception {
		ReplacementServer server = new ReplacementServer();
		int port = 22230;
		for (int i = 0; i + 1 < args.length; i += 2) {
			String value = args[i + 1];
			if (args[i].equals("--port")) {
				port = Integer.parseInt(value);
			} else if (args[i].equals("--account")) {
				server.backend.addAccount(value.substring(0, value.indexOf('=')), value.substring(value.indexOf('=') + 1));
			} else if (args[i].equals("--place")) {
				String[] p = value.split(";");
				server.backend.addPlace(new Backend.Place(p[0], p[1], "", Double.parseDouble(p[2]), Double.parseDouble(p[3]),
						p[0].equals(p[1]) ? Backend.CITY : Backend.POI));
			} else if (args[i].equals("--clock-offset")) {
				server.setClockOffset(Long.parseLong(value));
			} else if (args[i].equals("--stop")) {
				String[] p = value.split(";");
				server.backend.addStop(p[0], Integer.parseInt(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]),
						Integer.parseInt(p[4]));
			} else {
				throw new IllegalArgumentException("unknown argument " + args[i]);
			}
		}
		port = server.start(port);
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		System.out.println("ReplacementServer listening on 127.0.0.1:" + port + " (protocol + HTTP), SNTP on udp "
				+ server.sntpPort() + "; start the app with -Dflotis.server=127.0.0.1:" + port + " -Dsntp.port="
				+ server.sntpPort());
		Thread.currentThread().join();
	}
}
