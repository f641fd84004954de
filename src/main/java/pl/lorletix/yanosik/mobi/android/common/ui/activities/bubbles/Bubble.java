/*
 * Holds the state of one bubble: its type, the screens it may appear on, its icon resource, text,
 * optional background drawable and discount, whether it is marked visible, and the action run when
 * it is tapped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.graphics.drawable.Drawable;

public class Bubble {
	/**
	 * Starts false; BubbleView.showBubble and hideBubble change it.
	 */
	private boolean visible = false;
	private BubbleType type;
	private ScreenType[] screenTypes;
	private int iconResId;
	private String text;
	private BubbleAction listener;
	private Drawable icon;
	/**
	 * Zero means no discount label. BubbleView shows the value with a percent sign only when it is
	 * non-zero and a background icon is set.
	 */
	private int discountPercent;
	
	public Bubble(BubbleType type, ScreenType[] screenTypes, int iconResId) {
		this.type = type;
		this.screenTypes = screenTypes;
		this.iconResId = iconResId;
	}
	
	public int getDiscountPercent() {
		return discountPercent;
	}
	
	public void setDiscountPercent(int discountPercent) {
		this.discountPercent = discountPercent;
	}
	
	public BubbleType getType() {
		return type;
	}
	
	public ScreenType[] getScreenTypes() {
		return screenTypes;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
	
	public int getIconResId() {
		return iconResId;
	}
	
	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	
	public Drawable getIcon() {
		return icon;
	}
	
	public void setListener(BubbleAction listener) {
		this.listener = listener;
	}
	
	/**
	 * Does nothing when no listener was set.
	 */
	public void performClick() {
		if(listener != null) {
			listener.onAction();
		}
	}
}
