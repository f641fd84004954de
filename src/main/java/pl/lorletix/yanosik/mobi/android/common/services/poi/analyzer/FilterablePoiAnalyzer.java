/*
 * Lets a caller hand a PoiFilter to an analyzer; what the filtering does is up to each
 * implementation.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.filter.PoiFilter;

/**
 * An analyzer whose POIs can be narrowed by a navigation filter. A null filter removes it.
 */
public interface FilterablePoiAnalyzer {

    void configure(PoiFilter filter);
}
