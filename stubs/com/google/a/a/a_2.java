// Stand-in for the app's shrunk SNTP client: one RFC 4330 request/response over UDP to a time
// server, giving the local clock's offset in seconds.
package com.google.a.a;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class a_2 {
	/**
	 * System property that overrides the server's UDP port, e.g. for a server on loopback in tests.
	 */
	private static final String PORT_PROPERTY = "sntp.port";

	private static final int NTP_PORT = 123;
	private static final int PACKET_SIZE = 48;
	private static final int MODE_CLIENT = 3;
	private static final int MODE_SERVER = 4;
	private static final int MODE_BROADCAST = 5;
	private static final int VERSION = 3;
	private static final int ORIGINATE_OFFSET = 24;
	private static final int RECEIVE_OFFSET = 32;
	private static final int TRANSMIT_OFFSET = 40;
	/**
	 * Seconds from 1900-01-01 (NTP era 0) to 1970-01-01.
	 */
	private static final long SECONDS_1900_TO_1970 = 2208988800L;

	private final InetAddress address;
	private final int port;
	private final int timeoutMs;

	/**
	 * Resolves host at once; the port is 123 unless the sntp.port system property says otherwise.
	 */
	public a_2(String host, int timeoutMs) throws UnknownHostException {
		this.address = InetAddress.getByName(host);
		this.port = Integer.getInteger(PORT_PROPERTY, NTP_PORT);
		this.timeoutMs = timeoutMs;
	}

	/**
	 * One exchange with the server. Returns the offset of the local clock in seconds: the amount to
	 * add to local time to get the server's, ((T2 - T1) + (T3 - T4)) / 2. Throws IOException on a
	 * timeout or a reply that is not a valid server answer to this request.
	 */
	public double a() throws IOException {
		DatagramSocket socket = new DatagramSocket();
		try {
			socket.setSoTimeout(timeoutMs);
			byte[] buffer = new byte[PACKET_SIZE];
			buffer[0] = (byte) ((VERSION << 3) | MODE_CLIENT);

			long requestNanos = System.nanoTime();
			long requestMillis = System.currentTimeMillis();
			writeTimestamp(buffer, TRANSMIT_OFFSET, requestMillis);
			byte[] sent = new byte[8];
			System.arraycopy(buffer, TRANSMIT_OFFSET, sent, 0, 8);
			socket.send(new DatagramPacket(buffer, PACKET_SIZE, address, port));

			byte[] reply = new byte[PACKET_SIZE];
			DatagramPacket response = new DatagramPacket(reply, PACKET_SIZE);
			socket.receive(response);
			// The reply time comes from the monotonic clock, so a clock step meanwhile cannot skew it.
			double t4 = toNtpSeconds(requestMillis) + (System.nanoTime() - requestNanos) / 1e9;

			checkReply(reply, response.getLength(), sent);
			double t1 = readTimestamp(reply, ORIGINATE_OFFSET);
			double t2 = readTimestamp(reply, RECEIVE_OFFSET);
			double t3 = readTimestamp(reply, TRANSMIT_OFFSET);
			return ((t2 - t1) + (t3 - t4)) / 2;
		} finally {
			socket.close();
		}
	}

	private static void checkReply(byte[] reply, int length, byte[] sent) throws IOException {
		if (length < PACKET_SIZE) {
			throw new IOException("SNTP reply too short: " + length + " bytes");
		}
		int leap = (reply[0] >> 6) & 0x3;
		int mode = reply[0] & 0x7;
		int stratum = reply[1] & 0xff;
		if (mode != MODE_SERVER && mode != MODE_BROADCAST) {
			throw new IOException("SNTP reply has mode " + mode);
		}
		if (leap == 3) {
			throw new IOException("SNTP server clock not synchronized");
		}
		if (stratum == 0 || stratum > 15) {
			throw new IOException("SNTP reply has stratum " + stratum);
		}
		for (int i = 0; i < 8; i++) {
			if (reply[ORIGINATE_OFFSET + i] != sent[i]) {
				throw new IOException("SNTP reply does not answer this request");
			}
		}
		boolean transmitSet = false;
		for (int i = 0; i < 8; i++) {
			transmitSet |= reply[TRANSMIT_OFFSET + i] != 0;
		}
		if (!transmitSet) {
			throw new IOException("SNTP reply has no transmit time");
		}
	}

	private static double toNtpSeconds(long unixMillis) {
		return unixMillis / 1000.0 + SECONDS_1900_TO_1970;
	}

	/**
	 * Writes unix time as a 64-bit NTP timestamp: 32 bits of seconds since 1900, 32 bits of fraction.
	 */
	private static void writeTimestamp(byte[] buffer, int offset, long unixMillis) {
		long seconds = unixMillis / 1000 + SECONDS_1900_TO_1970;
		long fraction = (unixMillis % 1000) * 0x100000000L / 1000;
		writeUnsigned32(buffer, offset, seconds);
		writeUnsigned32(buffer, offset + 4, fraction);
	}

	/**
	 * Reads a 64-bit NTP timestamp as seconds since 1900.
	 */
	private static double readTimestamp(byte[] buffer, int offset) {
		long seconds = readUnsigned32(buffer, offset);
		long fraction = readUnsigned32(buffer, offset + 4);
		return seconds + fraction / 4294967296.0;
	}

	private static void writeUnsigned32(byte[] buffer, int offset, long value) {
		buffer[offset] = (byte) (value >> 24);
		buffer[offset + 1] = (byte) (value >> 16);
		buffer[offset + 2] = (byte) (value >> 8);
		buffer[offset + 3] = (byte) value;
	}

	private static long readUnsigned32(byte[] buffer, int offset) {
		return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
				| ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
	}
}
