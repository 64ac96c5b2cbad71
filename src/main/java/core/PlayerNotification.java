package core;

public class PlayerNotification {
}
