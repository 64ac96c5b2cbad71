package app.core;

public class SquadFilter {
}
