/*
 * Screens a bubble can be tied to; BubbleManager maps activity kinds onto them.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

public enum ScreenType
{
    MAIN, MAP, SUMMARY
}
