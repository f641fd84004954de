/*
 * Click handler that asks the owner view to send a "web_browser" message carrying the dynamic POI
 * URL built from the shown status's poi id and poi type code.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class WebBrowserClickListener
        implements View.OnClickListener {

    final PoiAlertBackgroundView owner;

    WebBrowserClickListener(PoiAlertBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Logger.logInfo("PoiAlertBackgroundView -> web browser user");
        // informStatus must be set before a click; the poi id is cast to int for getDynamicPoiUrl.
        owner.sendMessage(
                "web_browser",
                AppRegistry.getServerUrls().getDynamicPoiUrl(
                        (int) owner.informStatus.getPoiId(),
                        owner.informStatus.getPoiType().getCode()
                )
        );
    }
}
