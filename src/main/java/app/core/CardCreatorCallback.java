package app.core;
// PROBE (generated, to be replaced)
public interface CardCreatorCallback {
    final class R_CardCreatorCallback__openLibrary {}
    default R_CardCreatorCallback__openLibrary openLibrary(Object... a) { return null; }
}
