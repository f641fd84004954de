/*
 * Two-valued mode switch, SIMPLE or COMPLEX, carrying no extra data.
 */
package pl.lorletix.yanosik.mobi.android.common.volume;

public enum ComplexityMode {
	SIMPLE,
	COMPLEX;
}
