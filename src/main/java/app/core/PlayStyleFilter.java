package app.core;

public class PlayStyleFilter {
}
