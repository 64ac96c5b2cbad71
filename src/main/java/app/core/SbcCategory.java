package app.core;

public class SbcCategory {
}
