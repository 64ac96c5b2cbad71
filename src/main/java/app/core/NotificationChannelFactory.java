/*
 * Creates a plain Android NotificationChannel from an id, a visible name and an importance level.
 */
package app.core;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

	public static NotificationChannel createChannel(String channelId, CharSequence channelName, int importanceLevel) {
		return new NotificationChannel(channelId, channelName, importanceLevel);
	}
}
