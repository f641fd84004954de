/*
 * Autocomplete field that keeps what the user typed when a suggestion is chosen: the selection is
 * converted to the field's current text rather than to the item's own string.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class GeocodeAutoCompleteTextView extends AutoCompleteTextView {

    public GeocodeAutoCompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(final Object selectedItem) {
        return getText().toString();
    }
}
