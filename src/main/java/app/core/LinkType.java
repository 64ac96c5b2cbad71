package app.core;
// PROBE (generated, to be replaced)
public enum LinkType {
    PLAYER, SBC, OBJECTIVE, EVOLUTION, UNKNOWN;
}
