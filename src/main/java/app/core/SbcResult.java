package app.core;

public class SbcResult {
}
