/*
 * Control panel built from the main control layout that shows the account's company name and a
 * memory-level icon coloured by limits from AppRegistry. start and updateSyncState each run the
 * superclass step first and then copy AccountServiceControl.companyName into the name view, if the
 * layout has one. inflateLayout hands a percentage to getMemoryDrawable, which also shows or hides
 * the database-full image and updates dbFullVisible, so the icon for a low value depends on what
 * earlier calls showed. setUploadVisible toggles the upload image on its own.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountServiceControl;

public class MainControlPanel extends ControlPanel {
    private Context context;
    /**
     * Set once a value of 30 or more has been shown, and cleared by a value below 1 or by the
     * final else; while set, values from 1 to 29 keep the yellow icon instead of the plain one.
     */
    private boolean dbFullVisible;

    AdapterView.OnItemClickListener itemClickListener = new MainPanelItemClickListener(this);

    public MainControlPanel(Context context) {
        super(context, R.layout.view_control_main);
        this.context = context;
    }

    @Override
    public void start() {
        super.start();
        TextView companyName = (TextView) findViewById(R.id.controlPanel_companyName);
        if (companyName != null) {
            companyName.setText(AccountServiceControl.companyName);
        }
    }

    private Drawable getMemoryDrawable(final int memoryPercent) {
        Drawable image_mem;
        int yellowStart;
        int orangeStart;
        int redStart;
        // Without server limits all three thresholds are 0, so any value of 30 or more fails the
        // three lower checks and lands on the red branch with the database-full image shown.
        if (AppRegistry.getServerUrls() != null){
            yellowStart = AppRegistry.getServerUrls().getYellowLimit();
            orangeStart = AppRegistry.getServerUrls().getOrangeLimit();
            redStart = AppRegistry.getServerUrls().getRedLimit();
        } else {
            yellowStart = 0;
            orangeStart = 0;
            redStart = 0;
        }

        // Branches are tested in order, so the limits work as ascending cut-offs only from 30
        // upward. With limits 50, 70 and 90: 40 gives yellow, 60 orange, 80 red, and 95 red plus
        // the full image; a later 20 still gives yellow because dbFullVisible stayed true, and 0
        // brings back the plain icon.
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
     * When the layout has no sample image view, getMemoryDrawable is not called, so the full image
     * and dbFullVisible keep their earlier state.
     */
    public void inflateLayout(final int memory) {
        final ImageView memoryImg = (ImageView) findViewById(R.id.controlPanel_sampleImage);
        if (memoryImg != null) {
            memoryImg.setImageDrawable(getMemoryDrawable(memory));
        }
    }

    /**
     * Refreshes the company name after the superclass sync update, so a name changed since start
     * is shown too.
     */
    public void updateSyncState() {
        super.updateSyncState();
        TextView companyName = (TextView) findViewById(R.id.controlPanel_companyName);
        if (companyName != null) {
            companyName.setText(AccountServiceControl.companyName);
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
