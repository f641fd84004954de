/*
 * Each click opens FvInfoActivity from the owner's context with no extras, so the activity
 * receives nothing about the card that was tapped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard.FvInfoActivity;

class CarDetailsOpenClickListener implements View.OnClickListener {
    final CarDetailsWidgetView owner;

    CarDetailsOpenClickListener(CarDetailsWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getContext(), FvInfoActivity.class);
        owner.getContext().startActivity(intent);
    }
}
