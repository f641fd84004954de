/*
 * Builds a vertical layout with two buttons at runtime and sets it as the content view. Each
 * button gets an OpenScreenClickListener with this activity as owner and the screen class it
 * should open.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Autostop hub, opened from the map's AUTOSTOP bubble, after a track is added and after a track
 * offer is acknowledged. It leads to the search screen and to the user's own tracks. No layout is
 * reserved for it, so the view is built here.
 */
public class AutostopActivity extends BasePreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        Button searchButton = new Button(this);
        searchButton.setText(StringResources.autostop_search);
        searchButton.setOnClickListener(new OpenScreenClickListener(this,
                pl.lorletix.yanosik.mobi.android.common.ui.activities.AutostopTracksActivity.class));
        content.addView(searchButton);

        Button myTracksButton = new Button(this);
        myTracksButton.setText(StringResources.menu_my_tracks);
        // This is the AutostopTracksActivity of the autostop package, a different class from the
        // one the search button opens.
        myTracksButton.setOnClickListener(new OpenScreenClickListener(this, AutostopTracksActivity.class));
        content.addView(myTracksButton);

        // The buttons were added in display order, search first and own tracks second, before the
        // layout becomes the content.
        setContentView(content);
    }
}
