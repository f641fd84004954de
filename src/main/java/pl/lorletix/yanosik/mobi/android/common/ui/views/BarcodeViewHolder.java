/*
 * Holds a BarcodeView reference together with mutable width, height and margin values.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

class BarcodeViewHolder {
	final BarcodeView barcodeView;
	public int width, height, margin;

	BarcodeViewHolder(BarcodeView barcodeView) {
		this.barcodeView = barcodeView;
	}
}
