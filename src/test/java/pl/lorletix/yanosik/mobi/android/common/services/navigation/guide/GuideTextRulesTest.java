/*
 * Builds TurnInstructions from NaviInfo protos and checks the voice text, the icon, whether a
 * point counts as a manoeuvre, and the distance sign of a near turn.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.protocol.messages.NaviInfoProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.NaviInfo;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

/** The guide text and icon each kind of turn gets. */
@RunWith(RobolectricTestRunner.class)
public class GuideTextRulesTest {

	/**
	 * The turn code travels in the proto's remaining-time field and the roundabout exit in its
	 * distance field. The 300 is the distance to the turn, in metres, handed to TurnInstruction.
	 */
	static TurnInstruction turn(int code, int exit, String road) {
		return new TurnInstruction(new NaviInfo(NaviInfoProto.newBuilder().setInstruction("").setDistance(exit)
				.setNextRoad(road).setTurnType(0).setRemainingTime(code).build()), 300);
	}

	static String text(int code, int exit, String road) {
		return turn(code, exit, road).voice.build();
	}

	@Test
	public void eachTurnKindGetsItsOwnTextAndIcon() {
		assertEquals("Guide turn Guide right Guide in street <b>Długa</b>", text(3, 0, "Długa"));
		// With "S7;Trasa Krakowska" only the part after the semicolon is read out, and exit 2 is
		// spoken as "second".
		assertEquals("Guide roundabout Guide turn Guide right Guide second Guide roundabout exit Guide by <b>Trasa Krakowska</b>",
				text(11, 2, "S7;Trasa Krakowska"));
		assertEquals("Guide traffic light Guide sharply right Guide in road <b>12</b>", text(26, 0, "12"));
		assertEquals("Guide entry Guide slightly right Guide in road <b>A4</b>", text(17, 0, "A4"));
		assertEquals("Guide pull right Guide of street <b>Polna</b>", text(21, 0, "Polna"));
		assertEquals(DrawableIds.guide_cross_right, turn(3, 0, "").iconResolver.resolveIcon());
		assertEquals(DrawableIds.guide_roundabout_right, turn(11, 2, "").iconResolver.resolveIcon());
	}

	@Test
	public void plainStraightOnAndUnknownCodesAreNoManeuver() {
		// Codes 1 and 31 give no manoeuvre while 9 does; code 0 maps to UNKNOWN.
		assertFalse(TurnInstruction.isValid(turn(1, 0, "").voice.currentPoint));
		assertTrue(TurnInstruction.isValid(turn(9, 0, "").voice.currentPoint));
		assertFalse(TurnInstruction.isValid(turn(31, 0, "").voice.currentPoint));
		assertEquals(JunctionType.UNKNOWN, TurnInstruction.typeOf(0));
	}

	@Test
	public void aTurnUnderAHundredMetresAheadIsAnnouncedInFiftyMetres() {
		// This instruction reuses the point of a code-3 turn but is only 70 m away, so its sign
		// takes the 50 m sound.
		TurnInstruction near = new TurnInstruction(turn(3, 0, "Długa").voice.currentPoint, 70);
		assertEquals(Integer.valueOf(Sounds.d50), near.sign.distanceValue);
	}
}
