package app.core;

public class SquadObjective {
}
