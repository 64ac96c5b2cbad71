package app.core;

public class Requirement {
}
