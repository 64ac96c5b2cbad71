package app.core;

public class SquadListEntry {
}
