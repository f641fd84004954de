/*
 * Checks that an EditText's text length lies within an inclusive minimum and maximum. The
 * two-argument constructor sets the maximum to Integer.MAX_VALUE, so only the minimum applies.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.widget.EditText;

import com.andreabaccega.b.s;

public class LengthValidator extends s {

	private int minLength;
	private int maxLength;

	public LengthValidator(String mErrorMessage, int minLength) {
		this(mErrorMessage, minLength, Integer.MAX_VALUE);
	}

	public LengthValidator(String message, int minLength, int maxLength) {
		super(message);
		this.minLength = minLength;
		this.maxLength = maxLength;
	}

	@Override
	public boolean a(EditText editText) {
		// Logs the bounds, the text and each comparison through Logger.logError, whose body is
		// empty.
		Logger.logError(String.format("LengthValidator(%1$d, %2$d): %3$s | length >= minLength: %4$b, length <= maxLength: %5$b, %6$b",
			minLength, maxLength, editText.getText().toString(), editText.getText().length() >= minLength, editText.getText().length() <= maxLength,
			(editText.getText().length() >= minLength && editText.getText().length() <= maxLength)));
		// Both ends are inclusive. With min 3 and max 5, lengths 3 and 5 pass, while 2 and 6 fail.
		return editText.getText().length() >= minLength &&
				editText.getText().length() <= maxLength;
	}

}
