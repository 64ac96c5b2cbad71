package app.core;

public class SquadLayout {
}
