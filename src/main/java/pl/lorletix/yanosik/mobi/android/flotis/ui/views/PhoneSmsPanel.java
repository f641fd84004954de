/*
 * Overlay with call and SMS buttons that inserts itself into the container with id extra_layout
 * and removes itself 10 seconds after the last show. Each constructor inflates a layout variant,
 * wires the three click listeners and calls show. Removal always goes through scheduleRemove,
 * which posts a HideRunnable to a Handler created with the panel, so the view is changed on that
 * handler's thread. That is true whether removal comes from the timer thread, the root click or
 * the SMS button.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.flotis.R;

/**
 * The Handler field uses the looper of the thread that constructs the panel, normally the UI
 * thread.
 */
public class PhoneSmsPanel {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    private Handler handler = new Handler();
    /**
     * At most one pending hide; it is replaced on each scheduleHide and cleared by cancelHide.
     */
    private Timer timer;
    private View.OnClickListener phoneListener = new PhoneClickListener(this);
    private View.OnClickListener smsListener = new SmsClickListener(this);
    private View.OnClickListener rootListener = new HideClickListener(this);
    /**
     * Used to launch the SMS intent and to show the unsupported-operation toast.
     */
    Context context;
    /**
     * Null when the root has no extra_layout view; show then never attaches the panel, but still
     * starts the timer.
     */
    View extraLayout;
    final View panelView;
    /**
     * True while panelView is attached; it keeps show from adding the view twice.
     */
    boolean visible;

    // ========================================================================================================
    // CONSTRUCTORS
    // ========================================================================================================

    public PhoneSmsPanel(View contextView) {
        // The view-based constructor uses the main-screen layout variant.
        context = contextView.getContext();
        LayoutInflater inflater = (LayoutInflater) contextView.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; layout params are supplied when the view is added in show.
        panelView = inflater.inflate(R.layout.view_phone_sms_buttons_main, null);
        panelView.findViewById(R.id.context_phone).setOnClickListener(phoneListener);
        panelView.findViewById(R.id.context_sms).setOnClickListener(smsListener);
        panelView.findViewById(R.id.context_phone_sms_root).setOnClickListener(rootListener);

        extraLayout = contextView.findViewById(R.id.extra_layout);
        // Attaches the panel and starts the 10-second countdown straight away.
        show();
    }

    public PhoneSmsPanel(Activity contextWindow) {
        // The activity-based constructor looks up main_root and uses the map layout variant.
        View v = contextWindow.findViewById(R.id.main_root);
        context = v.getContext();
        LayoutInflater inflater = (LayoutInflater) v.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        panelView = inflater.inflate(R.layout.view_phone_sms_buttons_map, null);
        panelView.findViewById(R.id.context_phone).setOnClickListener(phoneListener);
        panelView.findViewById(R.id.context_sms).setOnClickListener(smsListener);
        panelView.findViewById(R.id.context_phone_sms_root).setOnClickListener(rootListener);

        extraLayout = v.findViewById(R.id.extra_layout);
        show();
    }

    // ========================================================================================================
    // PUBLIC METHODS
    // ========================================================================================================

    /** Schedules view removal. */
    public void scheduleHide() {
        // Cancelling first means each show restarts the full countdown instead of stacking timers.
        cancelHide();

        timer = new Timer();
        // Fires after 10000 ms on the Timer's background thread, and HideTimerTask then posts the
        // removal.
        timer.schedule(new HideTimerTask(this), 10000L);
    }

    /** Cancels scheduled view removal. */
    public void cancelHide() {
        if (timer != null) {
            timer.cancel();
        }
        // Cleared even when no timer existed, so a later cancel is a no-op.
        timer = null;
    }

    /** Remove view. */
    public void scheduleRemove() {
        // Posting keeps the view removal on the handler's thread, whichever thread calls this.
        handler.post(new HideRunnable(this));
    }

    /** Shows phone/sms buttons. */
    public void show() {
        if (extraLayout != null && !visible) {
            ((ViewGroup) extraLayout).addView(panelView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            visible = true;
        }

        // Runs even when the panel was already visible, so repeated calls only extend its life.
        scheduleHide();
    }

    /**
     * Tells if the view is visible.
     *
     * @return true if view has been added in its parent container, false otherwise
     */
    public boolean isShown() {
        // Reflects only the flag, which is set when the panel is added and cleared by
        // HideRunnable.
        return visible;
    }

    /**
     * Shown when the dialer or the SMS app cannot be opened.
     */
    final void showUnsupported() {
        // Short toast built from the stored context.
        Toast.makeText(context, R.string.control_panel_unsupported_operation, Toast.LENGTH_SHORT).show();
    }
}
