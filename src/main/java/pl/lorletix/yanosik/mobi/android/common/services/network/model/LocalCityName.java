/*
 * Read-only holder for a city name and its schema taken from a LocalCityNameProto; not being a
 * RequestMessage, it has no outgoing form.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.LocalCityNameProto;

public class LocalCityName {

    private String schema;
    private String cityName;

    public LocalCityName(LocalCityNameProto msg) {
        this.schema = msg.getSchema();
        this.cityName = msg.getCityName();
    }

    @Override
	public String toString() {
		return "LocalCityName [schema=" + schema + ", cityName=" + cityName + "]";
	}

}
