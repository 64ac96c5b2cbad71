package app.core;
// PROBE (generated, to be replaced)
public enum BoardType {
    STREAK, XP, KARMA;
}
