package app.core;

public class PlayerActionHandler {
}
