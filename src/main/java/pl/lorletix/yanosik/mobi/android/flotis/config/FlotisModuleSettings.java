/*
 * Supplies the module's URL settings to UrlBuilder by giving the holder a fixed base URL value and
 * setting nothing else.
 */
package pl.lorletix.yanosik.mobi.android.flotis.config;

import pl.lorletix.yanosik.mobi.android.common.config.UrlBuilder;
import pl.lorletix.yanosik.mobi.android.common.config.UrlHolder;

public class FlotisModuleSettings extends UrlBuilder {

    @Override
    protected void initUrlHolder(UrlHolder urlHolder) {
        urlHolder.setBaseUrl("flotis");
    }
}
