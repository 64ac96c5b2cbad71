package app.core;

public class ObjectiveItem2 {
}
