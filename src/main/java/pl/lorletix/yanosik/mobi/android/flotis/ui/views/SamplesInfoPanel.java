/*
 * Builds the samples panel in one of two layout variants, shows a percentage label and a progress
 * bar for a sample count, and inserts itself into extra_layout. Removal follows the same path as
 * the phone/SMS panel: SamplesTimerTask fires on a Timer thread and calls scheduleRemove. That
 * posts a SamplesRemoveRunnable to a Handler created on the constructing thread, and the runnable
 * detaches the view and clears the timer. The send button also goes through scheduleRemove.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.flotis.R;

/**
 * Shows the sample count as a percentage of AppRegistry.getServerUrls().getMaxStoredSamples();
 * removes itself 10 s after the last show.
 */
public class SamplesInfoPanel {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    private Handler handler = new Handler();
    /**
     * At most one pending hide; it is replaced on each scheduleHide.
     */
    private Timer timer;
    private View.OnClickListener sendListener = new SamplesClickListener(this);
    /**
     * Null when the root has no extra_layout; nothing is then attached, though the timer still
     * starts.
     */
    View extraLayout;
    final View panelView;
    /**
     * True while panelView is attached; it keeps showProgress from adding or updating twice.
     */
    boolean visible;
    private ProgressBar progressBar;

    // ========================================================================================================
    // CONSTRUCTORS
    // ========================================================================================================

    public SamplesInfoPanel(Activity contextWindow, int samples_count) {
        // The activity-based constructor looks up main_root and uses the map layout variant.
        View v = contextWindow.findViewById(R.id.main_root);
        LayoutInflater inflater = (LayoutInflater) v.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        panelView = inflater.inflate(R.layout.view_samples_info_map, null);
        panelView.findViewById(R.id.context_mem_sendSamples).setOnClickListener(sendListener);

        progressBar = (ProgressBar) panelView.findViewById(R.id.progressBar1);
        // A maximum of 100 makes the progress value a whole percentage.
        progressBar.setMax(100);

        extraLayout = v.findViewById(R.id.extra_layout);
        showProgress(samples_count);
    }

    /**
     * The view-based constructor uses the main-screen layout variant.
     */
    public SamplesInfoPanel(View contextView, int samples_count) {
        LayoutInflater inflater = (LayoutInflater) contextView.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        panelView = inflater.inflate(R.layout.view_samples_info_main, null);
        panelView.findViewById(R.id.context_mem_sendSamples).setOnClickListener(sendListener);

        progressBar = (ProgressBar) panelView.findViewById(R.id.progressBar1);
        progressBar.setMax(100);

        extraLayout = contextView.findViewById(R.id.extra_layout);
        showProgress(samples_count);
    }


    // ========================================================================================================
    // PRIVATE METHODS
    // ========================================================================================================

    @SuppressLint("DefaultLocale")
    private String formatPercent(int samples_count) {
        // Uses the default locale and the fullwidth percent sign; for example, 25 samples with a
        // maximum of 5000 give "0.5 ％".
        return String.format("%.1f \uff05", samples_count * 100.0
                / AppRegistry.getServerUrls().getMaxStoredSamples());
    }

    // ========================================================================================================
    // PUBLIC METHODS
    // ========================================================================================================

    /** Schedules view removal. */
    public void scheduleHide() {
        // Cancelling first restarts the 10-second countdown on every call.
        cancelHide();

        timer = new Timer();
        timer.schedule(new SamplesTimerTask(this), 10000L);
    }

    public void cancelHide() {
        if (timer != null) {
            timer.cancel();
        }
        // Cleared even without a timer, so repeated cancels are harmless.
        timer = null;
    }

    public void showProgress(int samples_count) {
        // Label and bar are set only when the panel is first attached; a call while it is visible
        // only restarts the timer.
        if (extraLayout != null && !visible) {
            ((TextView) panelView.findViewById(R.id.mem_percent_text_info)).setText(formatPercent(samples_count));
            // Truncated toward zero, so 25 of 5000 gives 0.
            int percent = (int) (samples_count * 100.0 / AppRegistry.getServerUrls().getMaxStoredSamples());
            // Any non-zero count up to one hundredth of the maximum is raised to 1 so the bar is
            // never empty when samples exist; for example, 25 of 5000 is at most 50, so the bar
            // shows 1.
            if (samples_count > 0 && samples_count <= AppRegistry.getServerUrls().getMaxStoredSamples() / 100) {
                percent = 1;
            }
            // Zero samples always give an empty bar.
            progressBar.setProgress(samples_count == 0 ? 0 : percent);

            ((ViewGroup) extraLayout).addView(panelView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            visible = true;
        }

        // Every call, visible or not, restarts the countdown.
        scheduleHide();
    }

    public boolean isShown() {
        return visible;
    }

    public void scheduleRemove() {
        // The view is changed later on the handler's thread, which is safe to call from the Timer
        // thread.
        handler.post(new SamplesRemoveRunnable(this));
    }
}
