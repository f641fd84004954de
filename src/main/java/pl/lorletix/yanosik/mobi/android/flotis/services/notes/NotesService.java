/*
 * Bound service that owns the shared note store, note sender and customer list manager and passes
 * location updates to the store. onCreate builds NotesManager first, since CustomerListManager and
 * NoteSender take it, and then binds LocationService. Clients reach the three objects through
 * NotesBinder and the getters. A start command or an ACTIVE location status starts a customer
 * fetch. GPS and coarse locations go to the store only while the draft note lacks valid
 * coordinates.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class NotesService extends Service implements LocationListener2 {

    private NoteSender sender;
    private NotesManager store;
    private CustomerListManager customers;

    LocationService locationService;

    private final IBinder binder = new NotesBinder(this);

    private ServiceConnection connection = new NotesServiceConnection(this);

    /* CONSTRUCT SERVICE */

    @Override
    public void onCreate() {
        super.onCreate();
        // During shutdown the objects are never built, so store, sender and customers stay null.
        if(YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            store = new NotesManager(this);
            customers = new CustomerListManager(this, store);
            sender = new NoteSender(this, store, customers);
            Logger.logInfo("NotesService - OnCreate");
            /* BIND THIS SERVICE TO LOCATION SERVICE */
            Intent intent = new Intent(this, LocationService.class);
            bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /* STOP MYSELF AND UNBIND FROM LISTENING SERVICES */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("NotesService - OnDestroy");
        // Teardown runs only when locationService is non-null: customers and sender unbind from
        // NetworkService first, and then the LocationService binding is released.
        if (locationService != null) {
            customers.disconnectNetwork();
            locationService.removeListener(this);
            sender.unbindNetworkService();
            try {
                unbindService(connection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            locationService = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        /* START SEARCHING CUSTOMERS */
        if (getCustomers() != null) {
            // Empty text fetches without a search term; if a fetch is pending, this only shows the
            // pending message again.
            getCustomers().search("");
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /* RETURNS COMMON NOTE STORE */
    public NotesManager getStore() {
        return this.store;
    }

    /* RETURNS COMMON NOTES SENDER */
    public NoteSender getSender() {
        return this.sender;
    }

    /* RETURNS COMMON CUSTOMERS LIST MANAGER */
    public CustomerListManager getCustomers() {
        return this.customers;
    }


    /* ADD LISTENER TO NOTE STORE */
    public void addStoreListener(NotesListener listener) {
        this.store.addListener(listener);
    }

    /* REMOVE LISTENER FROM NOTE STORE */
    public void removeStoreListener(NotesListener listener) {
        this.store.removeListener(listener);
    }

    /* ADD LISTENER TO NOTES SENDER */
    public void addSenderListener(NoteSendListener listener) {
        this.sender.addListener(listener);
    }

    /* REMOVE LISTENER FROM NOTES SENDER */
    public void removeSenderListener(NoteSendListener listener) {
        this.sender.removeListener(listener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void releaseLocation() {
        if (locationService != null) {
            locationService.refreshListeners();
        }
    }

    /**
     * Set by each GPS fix accepted in onLocationChanged; once non-null, coarse updates are
     * ignored.
     */
    private Location lastLocation;

    @Override
    public void onStatusChanged(LocationStatus status) {
        // ACTIVE starts a customer fetch; every status, ACTIVE or not, is then passed to the
        // store.
        if (status.equals(LocationStatus.ACTIVE)){
            getCustomers().search("");
        }
        store.onLocationStateChanged(status);
    }

    @Override
    public void onCountsChanged(int notifyLocationCount, int notifyCount) {

    }

    @Override
    public void onLastLocationChanged(Location lastLocation) {
        // Coarse location is used only before any GPS fix and while the draft note lacks valid
        // coordinates; with coarse, then GPS, then coarse again, only the first coarse location
        // reaches the store.
        if (this.lastLocation == null && !store.getDraftNote().hasValidCoordinates() && lastLocation != null) {
            store.onCoarseLocationChanged(lastLocation);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each GPS fix replaces lastLocation and goes to the store until the draft note has valid
        // coordinates.
        if (location != null && !store.getDraftNote().hasValidCoordinates()) {
            this.lastLocation = location;
            store.onGpsLocationChanged(location);
        }
    }
}
