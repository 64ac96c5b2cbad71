package app.core;

public class NotificationPlayerInfo {
}
