/*
 * Shows the POIs near the user, backed by PoiAnalyzerService. The service is bound in onStart and
 * unbound in onStop, so the binding exists only while the screen is visible and is renewed each
 * time the screen returns. listView and poiAnalyzer are package-private, so
 * PoiListServiceConnection, which is built with this activity, can reach them.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.ListView;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * This class presents list of poi's in the neighborhood.
 */
public class PoiListActivity extends BasePreferenceActivity {

    ListView listView;
    PoiAnalyzerService poiAnalyzer;

    private ServiceConnection serviceConnection = new PoiListServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_poi_list);
        setTitle(StringResources.poi_in_neighborhood);

        listView = (ListView) findViewById(ViewIds.poiList_listView);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Intent intent = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);

        // Bound through the application context; BIND_AUTO_CREATE starts the analyzer if it is not
        // running.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unbinds only once poiAnalyzer is set. Clearing it afterwards means a later onStop
        // without a new binding does not unbind again.
        if (poiAnalyzer != null) {

            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException ex) {
                Logger.logException(ex);
            }

            poiAnalyzer = null;
        }
    }
}
