package app.core;

/**
 * Implementers react to resetInputFrames and showInputErrors; neither callback takes arguments.
 */
public interface LifecycleCallbacks {

	void resetInputFrames();

	void showInputErrors();
}
