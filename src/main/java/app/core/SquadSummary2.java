package app.core;

public class SquadSummary2 {
}
