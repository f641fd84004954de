/*
 * Enumerates the app's main functions, each with a fixed integer code, and maps them to display
 * titles from string resources.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.function;

import android.content.Context;

import pl.lorletix.yanosik.mobi.android.flotis.R;

public enum FlotisFunction {

    CRM_FUNCTION(1), YANOSIK_FUNCTION(2), UNKNOWN(69);

    private final int code;

    FlotisFunction(int code) {
        this.code = code;
    }

    public String getTitle(Context ctx) {
        // UNKNOWN has no title resource and falls through to an empty string.
        if (this == CRM_FUNCTION) {
            return ctx.getResources().getString(R.string.main_function_crm);
        } else if (this == YANOSIK_FUNCTION) {
            return ctx.getResources().getString(R.string.notify);
        }

        return "";
    }
}
