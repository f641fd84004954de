/*
 * After every edit, switches the search field's end icon to voice mode when the field is empty and
 * to clear mode otherwise. Clearing the text through setText also triggers the switch back to
 * voice mode.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final DashboardSearchEditText editText;

    SearchTextWatcher(DashboardSearchEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.editText.getText().length() == 0) {
            this.editText.setVoiceMode();
        } else {
            this.editText.setClearMode();
        }
    }
}
