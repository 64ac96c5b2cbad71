package app.core;

public class PathOption {
}
