package app.core;

public class RolePair {
}
