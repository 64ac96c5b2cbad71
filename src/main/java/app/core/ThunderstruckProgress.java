package app.core;

public class ThunderstruckProgress {
}
