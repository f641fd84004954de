/*
 * Formats an editable card number into groups of four digits separated by spaces, and tells the
 * owning VitayWidgetView whether the full 19-character form has been reached. beforeTextChanged
 * records whether the pending edit removes a single space. afterTextChanged then also removes the
 * neighbouring digit and appends a space at lengths 4, 9 and 14. The updating flag stops the
 * delete and append calls made here from being handled again as new edits.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class CardNumberFormatter implements TextWatcher {

    private boolean updating;
    private boolean deletingSpace;
    private boolean cursorAfterSpace;
    private int changePosition;

    final VitayWidgetView owner;

    public CardNumberFormatter(VitayWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (updating)
            return;

        int selectionStart = Selection.getSelectionStart(s);
        int selectionEnd = Selection.getSelectionEnd(s);
        // Only a one-character deletion of a space with a collapsed cursor counts as deleting a
        // space. A selection or any other edit clears the flag.
        if (s.length() > 1 && 1 == count && 0 == after && s.charAt(start) == ' '
                && selectionStart == selectionEnd) {
            deletingSpace = true;
            changePosition = start;

            if (selectionStart == start + 1) {
                cursorAfterSpace = true;
            } else {
                cursorAfterSpace = false;
            }
        } else {
            deletingSpace = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (updating) {
            return;
        }
        updating = true;

        // Example: a backspace after "1234 " removes the space at index 4, and delete(3, 4) then
        // leaves "123". Without this step the length would be 4, and the space would be appended
        // straight back.
        if (deletingSpace && changePosition > 0) {
            if (cursorAfterSpace) {
                if (changePosition - 1 < s.length())
                    s.delete(changePosition - 1, changePosition);
            } else {
                if (changePosition < s.length())
                    s.delete(changePosition, changePosition + 1);
            }
        }

        if ((s.length() == 4) || (s.length() == 9) || (s.length() == 14)) {
            s.append(' ');
        }

        // 19 characters is 16 digits plus three spaces.
        if (s.length() == 19) {
            owner.refreshCardState();
        } else {
            owner.resetCardState();
        }

        updating = false;
    }

}
