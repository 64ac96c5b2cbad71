package app.core;

public class SquadPlayerItem {
}
