/*
 * Shows a notice when the driver enters a toll highway, leaves it, or meets a jam on it, chosen
 * from the launching intent's "name" and "type" extras. onCreate binds LocationService;
 * HighwayServiceConnection then stores the service in locationService and registers
 * locationListener, and HighwayLocationListener finishes the activity once a jam notice is showing
 * and the speed exceeds 11. In and out notices schedule AutoCloseTask on closeTimer to finish
 * after 7 seconds, and HighwayCloseClickListener cancels that timer on a manual close. onDestroy
 * removes the listener and unbinds, but only if the connection had delivered the service.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDefinition;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayType;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiSoundPlayer;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class HighwayInfoActivity extends AppActivity {

    private String highwayName = "";
    /**
     * Written by HighwayServiceConnection on connect and cleared in onDestroy; it is
     * package-private so the connection class can set it.
     */
    LocationService locationService;
    /**
     * Created only for non-jam notices; the close-button listener cancels it and nulls it.
     */
    Timer closeTimer;
    /**
     * Holds the "type" extra (highway_in, highway_out or highway_jam); HighwayLocationListener
     * reads it to decide whether speed may close the screen.
     */
    String highwayType = "";
    private int mileMarker = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_highway_info);

        // The binding is made before the extras are read and outside the try, so the speed
        // listener still gets registered if parsing below throws.
        Intent intent = new Intent(YanosikApplication.getAppContext(), LocationService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        try {

            // Without extras the views keep their layout defaults and no auto-close timer is
            // scheduled.
            if ((getIntent() != null) && (getIntent().getExtras() != null)) {

                Bundle extras = getIntent().getExtras();
                String name = extras.getString("name");
                highwayType = extras.getString("type");
                // Bundle.getInt gives 0 when "pikietaz" is absent; the value is used only to fill
                // the jam message's format string.
                int pikietaz = extras.getInt("pikietaz");

                Logger.logInfo("Highway NAME: " + name);

                // A1 is the fallback definition, so an unrecognised name still takes its texts
                // from this highway while the logos stay as the layout sets them.
                HighwayDefinition highway = HighwayType.A1_AMBERONE.createHighway();

                if (name.equals("A1AmberOne")) {
                    highway = HighwayType.A1_AMBERONE.createHighway();
                    ((ImageView) findViewById(ViewIds.highway_logo)).setImageResource(DrawableIds.highway_amberone);
                    ((ImageView) findViewById(ViewIds.highway_emergency_logo)).setImageResource(DrawableIds.highway_amberone);

                }

                if (name.equals("A2Wlkp")) {
                    highway = HighwayType.A2_WLKP.createHighway();
                    ((ImageView) findViewById(ViewIds.highway_logo)).setImageResource(DrawableIds.highway_awsa);
                    ((ImageView) findViewById(ViewIds.highway_emergency_logo)).setImageResource(DrawableIds.highway_aesa);
                }

                if (name.equals("A4Stalexport")) {
                    highway = HighwayType.A4_STALEXPORT.createHighway();
                    ((ImageView) findViewById(ViewIds.highway_logo)).setImageResource(DrawableIds.highway_sam);
                    ((ImageView) findViewById(ViewIds.highway_emergency_logo)).setImageResource(DrawableIds.highway_sam);
                }

                // This highway takes its logo as a bitmap from the definition and sets no
                // emergency logo, so that view keeps whatever the layout gives it.
                if (name.equals("Hth")) {
                    highway = HighwayType.HTH.createHighway();
                    ((ImageView) findViewById(ViewIds.highway_logo)).setImageBitmap(highway.getLogo());
                }


                // In and out notices show only the highway logo; a jam notice hides it and shows
                // the sign and the emergency logo instead. In every case the texts come as HTML
                // and are parsed with Html.fromHtml.
                if (highwayType.equals("highway_in")) {
                    ((ImageView) findViewById(ViewIds.highway_logo)).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(ViewIds.highway_sign)).setVisibility(View.GONE);
                    ((ImageView) findViewById(ViewIds.highway_emergency_logo)).setVisibility(View.GONE);
                    ((TextView) findViewById(ViewIds.highway_header)).setText(Html.fromHtml(highway.getMessageIn()));
                    ((TextView) findViewById(ViewIds.highway_info)).setText(Html.fromHtml(highway.getInfoIn()));
                } else if (highwayType.equals("highway_out")) {
                    ((ImageView) findViewById(ViewIds.highway_logo)).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(ViewIds.highway_sign)).setVisibility(View.GONE);
                    ((ImageView) findViewById(ViewIds.highway_emergency_logo)).setVisibility(View.GONE);
                    ((TextView) findViewById(ViewIds.highway_header)).setText(Html.fromHtml(highway.getMessageOut()));
                    ((TextView) findViewById(ViewIds.highway_info)).setText(Html.fromHtml(highway.getInfoOut()));
                } else if (highwayType.equals("highway_jam")) {
                    ((ImageView) findViewById(ViewIds.highway_logo)).setVisibility(View.GONE);
                    ((ImageView) findViewById(ViewIds.highway_sign)).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(ViewIds.highway_emergency_logo)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(ViewIds.highway_header)).setText(Html.fromHtml(String.format(highway.getMessageJam(), pikietaz)));
                    ((TextView) findViewById(ViewIds.highway_info)).setText(Html.fromHtml(highway.getInfoJam()));

                    // The emergency-lights sound plays only for jam notices, once per onCreate.
                    PoiSoundPlayer.playSoundResource(Sounds.turn_emergency_lights_on);
                }

                // a jam message stays until the driver closes it or speeds up
                if (!highwayType.equals("highway_jam")) {
                    closeTimer = new Timer();
                    // After 7000 ms AutoCloseTask calls finish from the Timer's background thread.
                    closeTimer.schedule(new AutoCloseTask(this), 7000);
                }

            }

            // The button is wired whether or not extras were present, but because it sits inside
            // the try, an exception earlier in the block leaves it without a listener.
            Button buttonClose = (Button) findViewById(ViewIds.highway_button_close);
            buttonClose.setOnClickListener(new HighwayCloseClickListener(this));

        } catch (Exception e) {
            // Any exception from parsing or view setup is only logged, and the activity stays open
            // with whatever had been set so far.
            Logger.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // locationService is non-null only after onServiceConnected has run, so listener removal
        // and unbinding happen only for a delivered connection.
        if (locationService != null) {

            locationService.removeListener(locationListener);

            try {
                // An IllegalArgumentException from unbindService is caught and logged so that
                // onDestroy still completes.
                unbindService(serviceConnection);
            } catch (IllegalArgumentException iae) {
                Logger.logException(iae);
            }

            // Cleared so that a later call skips this cleanup.
            locationService = null;
        }

    }

    /**
     * Field initialisers run before onCreate, so both objects already exist when bindService is
     * called there and when the connection registers the listener.
     */
    private ServiceConnection serviceConnection = new HighwayServiceConnection(this);

    LocationListener2 locationListener = new HighwayLocationListener(this);

}
