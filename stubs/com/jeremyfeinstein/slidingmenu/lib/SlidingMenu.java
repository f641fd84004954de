// Stand-in for SlidingMenu: a FrameLayout that holds the activity's content above a menu view and
// slides the content aside to show the menu.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	/**
	 * Menu on the left of the content.
	 */
	public static final int LEFT = 0;
	private static final int RIGHT = 1;

	/**
	 * Touching the content anywhere while the menu shows closes it.
	 */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	private static final int TOUCHMODE_NONE = 2;

	private static final int SLIDING_WINDOW = 0;
	private static final int SLIDING_CONTENT = 1;

	private static final long SLIDE_DURATION_MS = 250;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float fadeDegree;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		behind.setVisibility(View.INVISIBLE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setWillNotDraw(false);
	}

	/**
	 * Which side the menu is on: LEFT, or 1 for the right. Any other value counts as LEFT.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		requestLayout();
		placeAbove(false);
	}

	/**
	 * TOUCHMODE_FULLSCREEN lets a touch on the content close the shown menu; 2 turns that off.
	 */
	public void setTouchModeAbove(int touchMode) {
		this.touchModeAbove = touchMode;
	}

	/**
	 * How much of the content stays in view, in pixels, while the menu shows.
	 */
	public void setBehindOffset(int offsetPx) {
		this.behindOffset = offsetPx;
		requestLayout();
		placeAbove(false);
	}

	/**
	 * Width of the shadow drawn along the content's edge, from a dimension resource. A missing
	 * resource means no shadow.
	 */
	public void setShadowWidthRes(int resId) {
		try {
			shadowWidth = getResources().getDimensionPixelSize(resId);
		} catch (Resources.NotFoundException e) {
			shadowWidth = 0;
		}
		invalidate();
	}

	/**
	 * The shadow drawn along the content's edge, from a drawable resource. A missing resource
	 * means no shadow.
	 */
	public void setShadowDrawable(int resId) {
		try {
			shadowDrawable = getResources().getDrawable(resId);
		} catch (Resources.NotFoundException e) {
			shadowDrawable = null;
		}
		invalidate();
	}

	/**
	 * How faded, 0 to 1, the menu starts when it slides in; it ends fully opaque.
	 */
	public void setFadeDegree(float degree) {
		if (degree < 0f || degree > 1f) {
			throw new IllegalArgumentException("The fade degree must be between 0 and 1");
		}
		this.fadeDegree = degree;
	}

	/**
	 * Puts this menu into the activity: with 1 it takes the children of the content view
	 * (android.R.id.content) as its content, with 0 the decor view's first child, title bar
	 * included. Call it after setContentView.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		if (getParent() != null) {
			throw new IllegalStateException("This SlidingMenu is already attached to an activity");
		}
		if (slideStyle == SLIDING_WINDOW) {
			ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
			View decorChild = decor.getChildAt(0);
			if (decorChild != null) {
				decor.removeView(decorChild);
				above.addView(decorChild);
			}
			decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		} else if (slideStyle == SLIDING_CONTENT) {
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			while (content.getChildCount() > 0) {
				View child = content.getChildAt(0);
				content.removeViewAt(0);
				above.addView(child);
			}
			content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		} else {
			throw new IllegalArgumentException("slideStyle must be 0 or 1");
		}
	}

	/**
	 * The menu view, inflated from a layout; it replaces any earlier one.
	 */
	public void setMenu(int layoutResId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
	}

	/**
	 * showMenu: slides the content aside to show the menu.
	 */
	public void a() {
		showMenu(true);
	}

	/**
	 * isMenuShowing.
	 */
	public boolean b() {
		return menuShowing;
	}

	/**
	 * toggle: shows the menu when the content shows, and the other way round.
	 */
	public void c(boolean animate) {
		if (menuShowing) {
			showContent(animate);
		} else {
			showMenu(animate);
		}
	}

	/**
	 * Slides the content back over the menu.
	 */
	public void close(boolean animate) {
		showContent(animate);
	}

	/**
	 * Slides the content back over the menu.
	 */
	public void closeMenu(boolean animate) {
		showContent(animate);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (menuShowing && touchModeAbove != TOUCHMODE_NONE
				&& event.getActionMasked() == MotionEvent.ACTION_DOWN && isOverAbove(event.getX())) {
			return true;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (menuShowing && touchModeAbove != TOUCHMODE_NONE && isOverAbove(event.getX())) {
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				showContent(true);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The menu is as wide as this view less the behind offset, on the side the mode says.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		LayoutParams params = (LayoutParams) behind.getLayoutParams();
		params.width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - behindOffset);
		params.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		placeAbove(false);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadowDrawable == null || shadowWidth <= 0 || !behind.isShown()) {
			return;
		}
		int edge = (int) (above.getLeft() + above.getTranslationX());
		if (mode == RIGHT) {
			edge += above.getWidth();
			shadowDrawable.setBounds(edge, 0, edge + shadowWidth, getHeight());
		} else {
			shadowDrawable.setBounds(edge - shadowWidth, 0, edge, getHeight());
		}
		shadowDrawable.draw(canvas);
	}

	private void showMenu(boolean animate) {
		menuShowing = true;
		behind.setVisibility(View.VISIBLE);
		if (animate && fadeDegree > 0f) {
			behind.setAlpha(1f - fadeDegree);
			behind.animate().alpha(1f).setDuration(SLIDE_DURATION_MS);
		} else {
			behind.setAlpha(1f);
		}
		placeAbove(animate);
	}

	private void showContent(boolean animate) {
		menuShowing = false;
		placeAbove(animate);
	}

	/**
	 * Moves the content to where the state says: aside by the menu's width, or back in place.
	 */
	private void placeAbove(boolean animate) {
		float target = 0f;
		if (menuShowing) {
			target = mode == RIGHT ? -menuWidth() : menuWidth();
		}
		above.animate().cancel();
		if (animate) {
			above.animate().translationX(target).setDuration(SLIDE_DURATION_MS).withEndAction(new Runnable() {
				@Override
				public void run() {
					hideBehindIfClosed();
				}
			});
		} else {
			above.setTranslationX(target);
			hideBehindIfClosed();
		}
		invalidate();
	}

	private void hideBehindIfClosed() {
		if (!menuShowing) {
			behind.setVisibility(View.INVISIBLE);
		}
		invalidate();
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private boolean isOverAbove(float x) {
		float left = above.getLeft() + above.getTranslationX();
		return x >= left && x < left + above.getWidth();
	}
}
