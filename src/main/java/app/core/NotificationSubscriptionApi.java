package app.core;

public class NotificationSubscriptionApi {
}
