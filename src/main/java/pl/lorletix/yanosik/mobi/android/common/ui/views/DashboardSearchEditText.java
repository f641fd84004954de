/*
 * Search field with a leading search icon and a trailing icon that switches between voice input
 * and clear. setVoiceMode and setClearMode set the end icon and the mode field together. Touch
 * handling and text watching are handed to helper objects that receive this view. A back key seen
 * before the keyboard handles it reports the current text to the registered TextSetter.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

/**
 * Custom EditText with search icon and clear/voice button
 */
public class DashboardSearchEditText extends EditText {

    private Drawable searchIcon;
    Drawable clearIcon;
    private Drawable voiceIcon;

    ActionListener voiceInputListener;
    private TextSetter imeBackListener;

    // Action bound to the icon at the end of the field
    EndIconType mode;

    {
        // This instance initializer runs after the EditText super constructor and before any
        // constructor body here, so every constructor has the icons loaded and voice mode set
        // before initView uses them.
        this.searchIcon = getResources().getDrawable(DrawableIds.ic_destination);
        this.clearIcon = getResources().getDrawable(DrawableIds.ic_content_clear);
        this.voiceIcon = getResources().getDrawable(DrawableIds.ic_voice_input);
        mode = EndIconType.VOICE_INPUT;
    }

    /**
     * Initiate the icons for SearchEditText
     */
    private void initView() {
        super.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Using intrinsic bounds here also gives each drawable its bounds, which setVoiceMode
        // relies on because setCompoundDrawables does not set them.
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, voiceIcon, null); // on
        // init it
        // is
        // always
        // voiceIcon
        setOnTouchListener(new ClearButtonTouchListener(this));
        addTextChangedListener(new SearchTextWatcher(this));
    }

    public DashboardSearchEditText(Context context) {
        super(context);
        initView();
    }

    public DashboardSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DashboardSearchEditText(Context context, AttributeSet attrs, int denStyle) {
        super(context, attrs, denStyle);
        initView();
    }

    public void setVoiceMode() {
        this.mode = EndIconType.VOICE_INPUT;
        setCompoundDrawables(searchIcon, null, voiceIcon, null);
    }

    public void setClearMode() {
        this.mode = EndIconType.CLEAR_CONTENT;
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, clearIcon, null);
    }

    public void setOnVoiceInputListener(ActionListener listerner) {
        this.voiceInputListener = listerner;
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // The key action is not checked, so the listener runs for each back key event reaching
        // here, e.g. both press and release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (imeBackListener != null) {
                imeBackListener.apply(this, getText().toString());
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setOnEditTextImeBackListener(final TextSetter ctrl) {
        this.imeBackListener = ctrl;
    }

}
