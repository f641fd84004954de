/*
 * Keeps a priority-sorted list of bubbles and renders at most one of them into a shared container:
 * the first bubble, in that order, that is marked visible and lists the current screen. showBubble
 * and hideBubble change a bubble's flag and then re-render. The suppressed flag stops showBubble
 * from opening a closed container. BubbleClickListener reads the same list and current screen, so
 * a tap reaches the rendered bubble.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class BubbleView {
    /**
     * Package-visible so BubbleClickListener can filter by it; it stays MAIN until
     * setCurrentScreen is called.
     */
    ScreenType currentScreen = ScreenType.MAIN;
    /**
     * When true, showBubble still updates the content but does not make a hidden container
     * visible.
     */
    private boolean suppressed = false;
    List<Bubble> bubbles = new ArrayList<Bubble>();
    private Activity activity;
    private RelativeLayout rootLayout;
    private View bubbleContainer;
    private ImageView bubbleImage;
    private TextView bubbleText;
    private TextView discountText;
    private RelativeLayout bubbleRoot;

    public BubbleView(Activity activity) {
        this.activity = activity;

        rootLayout = (RelativeLayout) activity.findViewById(ViewIds.main_root);

        bubbleContainer = activity.findViewById(ViewIds.view_bubble);
        bubbleImage = (ImageView) activity.findViewById(ViewIds.bubble_image);
        bubbleText = (TextView) activity.findViewById(ViewIds.bubble_text);
        bubbleRoot = (RelativeLayout) activity.findViewById(ViewIds.rootBubble);
        discountText = (TextView) activity.findViewById(ViewIds.bubble_discount_text);

        // The click listener is attached only when the layout contains the bubble container.
        if (bubbleContainer != null) {
            bubbleContainer.setOnClickListener(new BubbleClickListener(this));
        }
    }

    public void addBubble(Bubble bubble) {
        bubbles.add(bubble);

        // Sorting on each insert lets the render and click loops pick the lowest priority number
        // first.
        Collections.sort(bubbles, new BubblePriorityComparator(this));
    }

    public Bubble findBubble(BubbleType type) {
        for (Bubble bubble : bubbles) {
            if (bubble.getType() == type)
                return bubble;
        }

        return null;
    }

    @SuppressLint("NewApi")
    public void showBubble(BubbleType type) {
        Logger.logInfo("BubbleView - showBubble: " + type.name());
        // For all bubbles
        for (Bubble bubble : bubbles) {
            if (bubble.getType().equals(type))
                bubble.setVisible(true);

            Logger.logInfo("BubbleView - bubble: " + bubble.getType().name() + " priority: " + bubble.getType().getPriority() + " visible: " + bubble.isVisible() + " screenType: " + Arrays.asList(bubble.getScreenTypes()));
        }

        // Renders the highest-priority visible bubble for the current screen, not necessarily the
        // requested one. For example, on MAIN with HIGHWAY visible, showBubble(AUTOSTOP) marks
        // autostop visible but keeps the highway content.
        for (Bubble bubble : bubbles) {
            if (!Arrays.asList(bubble.getScreenTypes()).contains(currentScreen)) {
                Logger.logInfo("BubbleView - screenType: " + currentScreen + " not in (" + Arrays.asList(bubble.getScreenTypes()) + ") continue: " + bubble.getType().name());
                continue;
            }

            if (bubble.isVisible()) {
                bubbleImage.setImageResource(bubble.getIconResId());

                if ((bubble.getText() != null) && (bubble.getText().length() > 0)) {
                    bubbleText.setVisibility(View.VISIBLE);
                    bubbleText.setText(bubble.getText());
                } else {
                    bubbleText.setVisibility(View.GONE);
                }
                // The background and discount label change only when the bubble carries its own
                // icon; otherwise they keep what an earlier bubble set.
                if (bubble.getIcon() != null && bubbleRoot != null) {
                    // setBackground exists from API 16, so older devices use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < 16) {
                        bubbleRoot.setBackgroundDrawable(bubble.getIcon());
                    } else {
                        bubbleRoot.setBackground(bubble.getIcon());
                    }

                    if (bubble.getDiscountPercent() != 0) {
                        discountText.setText(bubble.getDiscountPercent() + "%");
                        discountText.setVisibility(View.VISIBLE);
                    } else {
                        discountText.setVisibility(View.GONE);
                    }
                }

                // Show bubble container
                if (!isShown()) {
                    if (!suppressed) {
                        show();
                    }
                }

                break;
            }
        }
    }

    /**
     * Clears the flag for each bubble of the given type. The image is blanked and the container
     * hidden only when no visible bubble remains for the current screen.
     */
    public void hideBubble(BubbleType type) {
        Logger.logInfo("BubbleView - hideBubble: " + type.name());
        // For all bubbles
        for (Bubble bubble : bubbles) {
            if (bubble.getType().equals(type))
                bubble.setVisible(false);

            Logger.logInfo("BubbleView - bubble: " + bubble.getType().name() + " priority: " + bubble.getType().getPriority() + " visible: " + bubble.isVisible() + " screenType: " + Arrays.asList(bubble.getScreenTypes()));
        }

        // If another bubble for this screen is still visible, it is rendered in full through
        // showBubble and the container stays open.
        for (Bubble bubble : bubbles) {
            if (Arrays.asList(bubble.getScreenTypes()).contains(currentScreen)) {
                if (bubble.isVisible()) {
                    showBubble(bubble.getType());
                    return;
                }
            }
        }

        if (bubbleImage != null) {
            // Clears the icon of the removed bubble.
            bubbleImage.setImageResource(android.R.color.transparent);
        }

        hide();
    }

    public void hide() {
        Logger.logInfo("BubbleView - hide");
        bubbleContainer.setVisibility(View.GONE);
    }

    public void show() {
        Logger.logInfo("BubbleView - show");
        bubbleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the container's own visibility flag, not whether its parents are shown.
     */
    public boolean isShown() {
        return (bubbleContainer.getVisibility() == View.VISIBLE);
    }

    /**
     * True when at least one bubble for the current screen is marked visible. BubbleManager uses
     * it to decide whether to reopen the container after alerts.
     */
    public boolean hasVisibleBubble() {
        for (Bubble bubble : bubbles) {
            if (Arrays.asList(bubble.getScreenTypes()).contains(currentScreen)) {
                if (bubble.isVisible())
                    return true;
            }
        }

        return false;
    }

    public void setCurrentScreen(ScreenType screenType) {
        this.currentScreen = screenType;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }
}
