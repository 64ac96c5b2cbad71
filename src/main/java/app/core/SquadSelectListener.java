package app.core;

public class SquadSelectListener {
}
