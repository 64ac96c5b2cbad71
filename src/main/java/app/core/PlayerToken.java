package app.core;

public class PlayerToken {
}
