package app.core;

public class SquadPlayers {
}
