package app.core;

public class TopMoverPlayer {
}
