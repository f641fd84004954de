/*
 * Makes three toggle buttons act as one exclusive choice of screen dim mode. The button that
 * changed becomes the only checked one, and the matching mode is saved through the screen
 * preferences activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.util.ScreenDimMode;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class ScreenModeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ScreenPreferenceActivity activity;

    ScreenModeCheckedListener(ScreenPreferenceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // detach listeners so the programmatic changes below do not re-enter
        activity.setCheckedListeners(null);
        activity.normalModeButton.setChecked(false);
        activity.partDimModeButton.setChecked(false);
        activity.fullDimModeButton.setChecked(false);
        // The changed button is forced back to checked even when the user unchecked it, so tapping
        // the active mode keeps it selected.
        buttonView.setChecked(true);
        // NORMAL is the result for an id that matches none of the three buttons.
        ScreenDimMode mode = ScreenDimMode.NORMAL;
        if (id == ViewIds.preferences_screen_mode_normal) {
            mode = ScreenDimMode.NORMAL;
        } else if (id == ViewIds.preferences_screen_mode_part_dim) {
            mode = ScreenDimMode.PART_DIM;
        } else if (id == ViewIds.preferences_screen_mode_full_dim) {
            mode = ScreenDimMode.FULL_DIM;
        }
        activity.saveScreenMode(mode);
        // Reattaching the activity's own listener restores handling for the user's next tap, now
        // that the setChecked calls above are done.
        activity.setCheckedListeners(activity.checkedChangeListener);
    }
}
