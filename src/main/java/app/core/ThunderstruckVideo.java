package app.core;

public class ThunderstruckVideo {
}
