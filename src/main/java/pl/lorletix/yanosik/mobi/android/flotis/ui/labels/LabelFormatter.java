/*
 * Converts a value of type T to a String, in whatever format an implementation chooses.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.labels;

public interface LabelFormatter<T> {

	String format(T data);
}
