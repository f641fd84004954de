/*
 * Row kinds in the route list: the two endpoints, a route segment, or a POI.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

enum RoutePoiType {
	START, END, ROUTE, POI
}
