package app.core;

/**
 * Implementers react to onResume2 and onPause; neither callback takes arguments.
 */
public interface LifecycleCallbacks {

	void onResume2();

	void onPause();
}
