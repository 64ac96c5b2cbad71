package app.core;

public class PlayerListEntry {
}
