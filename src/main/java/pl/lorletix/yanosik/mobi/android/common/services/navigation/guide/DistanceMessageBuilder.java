/*
 * Turns a distance in metres into the ordered sound ids that speak it, kept in the public
 * messageIds list. Under 1000 m the constructor adds one clip for the distance rounded down to
 * whole hundreds. From 1000 m up it speaks whole kilometres as hundreds, tens and units clips,
 * then one kilometre word in a form chosen by the number. Each instance does its work once, in the
 * constructor.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class DistanceMessageBuilder {

	/**
	 * Filled by the constructor in speaking order and read by callers afterwards.
	 */
	public List<Integer> messageIds;

	public DistanceMessageBuilder(double distance) {
		super();
		messageIds = new ArrayList<>();

		// Exactly 1000 m goes to the kilometre branch, so it is spoken as one kilometre.
		if (distance < 1000) {
			addShortDistance(distance);
		} else {
			addLongDistance(distance);
		}
	}

	private void addLongDistance(double distance) {
		// The cast binds to distance before the division, so the fraction is cut off twice: 2750.9
		// becomes 2750, then 2, then 2.0.
		double integerDistance = (int) distance / 1000;

		int hundredsThousands = digitsFrom(integerDistance, 0, 4) / 1000 * 1000;
		// digitsFrom returns the last three digits and the division keeps only the hundreds digit:
		// 1234 km gives "234", then 200.
		int hundreds = digitsFrom(integerDistance, 0, 3) / 100 * 100;
		int tens = digitsFrom(integerDistance, 0, 2) / 10 * 10;
		int units = digitsFrom(integerDistance, 0, 1);

		if (hundreds != 0) {
			if (hundreds == 100)
				messageIds.add(Sounds.one_hundred);
			else if (hundreds == 200)
				messageIds.add(Sounds.two_hundred);
			else if (hundreds == 300)
				messageIds.add(Sounds.three_hundred);
			else if (hundreds == 400)
				messageIds.add(Sounds.four_hundred);
			else if (hundreds == 500)
				messageIds.add(Sounds.five_hundred);
			else if (hundreds == 600)
				messageIds.add(Sounds.six_hundred);
			else if (hundreds == 700)
				messageIds.add(Sounds.seven_hundred);
			else if (hundreds == 800)
				messageIds.add(Sounds.eight_hundred);
			else if (hundreds == 900)
				messageIds.add(Sounds.nine_hundred);
		}

		if (tens != 0) {
			// Ten to nineteen are single words, so when tens is 10 the units digit is spoken
			// inside this branch. The units block below skips that case so 13 is not said as
			// thirteen three.
			if (tens == 10 && units == 0)
				messageIds.add(Sounds.ten);
			else if (tens == 10) {

				if (units == 1)
					messageIds.add(Sounds.eleven);
				else if (units == 2)
					messageIds.add(Sounds.twelve);
				else if (units == 3)
					messageIds.add(Sounds.thirteen);
				else if (units == 4)
					messageIds.add(Sounds.fourteen);
				else if (units == 5)
					messageIds.add(Sounds.fifteen);
				else if (units == 6)
					messageIds.add(Sounds.sixteen);
				else if (units == 7)
					messageIds.add(Sounds.seventeen);
				else if (units == 8)
					messageIds.add(Sounds.eigthteen);
				else if (units == 9)
					messageIds.add(Sounds.nineteen);
			} else if (tens == 20)
				messageIds.add(Sounds.twenty);
			else if (tens == 30)
				messageIds.add(Sounds.thirty);
			else if (tens == 40)
				messageIds.add(Sounds.fourty);
			else if (tens == 50)
				messageIds.add(Sounds.fifty);
			else if (tens == 60)
				messageIds.add(Sounds.sixty);
			else if (tens == 70)
				messageIds.add(Sounds.seventy);
			else if (tens == 80)
				messageIds.add(Sounds.eighty);
			else if (tens == 90)
				messageIds.add(Sounds.ninty);
		}

		// Traced for 1234 km: 200 gives two_hundred, 30 gives thirty and 4 gives four.
		if (units != 0 && tens != 10) {
			if (units == 1) 
				messageIds.add(Sounds.one);
			else if (units == 2)
				messageIds.add(Sounds.two);
			else if (units == 3)
				messageIds.add(Sounds.three);
			else if (units == 4)
				messageIds.add(Sounds.four);
			else if (units == 5)
				messageIds.add(Sounds.five);
			else if (units == 6)
				messageIds.add(Sounds.six);
			else if (units == 7)
				messageIds.add(Sounds.seven);
			else if (units == 8)
				messageIds.add(Sounds.eight);
			else if (units == 9)
				messageIds.add(Sounds.nine);
		}

		// Pick the grammatical form of the kilometre unit for the spoken number
		if (tens == 0 && hundreds == 0 || units != 1) {

			// The outer test reads as (tens and hundreds both zero) or units not 1. Plain 1 km
			// gives kilometer, 2 to 4 give kilometers, 12 gives kilometers1, and 21 goes to the
			// else branch, which also gives kilometers1.
			if (tens == 10 && units != 0) {
				messageIds.add(Sounds.kilometers1);
				
			} else if (units == 1) {
				messageIds.add(Sounds.kilometer);
				
			} else if (units >= 2 && units <= 4) {
				messageIds.add(Sounds.kilometers);
			} else {
				messageIds.add(Sounds.kilometers1);
			}
		} else {
			messageIds.add(Sounds.kilometers1);
		}
	}

	// Returns the last "length" digits of the integer part of the distance, or 0 if it has fewer digits
	private int digitsFrom(double distance, int from, int length) {
		// The fraction is cut off, so the digits counted are those of the whole part only.
		int intDistance = (int) distance;
		String text = String.valueOf(intDistance);
		// A negative start means the number has fewer digits than asked for: 5 with length 2
		// returns 0, which the callers read as a zero tens digit.
		int start = text.length() - length;

		if (start >= 0) {
			String subtring = text.substring(start);
			int result = Integer.parseInt(subtring);
			return result;
		} else {
			return 0;
		}
	}

	private void addShortDistance(double distance) {
		// Rounds down to whole hundreds: 349.7 gives 300 and d300. Anything below 100 gives 0,
		// which has no branch of its own and falls to the d50 clip.
		int rounded = (int) distance / 100 * 100;

		if (rounded == 100)
			messageIds.add(Sounds.d100);
		else if (rounded == 200)
			messageIds.add(Sounds.d200);
		else if (rounded == 300)
			messageIds.add(Sounds.d300);
		else if (rounded == 400)
			messageIds.add(Sounds.d400);
		else if (rounded == 500)
			messageIds.add(Sounds.d500);
		else if (rounded == 600)
			messageIds.add(Sounds.d600);
		else if (rounded == 700)
			messageIds.add(Sounds.d700);
		else if (rounded == 800)
			messageIds.add(Sounds.d800);
		else if (rounded == 900)
			messageIds.add(Sounds.d900);
		else if (rounded == 1000)
			messageIds.add(Sounds.d1000);
		else
			messageIds.add(Sounds.d50);
	}

}
