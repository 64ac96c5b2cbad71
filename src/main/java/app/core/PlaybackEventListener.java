package app.core;

public interface PlaybackEventListener extends BaseCallback {
	/**
	 * Called with the new scene state when it changes.
	 */
	void onStateChanged(SceneState gameScene);
}
