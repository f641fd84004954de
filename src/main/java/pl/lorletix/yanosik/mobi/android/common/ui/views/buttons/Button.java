/*
 * A compound button: a RelativeLayout holding one ImageView and one TextView, both created in code
 * and placed according to XML attributes. init reads the text, drawable, drawable position, an end
 * flag and four margins from the Button styleable. It then builds RelativeLayout rules that put
 * the image above, below, left or right of the text, and adds both children. The children copy the
 * parent's pressed and other states, so state-list drawables and colours react to touches anywhere
 * on the button.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.R;

public class Button extends RelativeLayout {
    private int innerMarginEnd;
    private int innerMarginStart;
    private int marginEnd;
    private int marginStart;
    private boolean drawableAtEnd;

    private CharSequence text;
    private Drawable drawable;
    private DrawablePosition drawablePosition;
    private TextView textView;
    private ImageView imageView;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Attributes are read by index into R.styleable.Button: 0 drawable, 1 text, 2
            // position, 3 drawableAtEnd, 4 to 7 margins. These indexes must stay aligned with that
            // styleable.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Button, defStyle, 0);
            text = a.getString(1);
            drawable = a.getDrawable(0);
            // A missing position attribute defaults to TOP. An unknown integer makes fromValue
            // throw, which fails inflation.
            drawablePosition = DrawablePosition.fromValue(a.getInt(2, DrawablePosition.TOP
                    .getValue()));
            drawableAtEnd = a.getBoolean(3, false);
            marginStart = a.getDimensionPixelSize(4, 0);
            marginEnd = a.getDimensionPixelSize(5, 0);
            innerMarginStart = a.getDimensionPixelSize(6, 0);
            innerMarginEnd = a.getDimensionPixelSize(7, 0);
            a.recycle();
        } else {
            // Without attributes, text and drawable stay null, and marginEnd and innerMarginEnd
            // keep the field default of 0.
            drawablePosition = DrawablePosition.TOP;
            drawableAtEnd = false;
            marginStart = 0;
            innerMarginStart = 0;
        }

        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // 481291179 is the image view id, 749726635 the text view id
        if (drawablePosition == DrawablePosition.TOP) {
            imageParams.addRule(CENTER_HORIZONTAL);
            textParams.addRule(CENTER_HORIZONTAL);
            // The rules refer to the fixed child ids assigned below, so the ids and these rules
            // must change together. TOP puts the text below the image, and BOTTOM puts the image
            // below the text.
            textParams.addRule(BELOW, 481291179);
        } else if (drawablePosition == DrawablePosition.BOTTOM) {
            imageParams.addRule(CENTER_HORIZONTAL);
            textParams.addRule(CENTER_HORIZONTAL);
            imageParams.addRule(BELOW, 749726635);
        } else if (drawablePosition == DrawablePosition.LEFT) {
            // With drawableAtEnd, the image is pinned to the parent's left and the text to its
            // right, while RIGHT_OF still keeps the text after the image.
            if (drawableAtEnd) {
                imageParams.addRule(ALIGN_PARENT_LEFT);
                textParams.addRule(ALIGN_PARENT_RIGHT);
            }
            imageParams.addRule(CENTER_VERTICAL);
            textParams.addRule(CENTER_VERTICAL);
            textParams.addRule(RIGHT_OF, 481291179);
        } else if (drawablePosition == DrawablePosition.RIGHT) {
            imageParams.addRule(CENTER_VERTICAL);
            textParams.addRule(CENTER_VERTICAL);
            imageParams.addRule(RIGHT_OF, 749726635);
        }

        // marginStart and marginEnd space the text, and innerMarginStart and innerMarginEnd space
        // the image, both only horizontally.
        textParams.setMargins(marginStart, 0, marginEnd, 0);
        imageParams.setMargins(innerMarginStart, 0, innerMarginEnd, 0);

        imageView = new ImageView(context);
        imageView.setId(481291179);
        imageView.setLayoutParams(imageParams);
        imageView.setContentDescription(null);
        imageView.setDuplicateParentStateEnabled(true);
        imageView.setImageDrawable(drawable);

        textView = new TextView(context);
        textView.setId(749726635);
        textView.setLayoutParams(textParams);
        textView.setDuplicateParentStateEnabled(true);

        if (drawableAtEnd) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // The text appearance style is applied only at runtime, not in the layout editor preview.
        if (!isInEditMode()) {
            textView.setTextAppearance(context, R.style.Button);
        }
        textView.setText(text);

        setClickable(true);

        if (drawableAtEnd) {
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.CENTER);
        }

        addView(imageView);
        addView(textView);
    }

    public void setText(CharSequence value) {
        text = value;
        textView.setText(value);
    }

    public void setText(int resource) {
        setText(getResources().getString(resource));
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setImageResource(int resource) {
        drawable = getResources().getDrawable(resource);
        imageView.setImageDrawable(drawable);
    }

    public Drawable getDrawable() {
        return imageView.getDrawable();
    }

    public void setDrawablePosition(DrawablePosition position) {
        drawablePosition = position;
    }

    public DrawablePosition getDrawablePosition() {
        return drawablePosition;
    }
}
