package app.core;

public class SquadEntry {
}
