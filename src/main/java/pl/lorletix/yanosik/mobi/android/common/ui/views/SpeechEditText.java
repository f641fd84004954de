/*
 * Makes an edit text whose right-hand compound icon acts as a button. In voice mode a press on the
 * icon starts the platform speech recognizer, otherwise it clears the text. The recognizer is
 * started through the owning Activity with a request code derived from the hint and view id. The
 * Activity must pass its result back through handleActivityResult, which writes the first
 * recognized phrase into the field. ClearIconTextWatcher is registered as a text listener and is
 * also called directly after speech input and when the error is cleared.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.speech.RecognizerIntent;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.andreabaccega.widget.FormEditText;

import java.util.ArrayList;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class SpeechEditText extends FormEditText {
    /**
     * Picks which icon's bounds onTouchEvent tests and whether a hit starts speech or clears the
     * text.
     */
    boolean voiceMode = true;
    Drawable voiceIcon;
    Drawable clearIcon;
    private TextWatcher textWatcher = new ClearIconTextWatcher(this);
    private Activity activity;
    private String prompt;
    /**
     * Starts at 1; init adds a value from the hint and id so that several of these fields in one
     * Activity can tell their results apart.
     */
    private int requestCode = 1;
    /**
     * Filled in onSizeChanged; its bottom limits the icon's hit area.
     */
    private Rect drawingRect;
    private int touchX;
    private int touchY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = touchX = (int) event.getX(), y = touchY = (int) event.getY();
            Rect bounds;
            if (voiceMode) {
                bounds = voiceIcon.getBounds();
            } else {
                bounds = clearIcon.getBounds();
            }
            bounds.bottom = (int) (drawingRect.bottom - this.getPaddingBottom());

            // The x is measured from the right edge, minus 16 px. In a 300 px field, a touch at
            // 280 gives 4; a touch at 295 gives −11, which is pushed back to 5 by adding 16.
            x = this.getWidth() - (x + 16);
            y = y - 16;
            x = x > 0 ? x : x + 16;
            // y is shifted up 16 px unless that would go to zero or below. In that case the raw
            // touch y is used, so touchY 10 stays 10.
            y = y > 0 ? y : touchY;
            Logger.logInfo(String.format(Locale.US, "Bounds: %1$s, X: %2$d, Y: %3$d", bounds, x, y));
            if (bounds.contains(x, y)) {
                // On a hit the press is turned into a cancel and false is returned without calling
                // super, so the text view does not treat it as a normal press.
                event.setAction(MotionEvent.ACTION_CANCEL);
                if (voiceMode) {
                    startVoiceRecognition();
                } else {
                    setText("");
                }
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // drawingRect is created in init, which runs before the first size change.
        this.getDrawingRect(drawingRect);
    }

    public SpeechEditText(Context context) {
        super(context);
        init(context);
    }

    public SpeechEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSpeechTextPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setSpeechTextPrompt(int resId) {
        this.prompt = getContext().getResources().getString(resId);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.logWarning(String.format(Locale.US, "request code %1$d, result code %2$d", this.requestCode, resultCode));
        // Only results for this field's own request code and a successful result are used; others
        // are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String text = "";
            ArrayList<String> list = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (list != null && list.size() > 0) text = list.get(0);
            // Empty or whitespace-only recognition results leave the field untouched.
            if (!text.trim().equals("")) {
                if (activity != null) {
                    // Asks the window to keep the soft keyboard showing after returning from the
                    // recognizer.
                    activity.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                this.setText(text);
                this.setSelection(getText().length());
                // Through the override below, this calls the watcher with null rather than the
                // framework's setError.
                this.setError(null);
                textWatcher.onTextChanged(text, 0, 0, 0);
            }
        }
    }

    @Override
    public void setError(CharSequence error) {
        if (error == null) {
            // A null error is routed to the watcher and never reaches super.setError.
            textWatcher.onTextChanged(null, 0, 0, 0);
        } else {
            super.setError(error);
        }
    }

    private void startVoiceRecognition() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                // Thrown inside the try, so the generic catch below logs it and it never reaches
                // the caller.
                throw new IllegalStateException("SpeechEditText: Caller activity cannot be null.");
            }
        } catch (ActivityNotFoundException e) {
            // No app handles the speech intent, so the user is shown a short message.
            Toast.makeText(activity, StringResources.no_voice_recognition_found, Toast.LENGTH_SHORT).show();
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void init(Context context) {
        voiceIcon = context.getResources().getDrawable(DrawableIds.ic_voice_search);
        clearIcon = context.getResources().getDrawable(DrawableIds.ic_clear);
        setCompoundDrawablesWithIntrinsicBounds(null, null, voiceIcon, null);
        setCompoundDrawablePadding(0);
        this.addTextChangedListener(textWatcher);
        // Inside an Activity the caller need not call setActivity.
        if (context instanceof Activity) activity = (Activity) context;
        // A hint is required: getHint() is read here and below, so a view without one throws
        // during construction.
        prompt = getHint().toString();
        // The request code is 1 plus the absolute value of the hint's hash plus the view id.
        requestCode += this.abs(getHint().hashCode() + getId());
        drawingRect = new Rect();
    }

    private final int abs(int i) {
        return i < 0 ? -i : i;
    }
}
