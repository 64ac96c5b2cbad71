package app.core;

public class PlayStyleRequirement {
}
