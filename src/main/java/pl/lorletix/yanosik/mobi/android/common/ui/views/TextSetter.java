/*
 * Strategy for writing a string into an EditText, letting callers choose how the text is applied.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.widget.EditText;

public interface TextSetter {
    void apply(EditText editText, String s);
}
