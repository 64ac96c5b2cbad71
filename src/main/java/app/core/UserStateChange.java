package app.core;

public class UserStateChange {
}
