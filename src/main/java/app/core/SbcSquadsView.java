package app.core;

public interface SbcSquadsView {
}
