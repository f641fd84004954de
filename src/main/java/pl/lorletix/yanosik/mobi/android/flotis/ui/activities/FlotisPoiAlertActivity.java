/*
 * Subclasses PoiAlertActivity without adding behaviour; its onCreate only passes the saved state
 * to the parent.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.PoiAlertActivity;

public class FlotisPoiAlertActivity extends PoiAlertActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
