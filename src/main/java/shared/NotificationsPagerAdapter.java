package shared;

public class NotificationsPagerAdapter {
}
