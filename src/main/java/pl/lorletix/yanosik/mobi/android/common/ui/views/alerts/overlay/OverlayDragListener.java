/*
 * Moves an overlay window with the finger and records which quarter of the screen it is in. onDown
 * remembers the window's x/y and the raw touch point. Each onScroll offsets the window by the
 * finger's travel since that point, applies it with updateViewLayout and updates the stored
 * quadrant. onFling repeats the quadrant logic and saves the final x/y in NOTIFY_X and NOTIFY_Y.
 * onDown must start each gesture, because the other callbacks use the start values it captures,
 * and screen size is reread before every move.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.PoiAlertView;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Listener which responsible for moving window position and saving new positions in preferences.
 */
public class OverlayDragListener implements GestureDetector.OnGestureListener {

    /**
     * These are the raw touch coordinates and window offsets taken in onDown; every later move is
     * computed from them.
     */
    float touchStartRawY;
    float touchStartRawX;
    int startY;
    int startX;
    int screenHeight;
    int screenWidth;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private LinearLayout layout;
    private Context context;
    private DisplayMetrics metrics;
    WindowManager displayWindowManager;


    public OverlayDragListener(WindowManager windowManager, WindowManager.LayoutParams layoutParams, LinearLayout layout, Context context) {
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.layout = layout;
        this.context = context;
        metrics = new DisplayMetrics();
        displayWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayWindowManager.getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        startX = layoutParams.x;
        startY = layoutParams.y;
        touchStartRawX = event.getRawX();
        touchStartRawY = event.getRawY();

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        updateScreenSize();

        // Example: a window at x=100 with the finger down at rawX=300 and now at rawX=350 gives
        // x=150. The window follows the absolute offset, not a sum of distanceX values.
        layoutParams.x = startX + (int) (e2.getRawX()
                - touchStartRawX);
        layoutParams.y = startY + (int) (e2.getRawY()
                - touchStartRawY);

        windowManager.updateViewLayout(layout, layoutParams);
        updatePosition(e2.getRawX(), e2.getRawY());

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        updateScreenSize();

        // Here updatePosition runs before updateViewLayout, so any snap it makes is shown and then
        // saved. In onScroll its y change only reaches the screen with the next update.
        updatePosition(e2.getRawX(), e2.getRawY());

        windowManager.updateViewLayout(layout, layoutParams);
        PreferenceStore.putInt(PreferenceKey.NOTIFY_X, layoutParams.x);
        PreferenceStore.putInt(PreferenceKey.NOTIFY_Y, layoutParams.y);
        return true;
    }

    /**
     * With an alert active and the point in the lower half, y becomes plus a quarter of the screen
     * height. Any point in the upper half gets minus a quarter, e.g. -480 on a 1920-pixel screen.
     * The horizontal half picks the NOTIFY_POSITION value.
     */
    public void snapToEdge(float x, float y) {
        if (PoiAlertView.alertActive && y > (screenHeight / 2)) {
            layoutParams.y = screenHeight / 4;
            if (x > screenWidth / 2) {
                PreferenceStore.putInt(PreferenceKey.NOTIFY_POSITION, 1);
            } else {
                PreferenceStore.putInt(PreferenceKey.NOTIFY_POSITION, 0);
            }
        }
        if (y <= (screenHeight / 2)) {
            layoutParams.y = -(screenHeight / 4);
            if (x > screenWidth / 2) {
                PreferenceStore.putInt(PreferenceKey.NOTIFY_POSITION, 3);
            } else {
                PreferenceStore.putInt(PreferenceKey.NOTIFY_POSITION, 2);
            }
        }
    }

    public void updateScreenSize() {
        displayWindowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Quadrant codes are 0 upper-left, 1 upper-right, 2 lower-left and 3 lower-right. A point
     * exactly on a middle line counts as left or upper.
     */
    public void updatePosition(float x, float y) {
        if (x <= (screenWidth / 2) && y <= (screenHeight / 2)) {
            PreferenceStore.putInt(PreferenceKey.NOTIFY_POSITION, 0);
        } else if (x <= (screenWidth / 2) && y > (screenHeight / 2)) {
            PreferenceStore.putInt(PreferenceKey.NOTIFY_POSITION, 2);
        } else if (x > (screenWidth / 2) && y <= (screenHeight / 2)) {
            PreferenceStore.putInt(PreferenceKey.NOTIFY_POSITION, 1);
        } else if (x > (screenWidth / 2) && y > (screenHeight / 2)) {
            PreferenceStore.putInt(PreferenceKey.NOTIFY_POSITION, 3);
        }

        // With an alert active, the window follows the finger vertically only while it stays in
        // the half chosen by NOTIFY_MODE (0 upper, 1 lower). Otherwise snapToEdge pins it a
        // quarter height from the centre.
        if (PoiAlertView.alertActive) {
            if ((PreferenceStore.getInt(PreferenceKey.NOTIFY_MODE) == 0 && y < (screenHeight / 2))
                    || PreferenceStore.getInt(PreferenceKey.NOTIFY_MODE) == 1 && y > (screenHeight / 2)) {
                layoutParams.y = startY + (int) (y - touchStartRawY);
            } else {
                snapToEdge(x, y);
            }
        }
    }

}
