package app.core;

public class SbcSolverItem {
}
