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
     * The candidate is the existing text with the edited range replaced by the inserted text.
     * Returning null accepts the edit, "" rejects it. Non-numeric or int-overflowing
     * input is rejected.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        int input;
        try {
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            input = Integer.parseInt(result);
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
