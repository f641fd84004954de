package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Formats phone input as "+48 " followed by three-digit groups, e.g. "+48 512 345 678".
 */
class PhoneNumberTextWatcher implements TextWatcher {

	/**
	 * Set while a single space is being deleted.
	 */
	private boolean hasPendingSpaceRemoval;
	/**
	 * Position of the space being deleted.
	 */
	private int spacePosition;
	/**
	 * Flag to indicate the cursor is after the space being deleted.
	 */
	private boolean cursorAfterSpace;
	/**
	 * Set when the first character is typed into an empty field, so the
	 * country prefix gets inserted.
	 */
	private boolean needsPrefix;
	/**
	 * Set while the watcher edits the text itself.
	 */
	private boolean isUpdating;
	final AutostopTracksActivity activity;

	PhoneNumberTextWatcher(AutostopTracksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (!isUpdating) {
			int selectionStart = Selection.getSelectionStart(s);
			int selectionEnd = Selection.getSelectionEnd(s);
			if (s.length() == 0 && after == 1) {
				needsPrefix = true;
			} else {
				needsPrefix = false;
			}

			// Only a single space deleted with no selection counts; any other edit clears the
			// pending removal.
			if (s.length() > 1 && count == 1 && after == 0 && s.charAt(start) == ' ' && selectionStart == selectionEnd) {
				hasPendingSpaceRemoval = true;
				spacePosition = start;
				if (selectionStart == start + 1) {
					cursorAfterSpace = true;
				} else {
					cursorAfterSpace = false;
				}
			} else {
				hasPendingSpaceRemoval = false;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!isUpdating) {
			// The edits below fire this watcher again; the flag makes those nested calls do
			// nothing.
			isUpdating = true;
			if (hasPendingSpaceRemoval && spacePosition > 0) {
				// Backspace over a space also removes the digit before it, e.g. "+48 512 " becomes
				// "+48 51"; a forward delete removes the digit after it.
				if (cursorAfterSpace) {
					if (spacePosition - 1 < s.length()) {
						s.delete(spacePosition - 1, spacePosition);
					}
				} else {
					if (spacePosition < s.length()) {
						s.delete(spacePosition, spacePosition + 1);
					}
				}
			}

			if (needsPrefix) {
				s.insert(0, "+48 ");
			}

			// A space is appended whenever the length is 3, 7 or 11, also after a deletion, e.g.
			// "+48 512" becomes "+48 512 ".
			if (s.length() == 3 || s.length() == 7 || s.length() == 11) {
				s.append(' ');
			}

			isUpdating = false;
		}
	}
}
