/*
 * Builds the main screen's button row in code. The constructor looks up a container and appends a
 * text button per function, then an image button for the primary action. Each button gets a small
 * click listener class that calls back through the shared listener field. The listener can be set
 * or replaced at any time, before or after construction; clicks made while it is null are dropped.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views.buttons;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import pl.lorletix.yanosik.mobi.android.flotis.services.function.FlotisFunction;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * The main screen's function buttons: one per function (CRM, YANOSIK) and the primary
 * (application) button, placed in the main screen's left layout. Clicks go to the listener.
 */
public class ButtonsView {

    /**
     * Null when the activity's layout lacks the container. Then no buttons exist, and
     * addFunctionButton is never reached.
     */
    private ViewGroup container;
    /**
     * Package-private so the nested click listeners read its current value at click time. A later
     * setListener therefore takes effect on buttons already built.
     */
    ButtonActionListener listener;

    public ButtonsView(Activity activity) {
        container = (ViewGroup) activity.findViewById(ViewIds.main_leftLayout);
        // Without the layout there are no buttons to show.
        if (container != null) {
            // The call order sets the on-screen order: CRM, then YANOSIK, then the primary button.
            addFunctionButton(activity, FlotisFunction.CRM_FUNCTION);
            addFunctionButton(activity, FlotisFunction.YANOSIK_FUNCTION);

            ImageButton primaryButton = new ImageButton(activity);
            primaryButton.setImageResource(DrawableIds.btn_icon_app_white);
            primaryButton.setOnClickListener(new PrimaryClickListener(this));
            // Both dimensions wrap content, so the button sizes to its icon.
            container.addView(primaryButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addFunctionButton(Activity activity, FlotisFunction function) {
        Button button = new Button(activity);
        // The title comes from the function itself, resolved against the activity's resources.
        button.setText(function.getTitle(activity));
        button.setOnClickListener(new FunctionClickListener(this, function));
        container.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Passing null silences all buttons without removing them.
     */
    public void setListener(ButtonActionListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each stop of the main screen. The buttons and the listener are built once, with the
     * screen's PrimaryControl, and serve its next start, so nothing is let go here.
     */
    public void release() {
    }

    static class FunctionClickListener implements View.OnClickListener {
        final ButtonsView owner;
        /**
         * Fixed per button at construction, so this button always reports the same function,
         * whatever listener is current.
         */
        private final FlotisFunction function;

        FunctionClickListener(ButtonsView owner, FlotisFunction function) {
            this.owner = owner;
            this.function = function;
        }

        @Override
        public void onClick(View v) {
            if (owner.listener != null) {
                owner.listener.onFunctionSelected(function);
            }
        }
    }

    static class PrimaryClickListener implements View.OnClickListener {
        final ButtonsView owner;

        PrimaryClickListener(ButtonsView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            if (owner.listener != null) {
                owner.listener.onPrimaryClicked();
            }
        }
    }
}
