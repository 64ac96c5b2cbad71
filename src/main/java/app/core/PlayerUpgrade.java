package app.core;

public class PlayerUpgrade {
}
