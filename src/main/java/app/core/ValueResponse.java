package app.core;

public class ValueResponse {
}
