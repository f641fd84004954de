package pl.lorletix.yanosik.mobi.android.flotis.ui.labels;

import android.widget.TextView;

// Holds a label view
class LabelHolder {

	/**
	 * Null until the code that inflates the view sets it.
	 */
	public TextView label;
}
