package app.core;

public class NationsResponse {
}
