/*
 * Implements a two-state toggle drawn to the right of the CompoundButton's own text: a track
 * drawable holding a thumb drawable that carries the on or off label and can be tapped or dragged.
 * Construction reads drawables, labels, paddings and a text appearance from styled attributes.
 * onMeasure then builds the label layouts and fixes the track and thumb sizes, onLayout places the
 * track, and onDraw paints the track, thumb and label from those values. thumbPosition, the
 * thumb's pixel offset from the left end of its travel, is shared by setChecked, touch handling
 * and drawing. A drag runs through onTouchEvent's IDLE, DOWN and DRAGGING states and ends in
 * finishDrag, which chooses the new checked state from the fling velocity or the thumb position.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.R;

public class Switch extends CompoundButton {

    /**
     * Merged into the drawable state while checked, so state-list drawables and text colours can
     * react; onCreateDrawableState reserves one extra slot for it.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private Drawable thumbDrawable;
    private Drawable trackDrawable;
    /**
     * Captured in the constructor; setTrackResource and setThumbResource load their drawables
     * through it.
     */
    private Resources resources;

    /**
     * Label colours, resolved against the current drawable state in onDraw; when null, textPaint
     * keeps whatever colour it already has.
     */
    private ColorStateList textColors;
    private CharSequence textOn;
    private CharSequence textOff;
    /**
     * Horizontal space on each side of the label inside the thumb; it counts twice in thumbWidth
     * and four times in the track width.
     */
    private int thumbTextPadding;
    /**
     * Gap between the CompoundButton text and the track, added only when that text is non-empty.
     */
    private int switchPadding;
    private int switchMinWidth;

    /**
     * Track size fixed in onMeasure; onLayout, getThumbScrollRange and getCompoundPaddingRight
     * read it, so their results depend on a completed measure pass.
     */
    private int switchHeight;
    private int switchWidth;
    /**
     * Thumb content width: the wider label plus thumbTextPadding on both sides, not counting the
     * thumb drawable's own padding.
     */
    private int thumbWidth;

    /**
     * Scaled system touch slop in pixels; it decides when a press becomes a drag and also enlarges
     * the thumb hit box.
     */
    private int touchSlop;
    /**
     * Kept between 0 and getThumbScrollRange(); 0 is the off end and the full range is the on end.
     */
    private float thumbPosition;
    /**
     * Scaled minimum fling velocity in pixels per second, compared with the horizontal velocity
     * when a drag ends.
     */
    private int minFlingVelocity;

    /**
     * Pointer coordinates at the last accepted touch step; during a drag lastX moves only when the
     * thumb actually moves.
     */
    private float lastX;
    private float lastY;
    private TouchState touchState = TouchState.IDLE;

    /**
     * Obtained in onAttachedToWindow and recycled on detach; onTouchEvent uses it without a null
     * check, so touch handling assumes the view is attached.
     */
    private VelocityTracker velocityTracker;

    private TextPaint textPaint;
    /**
     * Cached single-line label layouts, built lazily in onMeasure and cleared by setTextOn and
     * setTextOff so the next measure rebuilds them.
     */
    private Layout textOnLayout;
    private Layout textOffLayout;
    /**
     * When non-null, applied to each label before it is laid out.
     */
    private ToggleTransformation transformation;

    /**
     * Despite the names, these four hold the bounds of the whole track, set in onLayout and reused
     * by onDraw and isThumbHit; the thumb is offset from the left edge by thumbPosition.
     */
    private int thumbLeft;
    private int thumbRight;
    private int thumbTop;
    private int thumbBottom;
    /**
     * Scratch rectangle shared by every getPadding call; each caller reads it straight after
     * filling it, because the next getPadding call overwrites it.
     */
    private Rect paddingRect = new Rect();

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Switch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int defStyle_ = defStyle;
        // Without an explicit style, the theme's switchStyle attribute supplies the defaults; edit
        // mode skips this lookup.
        if (defStyle_ == 0 && !isInEditMode()) {
            defStyle_ = R.attr.switchStyle;
        }

        // Get paint
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        resources = getResources();
        // Copies the screen density into the paint used for both labels.
        textPaint.density = resources.getDisplayMetrics().density;

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Switch, defStyle_, 0);
        thumbDrawable = a.getDrawable(0);
        trackDrawable = a.getDrawable(1);
        textOn = a.getText(2);
        textOff = a.getText(3);

        thumbTextPadding = a.getDimensionPixelSize(5, 0);
        switchPadding = a.getDimensionPixelSize(6, 0);
        switchMinWidth = a.getDimensionPixelSize(7, 0);

        // A referenced text appearance sets the label colour, size, typeface and caps; 0 means no
        // appearance was given.
        final int appearanceId = a.getResourceId(4, 0);
        if (appearanceId != 0) {
            applyTextAppearance(context, appearanceId);
        }
        a.recycle();

        // More editmode configuration
        if (isInEditMode()) {
            textOn = "on";
            textOff = "off";

            trackDrawable = getResources().getDrawable(android.R.drawable.btn_default);
            thumbDrawable = getResources().getDrawable(android.R.drawable.btn_default);
        }

        final ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();

        // Clicks go through a SwitchClickListener built with this view.
        setOnClickListener(new SwitchClickListener(this));

        // Builds the initial drawable state, then runs the setChecked override so thumbPosition
        // and the redraw match the inherited checked value; onLayout recomputes the position once
        // the sizes are known.
        refreshDrawableState();
        setChecked(isChecked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
    }

    /**
     * Reads label styling from a TextAppearance_Switch resource. The colour at index 3 falls back
     * to the view's own text colours, and a size of 0 keeps the current paint size. Only a size
     * that differs from the current one triggers a new layout.
     */
    private void applyTextAppearance(Context context, int resId) {
        final TypedArray a = context.obtainStyledAttributes(resId, R.styleable.TextAppearance_Switch);
        final ColorStateList textColor = a.getColorStateList(3);
        if (textColor != null) {
            textColors = textColor;
        } else {
            textColors = getTextColors();
        }
        final int textSize = a.getDimensionPixelSize(0, 0);
        if (textSize != 0) {
            if (textSize != textPaint.getTextSize()) {
                textPaint.setTextSize(textSize);
                requestLayout();
            }
        }

        // -1 marks an absent typeface or style, which applyTextStyle and applyTypeface treat as
        // the default.
        final int typefaceIndex = a.getInt(1, -1);
        final int styleIndex = a.getInt(2, -1);

        applyTextStyle(typefaceIndex, styleIndex);

        // A true value at index 7 installs an AllCapsTransformation; otherwise any earlier
        // transformation is dropped.
        if (a.getBoolean(7, false)) {
            transformation = new AllCapsTransformation(this, context);
            transformation.setAllCaps(true);
        } else {
            transformation = null;
        }

        a.recycle();
    }

    /**
     * Maps a typeface index to a platform family: 0 is sans serif, 1 is serif and 3 is monospace.
     * Any other value, including -1, leaves tf null so the default typeface is used.
     */
    private void applyTextStyle(int typefaceIndex, int styleIndex) {
        Typeface tf = null;
        switch (typefaceIndex) {
            case 0:
                tf = Typeface.SANS_SERIF;
                break;

            case 1:
                tf = Typeface.SERIF;
                break;

            case 3:
                tf = Typeface.MONOSPACE;
                break;
        }

        applyTypeface(tf, styleIndex);
    }

    /**
     * With a positive style, derives a styled typeface and then fakes whatever bold or italic that
     * typeface cannot supply. Otherwise it clears the fake styling and uses tf unchanged.
     */
    private void applyTypeface(Typeface tf, int style) {
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }

            setSwitchTypeface(tf);
            // now compute what (if any) algorithmic styling is needed
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            // need holds the style bits the typeface lacks. Example: requesting BOLD|ITALIC (3)
            // with a typeface whose getStyle() is BOLD (1) gives 3 & ~1 = 2, so only the -0.25
            // italic skew is faked.
            int need = style & ~typefaceStyle;
            textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            textPaint.setFakeBoldText(false);
            textPaint.setTextSkewX(0);
            setSwitchTypeface(tf);
        }
    }

    private void setSwitchTypeface(Typeface tf) {
        // Reference comparison, so only a different Typeface object triggers a re-measure and
        // redraw.
        if (textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf);

            requestLayout();
            invalidate();
        }
    }

    /**
     * <p>Sets the horizontal padding in pixels around the text inside the thumb.</p>
     *
     * @param pixels The padding in pixels on each side of the thumb text
     */
    public void setThumbTextPadding(int pixels) {
        thumbTextPadding = pixels;
        // A new layout is needed because thumbTextPadding feeds both the track and thumb widths in
        // onMeasure.
        requestLayout();
    }

    /**
     * <p>Returns the text padding in pixels. See {@link #setThumbTextPadding(int)}.</p>
     *
     * @return The padding on each side of the thumb text
     */
    public int getThumbTextPadding() {
        return thumbTextPadding;
    }

    /**
     * <p>Sets the switch padding in pixels. This value is the distance between
     * this view and the text.</p>
     *
     * @param pixels The distance in pixels
     */
    public void setSwitchPadding(int pixels) {
        switchPadding = pixels;
        requestLayout();
    }

    /**
     * <p>Returns the switch padding in pixels. See {@link #setSwitchPadding(int)}.</p>
     *
     * @return The distance in pixels between this view and the text
     */
    public int getSwitchPadding() {
        return switchPadding;
    }

    /**
     * <p>Sets the minimum width for the switch track in pixels.</p>
     *
     * @param pixels The minimum width for the switch track in pixels
     */
    public void setSwitchMinWidth(int pixels) {
        switchMinWidth = pixels;
        requestLayout();
    }

    /**
     * <p>Returns the minimum width for the switch track in pixels. See {@link #setSwitchMinWidth(int)}.</p>
     *
     * @return The minimum width value in pixels for the switch track
     */
    public int getSwitchMinWidth() {
        return switchMinWidth;
    }

    /**
     * <p>Sets the background drawable for the track</p>
     *
     * @param track The drawable used for the track that the thumb slides within
     */
    public void setTrackDrawable(Drawable track) {
        trackDrawable = track;
        // requestLayout re-runs onMeasure, which reads the new track's padding and intrinsic
        // height.
        requestLayout();
    }

    /**
     * <p>Sets the background for the track. See {@link #setTrackDrawable(Drawable)}.</p>
     *
     * @param resId The resource id of the new drawable
     */
    public void setTrackResource(int resId) {
        // Loads through the Resources captured in the constructor.
        setTrackDrawable(resources.getDrawable(resId));
    }

    /**
     * <p>Returns the drawable used for the track</p>
     *
     * @return The drawable in use for the track
     */
    public Drawable getTrackDrawable() {
        return trackDrawable;
    }

    /**
     * <p>Sets the thumb drawable for the track</p>
     *
     * @param thumb The drawable to use for the thumb
     */
    public void setThumbDrawable(Drawable thumb) {
        thumbDrawable = thumb;
        requestLayout();
    }

    /**
     * <p>Sets the background drawable for the thumb</p>
     *
     * @param resId The resource identifier of the new drawable
     */
    public void setThumbResource(int resId) {
        setThumbDrawable(resources.getDrawable(resId));
    }

    /**
     * <p>Return the current drawable used for the thumb</p>
     *
     * @return The current drawable for the thumb
     */
    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    /**
     * <p>Sets the text label that is used when the switch is in the "on" state</p>
     *
     * @param textOn The text label used for the on state
     */
    public void setTextOn(CharSequence textOn) {
        this.textOn = textOn;
        // Clearing the cached layout makes the next onMeasure rebuild it from the new text.
        textOnLayout = null;
        requestLayout();
    }

    /**
     * Get the text label used for the "on" state
     *
     * @return The text used for the on state
     */
    public CharSequence getTextOn() {
        return textOn;
    }

    /**
     * <p>Sets the text label that is used when the switch is in the "off" state</p>
     *
     * @param textOff The text label used for the off state
     */
    public void setTextOff(CharSequence textOff) {
        this.textOff = textOff;
        textOffLayout = null;
        requestLayout();
    }

    /**
     * <p>Gets the text label that will be used when the switch is in the "off" state</p>
     *
     * @return The text used for the off state
     */
    public CharSequence getTextOff() {
        return textOff;
    }

    /**
     * Sizes the track from the labels and stores switchWidth, thumbWidth and switchHeight before
     * super.onMeasure, because the inherited measurement reads getCompoundPaddingRight, which adds
     * switchWidth. The measured height is then raised to at least the track's intrinsic height.
     * trackDrawable must be non-null here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (textOnLayout == null) {
            textOnLayout = makeLayout(textOn);
        }

        if (textOffLayout == null) {
            textOffLayout = makeLayout(textOff);
        }

        // Track padding enters the width so the labels fit inside the track's content area.
        trackDrawable.getPadding(paddingRect);
        final int maxTextWidth = Math.max(textOnLayout.getWidth(), textOffLayout.getWidth());
        // Example: label widths 30 and 40, thumbTextPadding 5, track padding 4 on each side,
        // switchMinWidth 0: 40*2 + 5*4 + 8 = 108, and thumbWidth becomes 40 + 10 = 50.
        final int switchWidth_ = Math.max(switchMinWidth,
                maxTextWidth * 2 + thumbTextPadding * 4 +
                        paddingRect.left + paddingRect.right);
        final int switchHeight_ = trackDrawable.getIntrinsicHeight();

        thumbWidth = maxTextWidth + thumbTextPadding * 2;

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(widthSize, switchWidth_);
                break;

            case MeasureSpec.UNSPECIFIED:
                widthSize = switchWidth_;
                break;

            case MeasureSpec.EXACTLY:
                // Just use what we were given
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(heightSize, switchHeight_);
                break;

            case MeasureSpec.EXACTLY:
                // Just use what we were given
                break;
        }

        switchWidth = switchWidth_;
        switchHeight = switchHeight_;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the inherited measurement came out shorter than the track, the height grows to the
        // track height.
        final int measuredHeight = getMeasuredHeight();
        if (measuredHeight < switchHeight) {
            setMeasuredDimension(getMeasuredWidth(), switchHeight_);
        } else {
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }
    }

    /**
     * Lays out a label on one line. The layout width is the text's desired width rounded up, so
     * StaticLayout does not wrap it. A null label, or a null transformation result, becomes an
     * empty string.
     */
    private Layout makeLayout(CharSequence text) {
        text = toSafeString(transformation != null ? transformation.getTransformation(text, this) : text);
        return new StaticLayout(text, textPaint,
                (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)),
                Layout.Alignment.ALIGN_NORMAL, 1.f, 0, true);
    }

    private static String toSafeString(CharSequence text) {
        return (text == null) ? "" : text.toString();
    }

    /**
     * touchState goes from IDLE to DOWN when an enabled view is pressed on the thumb, and to
     * DRAGGING once the pointer moves more than touchSlop on either axis. Events consumed by a
     * drag return true without reaching CompoundButton. Other events also go to super, and its
     * result is OR-ed with ret, so unlisted action types report false only if super does too.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event, including the initial down, feeds the tracker so finishDrag can measure
        // velocity over the whole gesture.
        velocityTracker.addMovement(ev);
        final int action = ev.getActionMasked();
        boolean ret = true;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                if (isEnabled() && isThumbHit(x, y)) {
                    touchState = TouchState.DOWN;
                    lastX = x;
                    lastY = y;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
                switch (touchState) {
                    case DOWN: {
                        final float x = ev.getX();
                        final float y = ev.getY();
                        if (Math.abs(x - lastX) > touchSlop || Math.abs(y - lastY) > touchSlop) {
                            touchState = TouchState.DRAGGING;
                            // Stops parent containers from intercepting the rest of the gesture
                            // while the thumb is dragged.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            lastX = x;
                            lastY = y;
                            return true;
                        }
                        break;
                    }
                    case DRAGGING: {
                        final float x = ev.getX();
                        final float thumbScrollRange = getThumbScrollRange();
                        // Example with a range of 50: thumbPosition 40 plus a further 20px move
                        // gives min(60, 50) = 50. A move that changes nothing leaves lastX in
                        // place, so the finger must come back past that point before the thumb
                        // moves again.
                        final float thumbScrollOffset = x - lastX;
                        float thumbPosition_ = Math.max(0, Math.min(thumbScrollOffset + thumbPosition, thumbScrollRange));
                        if (thumbPosition_ != thumbPosition) {
                            thumbPosition = thumbPosition_;
                            lastX = x;
                            invalidate();
                        }
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TouchState.DRAGGING) {
                    finishDrag(ev);
                    return true;
                }

                // A press that never became a drag resets here and falls through to super, so
                // CompoundButton handles it as an ordinary press and release.
                touchState = TouchState.IDLE;
                velocityTracker.clear();
                break;
            default:
                ret = false;
                break;
        }

        return super.onTouchEvent(ev) || ret;
    }

    /**
     * Commits a new state only when the gesture ended with UP on an enabled view; a cancel or
     * disabled view snaps the thumb back. The cancel copy sent to super first keeps CompoundButton
     * from treating the drag's release as a click. A horizontal velocity above minFlingVelocity
     * decides by direction, with rightward (positive) meaning checked; slower releases use the
     * thumb position.
     */
    private void finishDrag(MotionEvent ev) {
        touchState = TouchState.IDLE;
        final boolean commitChange = ev.getAction() == MotionEvent.ACTION_UP && isEnabled();
        cancelSuperTouch(ev);
        if (commitChange) {
            // Units of 1000 give pixels per second, the same unit as minFlingVelocity.
            velocityTracker.computeCurrentVelocity(1000);
            final float xVel = velocityTracker.getXVelocity();
            boolean newState;
            if (Math.abs(xVel) > minFlingVelocity) {
                newState = xVel > 0;
            } else {
                newState = getTargetCheckedState();
            }

            animateToChecked(newState);
        } else {
            animateToChecked(isChecked());
        }
    }


    /**
     * Applies the state at once through setChecked, which also snaps the thumb to the matching
     * end.
     */
    void animateToChecked(boolean newState) {
        setChecked(newState);
    }

    /**
     * True once the thumb is at least halfway: with a range of 50, a thumbPosition of 25 or more
     * counts as checked. onDraw uses the same test to choose the label during a drag.
     */
    private boolean getTargetCheckedState() {
        return thumbPosition >= getThumbScrollRange() / 2;
    }

    /**
     * Passes a cancel copy of ev to the inherited handler, then recycles the copy.
     */
    private void cancelSuperTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Returns the distance in pixels the thumb can travel inside the track.
     *
     * @return the thumb scroll range, or 0 when there is no track drawable
     */
    private float getThumbScrollRange() {
        // Using the onMeasure example: 108 - 50 - 4 - 4 = 50. Before the first measure,
        // switchWidth and thumbWidth are 0, so the result can be 0 or negative.
        final float scrollRange_;

        if (trackDrawable == null) {
            scrollRange_ = 0;
        } else {
            trackDrawable.getPadding(paddingRect);
            scrollRange_ = switchWidth - thumbWidth
                    - paddingRect.left - paddingRect.right;
        }
        return scrollRange_;
    }

    /**
     * The hit box runs from touchSlop left of the thumb's current start to its right edge
     * including the thumb drawable's padding, and from touchSlop above to touchSlop below the
     * track. Points exactly on an edge do not count.
     */
    private boolean isThumbHit(float x, float y) {
        thumbDrawable.getPadding(paddingRect);
        // Rounds the position half-up to whole pixels, as onDraw does.
        final int thumbdp = (int) (thumbPosition + 0.5f);

        final int top = thumbTop - touchSlop;
        final int left = thumbLeft + thumbdp - touchSlop;
        final int right = left + thumbWidth + paddingRect.left + paddingRect.right + touchSlop;
        final int bottom = thumbBottom + touchSlop;
        return x > left && x < right && y > top && y < bottom;
    }

    /**
     * Every change of checked state, whether by click, drag or code, also moves the thumb to the
     * matching end and redraws.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setThumbPosition(isChecked());

        invalidate();
    }

    private void setThumbPosition(boolean checked) {
        thumbPosition = checked ? getThumbScrollRange() : 0;
    }

    /**
     * Right-aligns the track inside the right padding and places it vertically by gravity.
     * thumbPosition is derived again because setChecked may have run before switchWidth was known.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        setThumbPosition(isChecked());
        final int switchRight = getWidth() - getPaddingRight();
        final int switchLeft = switchRight - switchWidth;
        final int switchTop;
        final int switchBottom;
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            // Any unlisted vertical gravity falls through to TOP.
            default:

            case Gravity.TOP:
                switchTop = getPaddingTop();
                switchBottom = switchTop + switchHeight;
                break;

            case Gravity.CENTER_VERTICAL:
                // Example: paddingTop 0, height 100, paddingBottom 0 and switchHeight 40 give 50 -
                // 20 = 30, so the track spans 30 to 70.
                switchTop = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2 -
                        switchHeight / 2;
                switchBottom = switchTop + switchHeight;
                break;

            case Gravity.BOTTOM:
                switchBottom = getHeight() - getPaddingBottom();
                switchTop = switchBottom - switchHeight;
                break;
        }

        this.thumbLeft = switchLeft;
        this.thumbRight = switchRight;

        this.thumbTop = switchTop;
        this.thumbBottom = switchBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inherited text draws first, then the track at its full bounds, then the thumb and
        // label under a clip to the track's padded interior. The final restore drops both the clip
        // and the translation.
        super.onDraw(canvas);

        final int switchLeft = thumbLeft;
        final int switchRight = thumbRight;
        final int switchTop = thumbTop;
        final int switchBottom = thumbBottom;

        trackDrawable.setBounds(switchLeft, switchTop, switchRight, switchBottom);
        trackDrawable.draw(canvas);

        canvas.save();
        trackDrawable.getPadding(paddingRect);

        int switchInnerLeft = switchLeft + paddingRect.left;
        int switchInnerRight = switchRight - paddingRect.right;

        int switchInnerTop = switchTop + paddingRect.top;
        int switchInnerBottom = switchBottom - paddingRect.bottom;
        canvas.clipRect(switchInnerLeft, switchInnerTop, switchInnerRight,
                switchInnerBottom);

        // The thumb's bounds extend outward by its drawable's padding, so its content area,
        // thumbWidth wide, starts thumbPosition pixels right of the track's inner left edge;
        // vertically it spans the full track height.
        thumbDrawable.getPadding(paddingRect);
        final int thumbdp = (int) (thumbPosition + 0.5f);

        int thumbLeft_ = switchInnerLeft - paddingRect.left + thumbdp;
        int thumbRight_ = switchInnerLeft + thumbdp + thumbWidth + paddingRect.right;
        int thumbTop_ = switchTop;
        int thumbBottom_ = switchBottom;

        thumbDrawable.setBounds(thumbLeft_, thumbTop_, thumbRight_, thumbBottom_);
        thumbDrawable.draw(canvas);

        // The label colour follows the current drawable state, such as checked or disabled.
        if (textColors != null) {
            textPaint.setColor(textColors.getColorForState(getDrawableState(),
                    textColors.getDefaultColor()));
        }
        textPaint.drawableState = getDrawableState();

        // The label follows the target state, so during a drag it flips as the thumb passes
        // halfway.
        Layout switchText = getTargetCheckedState() ? textOnLayout : textOffLayout;

        // Centres the label horizontally on the thumb and vertically within the inner track, using
        // integer division.
        canvas.translate((thumbLeft_ + thumbRight_) / 2 - switchText.getWidth() / 2,
                (switchInnerTop + switchInnerBottom - switchText.getHeight()) / 2);
        switchText.draw(canvas);

        canvas.restore();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot so CHECKED_STATE_SET has room when merged.
        final int[] iDrawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(iDrawableState, CHECKED_STATE_SET);
        }

        return iDrawableState;
    }

    @Override
    protected void drawableStateChanged() {
        // Pushes the view's state to the thumb and track drawables so their state lists follow
        // pressed, checked and enabled changes; either drawable may be null.
        super.drawableStateChanged();
        final int[] state = getDrawableState();

        if (thumbDrawable != null) {
            thumbDrawable.setState(state);
        }

        if (trackDrawable != null) {
            trackDrawable.setState(state);
        }

        invalidate();
    }

    @Override
    public int getCompoundPaddingRight() {
        // Reserves room on the right for the track, plus switchPadding when there is text to keep
        // apart from it, so the inherited text layout stays clear of the switch.
        int padding = super.getCompoundPaddingRight() + switchWidth;
        if (!TextUtils.isEmpty(getText())) {
            padding += switchPadding;
        }

        return padding;
    }


    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Lets the thumb and track drawables schedule their own invalidation through this view.
        return super.verifyDrawable(who) || who == thumbDrawable || who == trackDrawable;
    }
}
