/*
 * Fills a UrlConfig with fixed server settings and then switches the configuration on. These are a
 * main server format with its counter and server count, separate map and data servers, and in and
 * out ticket host formats, each with its own counter.
 */
package pl.lorletix.yanosik.mobi.android.flotis.config;

import pl.lorletix.yanosik.mobi.android.common.config.ServerUrls;
import pl.lorletix.yanosik.mobi.android.common.config.UrlConfig;

public class FlotisServerConfig extends ServerUrls {

    @Override
    protected void initConfig(UrlConfig urlConfig) {
        urlConfig.setServerUrlFormat("mobile.fleetapp.example");
        urlConfig.setCounter(22230);
        urlConfig.setServerCount(10);

        urlConfig.setMapServerUrl("http://mobi.navapp.example:8080");
        urlConfig.setDataServerUrl("http://map1.trafficmaps.example");

        urlConfig.setTicketInUrlFormat("android%din.navapp.example");
        urlConfig.setTicketInCounter(9091);
        urlConfig.setTicketOutUrlFormat("android%dout.navapp.example");
        urlConfig.setTicketOutCounter(9090);

        urlConfig.setEnabled(true);
    }
}
