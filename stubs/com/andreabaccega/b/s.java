// Stand-in for the form-edittext library's Validator under the app's shrunk name: one test of an
// EditText's content and the message shown when it fails.
package com.andreabaccega.b;

import android.widget.EditText;

public abstract class s {
	private final String errorMessage;

	/**
	 * errorMessage may be null: a failing field then gets no error text.
	 */
	public s(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * isValid: true when the field's content passes this test.
	 */
	public abstract boolean a(EditText editText);

	public String getErrorMessage() {
		return errorMessage;
	}
}
