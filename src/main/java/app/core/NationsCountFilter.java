package app.core;

public class NationsCountFilter {
}
