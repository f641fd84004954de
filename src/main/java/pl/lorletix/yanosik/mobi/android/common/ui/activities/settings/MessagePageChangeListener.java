/*
 * Pager listener that updates the activity title and swaps the list cursor when a page is
 * selected. Index 0 gets the thanks title and thanks messages; every other index gets the messages
 * title and normal messages.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.support.v4.view.ViewPager;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    final MessagesActivity activity;

    MessagePageChangeListener(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int idx) {
        if (idx == 0) {
            activity.setTitle(StringResources.message_thanks);
            // swapCursor does nothing until the pager adapter has built at least one page, because
            // its list adapter is null until then.
            activity.pagerAdapter.swapCursor(activity.messageStore.getThanksMessages());
        } else {
            activity.setTitle(StringResources.menu_messages);
            activity.pagerAdapter.swapCursor(activity.messageStore.getNormalMessages());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
