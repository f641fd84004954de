/*
 * Makes the search field's end icon act as a button. A finger lift over that icon either fires the
 * voice-input callback or clears the text, depending on the field's current icon mode. That touch
 * is consumed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.MotionEvent;
import android.view.View;

class ClearButtonTouchListener implements View.OnTouchListener {
    final DashboardSearchEditText editText;

    ClearButtonTouchListener(DashboardSearchEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final DashboardSearchEditText editText = this.editText;
        if (editText.getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area is measured with clearIcon's width in both modes; e.g. width 500,
                // right padding 16 and icon 48 means x must exceed 436.
                if (event.getX() > editText.getWidth() - editText.getPaddingRight() - editText.clearIcon.getIntrinsicWidth()) {
                    if (this.editText.mode == EndIconType.VOICE_INPUT) {
                        if (this.editText.voiceInputListener != null) {
                            this.editText.voiceInputListener.onAction();
                        }
                    } else if (this.editText.mode == EndIconType.CLEAR_CONTENT) {
                        editText.setText("");
                    }

                    return true;
                }
            }
        }
        // All other touches pass through, so normal editing still works.
        return false;
    }
}
