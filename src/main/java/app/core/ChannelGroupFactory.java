/*
 * Builds an Android NotificationChannelGroup from the given id and display name.
 */
package app.core;

import android.app.NotificationChannelGroup;

public final class ChannelGroupFactory {

  public static NotificationChannelGroup create(String id, CharSequence name) {
    return new NotificationChannelGroup(id, name);
  }

}
