/*
 * Outcome tag passed to dispatch, separating success results from error results.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

enum ResultType {
	ERROR,
	SUCCESS
}
