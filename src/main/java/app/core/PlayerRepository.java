package app.core;

public class PlayerRepository {
}
