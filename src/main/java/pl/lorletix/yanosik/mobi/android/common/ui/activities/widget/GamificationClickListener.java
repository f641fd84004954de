/*
 * Action-button listener that GamificationWidgetView creates on each buildContent call, keeping
 * that view as its owner.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.view.View;

class GamificationClickListener implements View.OnClickListener {
    final GamificationWidgetView owner;

    GamificationClickListener(GamificationWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
