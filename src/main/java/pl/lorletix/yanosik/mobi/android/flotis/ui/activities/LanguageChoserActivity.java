/*
 * Screen that lists the available languages with their flags; picking one sets the app language
 * and returns RESULT_OK. Names and flag ids come from LanguageManager in onCreate and are kept in
 * static lists, which LanguageAdapter and LanguageItemClickListener read by position.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class LanguageChoserActivity extends AppActivity {

	/**
	 * Static, so the helper classes can read them through the activity reference; both lists are
	 * replaced wholesale on each onCreate.
	 */
	static ArrayList<String> languageNames = new ArrayList<String>();
	static ArrayList<Integer> languageFlags = new ArrayList<Integer>();

	/**
	 * Built at field initialization, before onCreate runs; the lists are read only when the list
	 * view asks for rows or reports a click.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new LanguageItemClickListener(this);

	// Adapter
	private BaseAdapter adapter = new LanguageAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_language_choser);

		LanguageManager languageManager = LanguageManager.getInstance();
		// The lists are loaded before the adapter is attached, so getCount sees the full set on
		// the first layout.
		languageNames = languageManager.getLanguageNames();
		languageFlags = languageManager.getLanguageIds();

		ListView listView = (ListView) findViewById(R.id.languageChoser_listview);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);
	}
}
