/*
 * Broadcast receiver that passes status messages to a MapScreen. It reads the serializable
 * "iv_extra" extra and, when that object is a StatusMessage, hands it to showMapInfo. Intents
 * without extras, or with anything else under that key, are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import pl.lorletix.yanosik.mobi.android.common.services.map.status.StatusMessage;

class MapInfoReceiver extends BroadcastReceiver
{
    final MapScreen mapController;
    
    MapInfoReceiver(MapScreen handler)
    {
        super();
        this.mapController = handler;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(intent != null && intent.getExtras() != null)
        {
            Serializable obj = intent.getExtras().getSerializable("iv_extra");
            
            if(obj != null && obj instanceof StatusMessage)
            {
                StatusMessage message = (StatusMessage)obj;
                mapController.showMapInfo(message);
            }
        }
    }
}
