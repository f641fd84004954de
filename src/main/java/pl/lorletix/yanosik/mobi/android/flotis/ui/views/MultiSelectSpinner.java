/*
 * Spinner that opens a multi-choice dialog and shows the checked items as one comma-separated
 * line. Items and their checked flags are held in two parallel arrays, both set by setItems. The
 * spinner's own adapter always holds a single string: the joined selection, or the title when
 * nothing is checked. Dialog checks arrive through onClick, which updates the flags and rebuilds
 * that text. The setSelection overloads and the getters all assume setItems was called first.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.flotis.R;

/**
 * Registers itself as the dialog's multi-choice listener in performClick.
 */
public class MultiSelectSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    String[] items = null;
    /**
     * Same length as items; index i is true when items[i] is checked.
     */
    boolean[] selected = null;
    /**
     * Always cleared and refilled with exactly one string, which the spinner shows at position 0.
     */
    ArrayAdapter<String> adapter;
    /**
     * Shown when no item is checked.
     */
    String title;

    // ========================================================================================================
    // OVERRIDDEN: Spinner
    // ========================================================================================================

    public MultiSelectSpinner(Context context) {
        super(context);

        // super.setAdapter is used because this class's own setAdapter always throws.
        adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    // ========================================================================================================
    // CALLBACKS
    // ========================================================================================================

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // refresh text on spinner
        if (selected == null) {
            // Reached when the dialog reports a click before setItems has created the flag array.
            throw new IllegalArgumentException("Argument 'which' is out of bounds.");
        }

        // A which outside the array is ignored rather than thrown.
        if (which < selected.length) {
            selected[which] = isChecked;
        }

        String spinnerText;
        // For example, with items {A, B, C} and B and C checked, the text becomes "B, C"; with
        // nothing checked it falls back to the title.
        if (hasSelection()) {
            // build text
            spinnerText = joinSelected();
        } else {
            // no selected items
            spinnerText = title;
        }

        // The adapter's only entry is replaced and then reselected so the spinner redraws with the
        // new text.
        adapter.clear();
        adapter.add(spinnerText);
        setSelection(0);
    }

    // ========================================================================================================
    // PRIVATE METHODS
    // ========================================================================================================

    private boolean hasSelection() {
        // Returns at the first true flag; false for an empty array.
        for (boolean sel : selected) {
            if (sel) {
                return true;
            }
        }

        return false;
    }

    // ========================================================================================================
    // PUBLIC METHODS
    // ========================================================================================================

    public void setTitle(String title) {
        this.title = title;
        // The displayed text becomes the title immediately, even if some items are already
        // checked.
        adapter.clear();
        adapter.add(title);
        setSelection(0);
    }

    @Override
    public boolean performClick() {
        // build and display list
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog opens with the current flags checked, and each toggle is reported to onClick.
        builder.setMultiChoiceItems(items, selected, this);
        builder.show();
        // super.performClick is not called, so the standard dropdown never opens.
        return true;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Blocks outside callers from replacing the single-string adapter the display relies on.
        throw new RuntimeException(
                "setAdapter is not supported by MultiSelectSpinner.");
    }

    /**
     * Sets items list.
     *
     * @param items item list
     */
    public void setItems(String[] items) {
        // Any earlier selection is discarded, and the spinner text is not updated here.
        this.items = items;
        selected = new boolean[this.items.length];
        Arrays.fill(selected, false);
    }

    /**
     * Sets items list.
     *
     * @param items item list
     */
    public void setItems(List<String> items) {
        // Same as the array version, after copying the list into an array.
        this.items = items.toArray(new String[items.size()]);
        selected = new boolean[this.items.length];
        Arrays.fill(selected, false);
    }

    /**
     * Sets the selection.
     *
     * @param selection array of item texts to select
     */
    public void setSelection(String[] selection) {
        // Adds to the existing selection without clearing it, and leaves the spinner text
        // unchanged. Every item equal to a given string is checked, duplicates included. Throws
        // NullPointerException if setItems has not run.
        for (String sel : selection) {
            for (int j = 0; j < items.length; ++j) {
                if (items[j].equals(sel)) {
                    selected[j] = true;
                }
            }
        }
    }

    /**
     * Sets the selection.
     *
     * @param selection list of item texts to select
     */
    public void setSelection(List<String> selection) {
        // Adds to the current selection, then refreshes the spinner text.
        for (String sel : selection) {
            for (int j = 0; j < items.length; ++j) {
                if (items[j].equals(sel)) {
                    selected[j] = true;
                }
            }
        }

        // Unlike onClick, this does not fall back to the title, so when no item matches the text
        // becomes an empty string.
        String spinnerText = joinSelected();

        adapter.clear();
        adapter.add(spinnerText);
        setSelection(0);
    }

    /**
     * Sets the selection.
     *
     * @param selectedIndicies selected indices
     */
    public void setSelection(int[] selectedIndicies) {
        // The spinner text is not refreshed. Indices before a bad one stay set when the exception
        // is thrown; for example, {0, 5} on three items checks item 0 and then throws for 5.
        for (int index : selectedIndicies) {
            if (index >= 0 && index < selected.length) {
                selected[index] = true;
            } else {
                throw new IllegalArgumentException("Index " + index
                        + " is out of bounds.");
            }
        }
    }

    /**
     * Returns array of selected items' texts.
     *
     * @return string list of selected items
     */
    public ArrayList<String> getSelectedStrings() {
        // Null before setItems; afterwards a possibly empty list in item order.
        if (items == null) {
            return null;
        }

        ArrayList<String> sel = new ArrayList<String>();
        for (int i = 0; i < items.length; ++i) {
            if (selected[i]) {
                sel.add(items[i]);
            }
        }
        return sel;
    }

    /**
     * Returns array of indices of selected items.
     *
     * @return selected indices
     */
    public List<Integer> getSelectedIndicies() {
        // There is no null check, so calling this before setItems throws NullPointerException.
        List<Integer> sel = new LinkedList<Integer>();
        for (int i = 0; i < items.length; ++i) {
            if (selected[i]) {
                sel.add(i);
            }
        }
        return sel;
    }

    /**
     * Joins checked items in item order; for example, flags {true, false, true} over {"A", "B",
     * "C"} give "A, C".
     */
    private String joinSelected() {
        StringBuilder spinnerBuffer = new StringBuilder();
        boolean someUnselected = false;
        for (int i = 0; i < items.length; ++i) {
            if (selected[i]) {
                // Despite its name, the flag is set once the first item is appended, so the
                // separator goes only between items, never first.
                if (someUnselected) {
                    spinnerBuffer.append(", ");
                }
                someUnselected = true;
                spinnerBuffer.append(items[i]);
            }
        }

        return spinnerBuffer.toString();
    }
}
