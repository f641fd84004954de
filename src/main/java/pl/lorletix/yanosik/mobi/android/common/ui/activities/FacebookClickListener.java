/*
 * Click handler for a POI row. It opens WebViewActivity on the dynamic POI page that the server
 * URL registry builds from the POI's id and the code of its POI type, and passes that URL in the
 * "url" extra.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;

/**
 * Opens the autostop user's profile page in the web view.
 */
class FacebookClickListener implements View.OnClickListener {

	final PoiListAdapter2 adapter;

	private final Poi poi;

	FacebookClickListener(PoiListAdapter2 adapter, Poi poi) {
		this.adapter = adapter;
		this.poi = poi;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), WebViewActivity.class);
		// The POI id is narrowed to int before it goes to the URL builder.
		intent.putExtra("url", AppRegistry.getServerUrls().getDynamicPoiUrl((int) poi.getPoiId2(), poi.getPoiType2().getCode()));
		adapter.getContext().startActivity(intent);
	}
}
