package app.core;

public class NotificationData2 {
}
