package app.core;

public class TacticEntry {
}
