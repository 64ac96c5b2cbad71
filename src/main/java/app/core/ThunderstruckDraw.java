package app.core;

public class ThunderstruckDraw {
}
