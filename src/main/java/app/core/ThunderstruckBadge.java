package app.core;

public class ThunderstruckBadge {
}
