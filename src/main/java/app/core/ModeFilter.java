package app.core;

public class ModeFilter {
}
