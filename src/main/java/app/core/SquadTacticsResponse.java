package app.core;

public class SquadTacticsResponse {
}
