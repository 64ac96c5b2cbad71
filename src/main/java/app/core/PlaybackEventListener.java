/*
 * A home tab view that is also told of SquadInfo state changes.
 */
package app.core;

public interface PlaybackEventListener extends HomeTabView {
	void onStateChanged(SquadInfo gameScene);
}
