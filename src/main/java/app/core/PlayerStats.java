package app.core;

public class PlayerStats {
}
