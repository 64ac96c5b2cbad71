package app.core;

public class SquadFormationEvent {
}
