/*
 * Map variant of the control panel, built from the map control layout, with the same memory-icon
 * selection as the main panel but drawing into its own memory view. The threshold logic and the
 * dbFullVisible flag behave alike: values of 30 or more are coloured by the server limits, and the
 * flag makes values from 1 to 29 stay yellow after a high value. It also toggles the upload image.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class MapControlPanel extends ControlPanel {

    /**
     * Keeps its own state, separate from any MainControlPanel, so each panel's icon depends only
     * on the values passed to that panel.
     */
    private boolean dbFullVisible;

    public MapControlPanel(Context context) {
        super(context, R.layout.view_control_map);
    }

    private Drawable getMemoryDrawable(final int memoryPercent) {
        Drawable image_mem;
        int yellowStart;
        int orangeStart;
        int redStart;
        // Missing server limits give thresholds of 0, which sends every value of 30 or more to the
        // red branch with the database-full image visible.
        if (AppRegistry.getServerUrls() != null){
            yellowStart = AppRegistry.getServerUrls().getYellowLimit();
            orangeStart = AppRegistry.getServerUrls().getOrangeLimit();
            redStart = AppRegistry.getServerUrls().getRedLimit();
        } else {
            yellowStart = 0;
            orangeStart = 0;
            redStart = 0;
        }

        // Order matters: each test runs only if the ones before failed. With limits 40, 60 and 80,
        // 50 picks orange, 85 red with the full image, and a following 10 stays yellow until a
        // value below 1 arrives.
        if (memoryPercent < 1) {
            dbFullVisible = false;
            findViewById(R.id.dbFull_Image).setVisibility(GONE);
            image_mem = getResources().getDrawable(R.drawable.ic_mem_map_inset);

        } else if (memoryPercent >= 30 && memoryPercent < yellowStart) {
            dbFullVisible = true;
            findViewById(R.id.dbFull_Image).setVisibility(GONE);
            image_mem = getResources().getDrawable(R.drawable.ic_mem_yellow_map_inset);

        } else if (memoryPercent >= 30 && memoryPercent < orangeStart) {
            dbFullVisible = true;
            findViewById(R.id.dbFull_Image).setVisibility(GONE);
            image_mem = getResources().getDrawable(R.drawable.ic_mem_orange_map_inset);

        } else if (memoryPercent >= 30 && memoryPercent < redStart) {
            dbFullVisible = true;
            findViewById(R.id.dbFull_Image).setVisibility(GONE);
            image_mem = getResources().getDrawable(R.drawable.ic_mem_red_map_inset);

        } else if (memoryPercent >= 30 && memoryPercent >= redStart) {
            dbFullVisible = true;
            findViewById(R.id.dbFull_Image).setVisibility(VISIBLE);
            image_mem = getResources().getDrawable(R.drawable.ic_mem_red_map_inset);

        } else if (memoryPercent >= 1 && memoryPercent < 30 && dbFullVisible) {
            findViewById(R.id.dbFull_Image).setVisibility(GONE);
            image_mem = getResources().getDrawable(R.drawable.ic_mem_yellow_map_inset);

        } else {
            dbFullVisible = false;
            findViewById(R.id.dbFull_Image).setVisibility(GONE);
            image_mem = getResources().getDrawable(R.drawable.ic_mem_map_inset);
        }
        return image_mem;
    }

    /**
     * Skipped when the layout has no memory view, leaving the full image and the flag as they
     * were.
     */
    public void inflateLayout(final int memory) {
        final ImageView memoryImg = (ImageView) findViewById(R.id.controlPanel_mem);
        if (memoryImg != null) {
            memoryImg.setImageDrawable(getMemoryDrawable(memory));
        }
    }

    public void setUploadVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.uploadImage).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.uploadImage).setVisibility(GONE);
        }
    }

}
