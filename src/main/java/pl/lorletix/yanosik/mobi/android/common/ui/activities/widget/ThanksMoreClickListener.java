/*
 * Handles clicks on the thanks card's action row by starting ThanksActivity from the widget's
 * context.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard.ThanksActivity;

class ThanksMoreClickListener implements View.OnClickListener {

    final ThanksWidgetView widget;

    ThanksMoreClickListener(ThanksWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(widget.getContext(), ThanksActivity.class);
        widget.getContext().startActivity(intent);
    }

}
