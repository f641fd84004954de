package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.text.InputFilter;
import android.text.Spanned;

public class MinMaxInputFilter implements InputFilter {

    private int minValue;
    private int maxValue;

    public MinMaxInputFilter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }


    /**
     * The candidate is the existing text with the inserted text appended, whatever the cursor
     * position. Returning null accepts the edit, "" rejects it. Non-numeric or int-overflowing
     * input is rejected.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        int input;
        try {
            input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(minValue, maxValue, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    /**
     * Inclusive range check that accepts the bounds in either order: (100, 1) behaves like (1,
     * 100).
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
