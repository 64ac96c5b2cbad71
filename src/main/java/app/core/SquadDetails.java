package app.core;

public class SquadDetails {
}
