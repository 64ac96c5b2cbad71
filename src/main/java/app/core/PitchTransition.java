package app.core;

public class PitchTransition {
}
