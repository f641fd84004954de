/*
 * Click handler that starts the given activity class from its owner and then applies the slide-in
 * transition; one instance per button, each with its own target.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;

/**
 * Opens the given screen from the autostop hub with a slide-in-from-right transition.
 */
class OpenScreenClickListener implements View.OnClickListener {
    final Activity owner;
    private final Class<?> screen;

    OpenScreenClickListener(Activity owner, Class<?> screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        owner.startActivity(new Intent(owner, screen));
        // Called right after startActivity, so the transition goes with this screen change.
        ActivityUtils.transitionSlideInRight(owner);
    }
}
