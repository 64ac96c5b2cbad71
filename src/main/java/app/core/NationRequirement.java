package app.core;

public class NationRequirement {
}
