package app.core;

public class ObjectiveDetail {
}
