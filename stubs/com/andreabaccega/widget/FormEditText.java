// Stand-in for the form-edittext library's FormEditText: an EditText that checks its content with
// a list of validators and shows the first failure as its error.
package com.andreabaccega.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.andreabaccega.b.s;

import java.util.ArrayList;
import java.util.List;

public class FormEditText extends EditText {
	private static final String DEFAULT_EMPTY_ERROR = "This field cannot be empty";

	private final List<s> validators = new ArrayList<s>();
	private boolean emptyAllowed;
	private String emptyErrorMessage = DEFAULT_EMPTY_ERROR;

	public FormEditText(Context context) {
		super(context);
	}

	public FormEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public FormEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	/**
	 * Validators run in the order they were added.
	 */
	public void addValidator(s validator) {
		validators.add(validator);
	}

	/**
	 * An empty field passes only when the layout sets emptyAllowed="true"; otherwise it fails with
	 * the emptyErrorString message. A non-empty field must pass every validator; the first one that
	 * fails sets its message as the error and the rest are not run. A pass leaves the error as it was.
	 */
	public boolean testValidity() {
		if (getText().length() == 0) {
			if (emptyAllowed) {
				return true;
			}
			setError(emptyErrorMessage);
			return false;
		}
		for (s validator : validators) {
			if (!validator.a(this)) {
				setError(validator.getErrorMessage());
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the library's emptyAllowed and emptyErrorString layout attributes by name, whatever
	 * their namespace.
	 */
	private void readAttributes(AttributeSet attrs) {
		// Only these two attributes are read in this stub. testType, testErrorString and the other
		// form-edittext attributes are ignored, whereas the library builds validators from them.
		if (attrs == null) {
			return;
		}
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			String name = attrs.getAttributeName(i);
			if ("emptyAllowed".equals(name)) {
				emptyAllowed = attrs.getAttributeBooleanValue(i, false);
			} else if ("emptyErrorString".equals(name)) {
				int resId = attrs.getAttributeResourceValue(i, 0);
				emptyErrorMessage = resId != 0 ? getContext().getString(resId) : attrs.getAttributeValue(i);
			}
		}
	}
}
