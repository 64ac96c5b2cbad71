package app.core;

public class ObjectiveGroupViewModel {
}
