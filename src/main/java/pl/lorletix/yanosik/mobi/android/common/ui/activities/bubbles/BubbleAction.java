/*
 * Callback that Bubble.performClick runs when its bubble is tapped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

public interface BubbleAction
{
    void onAction();
}
