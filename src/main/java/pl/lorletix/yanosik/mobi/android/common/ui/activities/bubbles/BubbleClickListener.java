/*
 * Handles a tap on the bubble container. It runs the action of the first bubble, in priority
 * order, that lists the current screen and is marked visible, which is the same bubble that
 * showBubble renders.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.view.View;

import java.util.Arrays;
import java.util.Iterator;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class BubbleClickListener implements View.OnClickListener {
    final BubbleView owner;

    BubbleClickListener(BubbleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Iterator iterator = this.owner.bubbles.iterator();

        while(iterator.hasNext()) {
            Bubble bubble = (Bubble)iterator.next();
            // Bubbles for other screens are only logged and skipped; a bubble for this screen that
            // is not visible is passed over silently.
            if (!Arrays.asList(bubble.getScreenTypes()).contains(this.owner.currentScreen)) {
                Logger.logInfo("BubbleView - continue: " + bubble.getType().name());
            } else if (bubble.isVisible()) {
                bubble.performClick();
                break;
            }
        }

    }
}
