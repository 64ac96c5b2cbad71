package app.core;

public class SbcPlayer {
}
