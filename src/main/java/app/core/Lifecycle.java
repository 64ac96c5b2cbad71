/*
 * Callbacks for start, stop, resume and pause; the interface sets no call order.
 */
package app.core;

public interface Lifecycle {

	public void onStart();

	public void onStop();

	public void onResume();

	public void onPause();
}
