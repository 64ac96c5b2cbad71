package app.core;

public class NotificationItem {
}
