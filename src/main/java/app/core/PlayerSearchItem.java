package app.core;

public class PlayerSearchItem {
}
