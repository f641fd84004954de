/*
 * Applies the tapped language and closes the chooser with RESULT_OK.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {

	final LanguageChoserActivity activity;
	
	LanguageItemClickListener(LanguageChoserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LanguageManager languageManager = LanguageManager.getInstance();
		// The position indexes the same languageNames list that the adapter counted, so the row
		// shown and the name applied match; LanguageManager receives the name string itself.
		languageManager.setLanguage(activity.languageNames.get(position));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
