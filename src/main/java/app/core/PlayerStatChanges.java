package app.core;

public class PlayerStatChanges {
}
