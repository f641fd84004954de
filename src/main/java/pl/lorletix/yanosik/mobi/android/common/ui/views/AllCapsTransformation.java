/*
 * Upper-cases the text shown by a Switch while all-caps mode is on, using the locale read from the
 * context's configuration; otherwise the text passes through unchanged. The Switch turns the mode
 * on or off through setAllCaps.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.Locale;

class AllCapsTransformation implements ToggleTransformation {

    private boolean allCaps;
    final Switch owner;
    /**
     * Read once in the constructor, so a later change of the device locale does not change the
     * case rules used here.
     */
    private Locale locale;

    public AllCapsTransformation(Switch switch_, Context context) {
        owner = switch_;
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null text is returned as is.
        if (this.allCaps && charSequence != null) {
            return charSequence.toString().toUpperCase(this.locale);
        }
        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean bl, int n, Rect rect) {
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

}
