/*
 * Callback with one no-argument onFinished method that returns nothing.
 */
package app.core;

public interface CompletionListener {

	void onFinished();
}
