/*
 * Ignores item clicks and sends each tracked event as a TrackingEvent through PremiumUtils.post.
 */
package app.core;

public class EventTracker implements ItemClickListener<StatItem> {

	@Override
	public void onItemClick(StatItem data) {
		// Nothing to do on click.
	}

	public void trackEvent(String event, String param, int videoId, int playerId) {
		PremiumUtils.post(new TrackingEvent(event, param, videoId, playerId));
	}
}
