/*
 * Connects navigation state to the POI analyzer service. The constructor creates an AheadPoiFilter
 * and starts binding, and once PoiServiceConnection receives the service it calls bindAnalyzer,
 * which installs the filter on the NORMAL_POI analyzer if that one is filterable. The on*
 * callbacks push location, road state, navigation state, checkpoints and the nearest result into
 * the shared filter, which the analyzer then consults. release resets the filter, detaches it and
 * unbinds.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.filter;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis.RoadInfo;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.FilterablePoiAnalyzer;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzer;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiAnalyzerBinder {
    private ServiceConnection serviceConnection;
    private Context context;
    /**
     * Package-private so PoiServiceConnection can store the connected service here.
     */
    PoiAnalyzerService service;
    private FilterablePoiAnalyzer analyzer;
    private PoiFilter filter;

    public PoiAnalyzerBinder(Context context) {
        this.serviceConnection = new PoiServiceConnection(this);
        this.context = context;
        this.filter = new AheadPoiFilter();
        context.bindService(new Intent(context, PoiAnalyzerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The filter is reset first so it returns its fallback before being detached. Unbinding
     * happens only after a connection has set service, and an IllegalArgumentException from
     * unbindService is logged instead of thrown.
     */
    public void release() {
        filter.reset();

        if (analyzer != null) {
            analyzer.configure((PoiFilter)null);
            analyzer = null;
        }

        if (service != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }

            service = null;
        }
    }

    public void onLocation(Location location) {
        filter.setLocation(location);
    }

    public void onRoadInfo(RoadInfo info) {
        // Off-road positions turn matching off through the active flag.
        filter.setActive(!info.isOffRoad());
    }

    public void onNaviState(NaviState state) {
        filter.setEnabled(state == NaviState.NAVIGATING);
    }

    public void onCheckpoints(List<Checkpoint> checkpoints) {
        filter.setCheckpoints(checkpoints);
    }

    public void onNearest(NearestResult nearest) {
        filter.setNearest(nearest);
    }

    /**
     * Called only after service is set; a null or non-filterable analyzer leaves analyzer null and
     * the filter unattached.
     */
    void bindAnalyzer(PoiAnalyzerType type) {
        PoiAnalyzer poiAnalyzer = service.findAnalyzer(type);
        if (poiAnalyzer != null && poiAnalyzer instanceof FilterablePoiAnalyzer) {
            this.analyzer = (FilterablePoiAnalyzer)poiAnalyzer;
            this.analyzer.configure(filter);
        }
    }
}
