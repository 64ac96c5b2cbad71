package app.core;

public class SquadSaveInfo {
}
