package app.core;

public class ThunderstruckPhase {
}
