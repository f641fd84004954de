/*
 * Swaps the right-hand drawable of a SpeechEditText as its text changes. An empty field shows the
 * voice icon and sets voiceMode; any text shows the clear icon and clears voiceMode. Only
 * onTextChanged acts; the before and after callbacks are empty.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.text.Editable;
import android.text.TextWatcher;

class ClearIconTextWatcher implements TextWatcher {
        final SpeechEditText editText;

        ClearIconTextWatcher(SpeechEditText voiceRecognition) {
            editText = voiceRecognition;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int n2, int n3, int n4) {
            if (charSequence != null) {
                // Recomputed on every change, so voiceMode is true only while the text is empty;
                // for example, typing one letter flips it to false and swaps in the clear icon.
                editText.voiceMode = charSequence.toString().length() == 0;
                if (editText.voiceMode) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, editText.voiceIcon, null);
                } else {
                    editText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, editText.clearIcon, null);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int n1, int n2, int n3) {
        }
    }
