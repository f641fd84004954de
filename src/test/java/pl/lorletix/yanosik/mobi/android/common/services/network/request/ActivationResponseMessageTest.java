/*
 * Checks ActivationResponseMessage.decode against bytes built with the protocol's own
 * ActivationResponseProto builder. A full answer must yield its success flag, activation id and
 * login, and a shortened or malformed byte array must make decode throw dw.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.b.dw;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.protocol.messages.ActivationResponseProto;

@RunWith(RobolectricTestRunner.class)
public class ActivationResponseMessageTest {

	/**
	 * Fixed answer shared by both tests. The nick is set but never asserted, and no reason is set.
	 */
	private static byte[] answer() {
		return ActivationResponseProto.newBuilder().setSuccess(true).setActivationId(4242L)
				.setLogin("driver7").setNick("Ola").build().c();
	}

	@Test
	public void theAppsResponseClassReadsWhatTheWireCarries() throws dw {
		ActivationResponseMessage message = new ActivationResponseMessage();
		message.decode(answer());

		assertTrue(message.getSuccess());
		assertEquals(4242L, message.getActivationId());
		assertEquals("driver7", message.getLogin());
		// answer() never sets a reason, so the decoded message must report an empty string, not
		// null.
		assertEquals("", message.getReason());
	}

	@Test
	public void aTruncatedOrCorruptAnswerIsRefused() {
		byte[] bytes = answer();
		// Two inputs are tried. The first is the valid answer minus its last two bytes, which cuts
		// off the end of the encoded fields; the second is a short two-byte array. Each must throw
		// dw before fail() is reached.
		for (byte[] bad : new byte[][] {Arrays.copyOf(bytes, bytes.length - 2), {0x0F, 0x01}}) {
			try {
				new ActivationResponseMessage().decode(bad);
				fail("a truncated or corrupt message must not decode");
			} catch (dw expected) {
			}
		}
	}
}
