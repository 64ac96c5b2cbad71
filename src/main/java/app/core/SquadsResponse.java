package app.core;

public class SquadsResponse {
}
