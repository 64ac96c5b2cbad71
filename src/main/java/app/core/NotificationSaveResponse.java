package app.core;

public class NotificationSaveResponse {
}
