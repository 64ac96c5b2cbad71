package app.core;

public class SbcStreamlinedSolverPresenter {
}
