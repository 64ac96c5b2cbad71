package app.core;

public class SquadRequirement {
}
