package app.core;

public class SwapPlayer {
}
