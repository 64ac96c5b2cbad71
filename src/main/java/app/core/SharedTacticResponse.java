package app.core;

public class SharedTacticResponse {
}
