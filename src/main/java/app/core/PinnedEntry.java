package app.core;

public class PinnedEntry {
}
