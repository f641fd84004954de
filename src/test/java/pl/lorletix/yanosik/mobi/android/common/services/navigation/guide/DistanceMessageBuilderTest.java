/*
 * Checks the sound ids DistanceMessageBuilder picks for spoken distances given in metres.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class DistanceMessageBuilderTest {

	@Test
	public void shortDistancesRoundDownToHundredsAndBelowAHundredSaysFifty() {
		// The whole messageIds list is compared, so any extra sound id fails the test.
		assertEquals(Arrays.asList(Sounds.d200), new DistanceMessageBuilder(250).messageIds);
		assertEquals(Arrays.asList(Sounds.d50), new DistanceMessageBuilder(70).messageIds);
	}

	@Test
	public void kilometresTakeTheGrammaticalFormOfTheLastDigit() {
		// 3,400 m is spoken in whole kilometres as three with kilometers; five and twelve take the
		// other form, kilometers1.
		assertEquals(Arrays.asList(Sounds.three, Sounds.kilometers), new DistanceMessageBuilder(3400).messageIds);
		assertEquals(Arrays.asList(Sounds.five, Sounds.kilometers1), new DistanceMessageBuilder(5000).messageIds);
		assertEquals(Arrays.asList(Sounds.twelve, Sounds.kilometers1), new DistanceMessageBuilder(12000).messageIds);
	}
}
