package app.core;

public class NameFilter {
}
