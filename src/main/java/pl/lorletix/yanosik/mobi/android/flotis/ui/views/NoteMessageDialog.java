/*
 * Title-less dialog whose buttons and checkbox all start hidden; each setter fills in the label
 * and listener of one control and makes it visible, so only the controls a caller sets up appear.
 * setMessage puts the body text into the text view of the same layout.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.flotis.R;

public class NoteMessageDialog extends Dialog {

    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;

    private CheckBox checkBox;

    public NoteMessageDialog(Context context) {
        super(context);
        // The no-title feature is requested before setContentView, since Android only accepts
        // window feature requests before content is added.
        super.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.note_message_dialog);

        positiveButton = (Button) findViewById(R.id.dialogPositiveButton);
        negativeButton = (Button) findViewById(R.id.dialogNegativeButton);
        neutralButton = (Button) findViewById(R.id.dialogNeutralButton);

        checkBox = (CheckBox) findViewById(R.id.checkbox);


        // Hiding every control here lets callers show just the ones they configure, for example
        // one positive button for a simple notice.
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        neutralButton.setVisibility(View.GONE);

        checkBox.setVisibility(View.GONE);

    }

    /**
     * Looks the text view up on each call and sets the text on it directly.
     */
    public void setMessage(final String message) {
        TextView text = (TextView) findViewById(R.id.text);
        text.setText(message);
    }

    /**
     * Shows the button with the given label and attaches the listener. Calling this again replaces
     * the label and the listener.
     */
    public void setPositiveButton(final String text,final View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Works like setPositiveButton, for the negative button.
     */
    public void setNegativeButton(final String text,final View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setNeutralButton(final String text,final View.OnClickListener listener) {
        neutralButton.setText(text);
        neutralButton.setOnClickListener(listener);
        neutralButton.setVisibility(View.VISIBLE);
    }

    /**
     * A later call replaces both the label and the listener; the listener receives each change of
     * the checked state.
     */
    public void setCheckBoxListener(final String text, final CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setText(text);
        checkBox.setOnCheckedChangeListener(listener);
        checkBox.setVisibility(View.VISIBLE);
    }

}
