package app.core;

public class PlayerNotificationState {
}
