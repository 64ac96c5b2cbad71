package app.core;

public class SystemBarsAppearance {
}
