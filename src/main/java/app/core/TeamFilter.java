package app.core;

public class TeamFilter {
}
