package app.core;

public class PriorityThreadFactory {
}
