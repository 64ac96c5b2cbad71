/*
 * Value model for a notification made of a sender, content and action. Each part is an abstract
 * class whose create factory returns a concrete implementation, and callers read the data only
 * through the abstract getters.
 */
package app.core;

public abstract class Notification2 {

  public static Notification2 create(Sender sender, Action action, Content content) {
        return new AutoValue_Notification2(sender, action, content);
    }

  public abstract Sender getSender();

  public abstract Content getContent();

  public abstract Action getAction();

  public abstract static class Sender {

    public static Sender create(
        String displayName,
        String userName,
        String avatar,
        String avatarMask,
        int type,
        Badge badge) {
      // The six arguments pass positionally to AutoValue_Notification2_Sender, so any reordering
      // here must be matched there.
      return new AutoValue_Notification2_Sender(displayName, userName, avatar, avatarMask, type, badge);
    }

    public abstract String getId();

    public abstract int getType();

    public abstract Badge getBadge();

    public abstract String getName();

    public abstract String getAvatarUrl();

    public abstract String getProfileUrl();
  }

  public abstract static class Content {

    public static Content create(
        int category,
        String message,
        int subtype,
        long timestampMs,
        long timestampAbsMs,
        boolean showAlert,
        int count,
        String subMessage,
        String visualResult) {
      // All nine values pass through positionally, so any change to the parameter order here must
      // be mirrored in AutoValue_Notification2_Content.
      return new AutoValue_Notification2_Content(
          category,
          message,
          subtype,
          timestampMs,
          timestampAbsMs,
          showAlert,
          count,
          subMessage,
          visualResult);
    }

    public abstract int getCategory();

    public abstract int getPriority();

    public abstract long getStartTime();

    public abstract boolean isRead();

    public abstract String getTitle();

    public abstract String getMessage();

    public abstract String getImageUrl();

    public abstract int getCount();

    public abstract long getEndTime();
  }

  public abstract static class Action {
    public static Action create(String iconUrl, String label, boolean enabled) {
        // Unlike the other factories, this one builds an OsData. OsData must therefore extend
        // Action and take iconUrl, label and enabled in that order.
        return new OsData(iconUrl, label, enabled);
    }

    public abstract boolean isEnabled();

    public abstract String getLabel();

    public abstract String getUrl();
  }
}
