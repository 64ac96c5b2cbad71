package app.core;

public class SbcObjective {
}
