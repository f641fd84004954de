/*
 * Round-trip tests of the app's protobuf message classes: a proto built by a message class is
 * turned into bytes, parsed back, and must match the sent one. They cover an activation request's
 * fields and user agent, the ad campaign request's mapping and client info, a geocode description
 * keeping its place kind with CITY reported when no kind is set, and AdvertisingResponseMessage
 * decoding a two-item list in order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.b.dw;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.protocol.AdvertisingItem;
import pl.lorletix.protocol.messages.ActivationRequest;
import pl.lorletix.protocol.messages.AdvertisingResponse;
import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.GeocodeDescriptionProto;
import pl.lorletix.protocol.messages.UserPositionRequestProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;

/** The app's message classes on the wire (c() out, parseFrom / decode in). */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

	@Test
	public void aRequestSurvivesTheWireFieldForField() throws dw {
		ActivationRequestMessage request = new ActivationRequestMessage();
		request.setCountryCode("DE");
		ActivationRequest sent = (ActivationRequest) request.createProtobufObject();

		// The bytes are parsed by the generated parser, independently of the message class that
		// built them.
		ActivationRequest read = ActivationRequest.parseFrom(sent.c());

		// Proto equality compares every field, so any field lost on the wire fails here.
		assertEquals(sent, read);
		assertEquals("DE", read.getCountryCode());
		// The user agent is filled in by the message class without being set, and starts with
		// "Android/".
		assertTrue(read.getUserAgent().startsWith("Android/"));

		// The ad campaign request: client info with a position.
		assertEquals(MessageType.AD_CAMPAIGN_REQUEST, MessageType.fromRequestClass(UserPositionRequestMessage.class));
		UserPositionRequestProto position = (UserPositionRequestProto) new UserPositionRequestMessage().createProtobufObject();
		UserPositionRequestProto positionRead = UserPositionRequestProto.parseFrom(position.c());
		assertEquals(position, positionRead);
		// The client locale is the default locale's string lower-cased with that locale, for
		// example en_US sent as en_us.
		assertEquals(Locale.getDefault().toString().toLowerCase(Locale.getDefault()), positionRead.getClientInfo().getClientLocale());
		// A default GpsPosition's proto must equal the position read back, so a fresh request
		// carries a default position.
		assertEquals(new GpsPosition().createProtobufObject(), positionRead.getPosition());
	}

	@Test
	public void aPlaceKeepsItsKindAndAnUnsetKindStaysUnset() throws dw {
		GeocodeDescription village = new GeocodeDescription(GeocodeDescriptionProto.newBuilder()
				.setCityName("Kąty").setRegion("dolnośląskie").setPlaceType(PlaceKind.VILLAGE.getCode())
				.setCoordinates(CoordinatesProto.newBuilder().setLatitude(51.03).setLongitude(16.76).build()).build());

		// Wraps the village in the model, serialises its proto, parses it, and wraps the result
		// again.
		GeocodeDescription back = new GeocodeDescription(GeocodeDescriptionProto.parseFrom(village.createProtobufObject().c()));
		GeocodeDescriptionProto noKind = GeocodeDescriptionProto.parseFrom(
				GeocodeDescriptionProto.newBuilder().setCityName("Gdańsk").build().c());

		// The two toString outputs must match, so every printed field survives the round trip.
		assertEquals(village.toString(), back.toString());
		assertEquals(PlaceKind.VILLAGE, back.getPlaceType());
		// The parsed proto has no place type at all, yet the model built from it reports CITY.
		assertFalse(noKind.hasPlaceType());
		assertEquals(PlaceKind.CITY, new GeocodeDescription(noKind).getPlaceType());
	}

	@Test
	public void theAdvertisingListArrivesWhole() throws dw {
		// Two items in order; the second sets neither link nor idx.
		byte[] wire = AdvertisingResponse.newBuilder()
				.addAdvertisings(AdvertisingItem.newBuilder().setAdvertisingType(1).setUrl("http://ads/1.png")
						.setLink("http://ads/go").setIdx(2).build())
				.addAdvertisings(AdvertisingItem.newBuilder().setAdvertisingType(0).setUrl("http://ads/0.png").build())
				.build().c();

		AdvertisingResponseMessage message = new AdvertisingResponseMessage();
		message.decode(wire);

		// The list keeps its order, type codes 1 and 0 map to their enum constants, and the unset
		// link and idx of the second item print as empty and 0.
		assertEquals("AdvertisingResponseMessage [advertisings=["
				+ "Advertising [type=MAP_BANNER_ORLEN, url=http://ads/1.png, link=http://ads/go, idx=2], "
				+ "Advertising [type=MAIN_BANNER_ORLEN, url=http://ads/0.png, link=, idx=0]]]", message.toString());
	}
}
