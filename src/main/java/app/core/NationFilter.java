package app.core;

public class NationFilter {
}
