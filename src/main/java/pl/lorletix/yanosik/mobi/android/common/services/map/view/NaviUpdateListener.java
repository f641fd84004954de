/*
 * Callback from NaviPathService when navigation switches between inactive and navigating.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

public interface NaviUpdateListener {

	public void onNaviUpdate();

}
