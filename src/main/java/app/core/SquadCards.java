package app.core;

public class SquadCards {
}
