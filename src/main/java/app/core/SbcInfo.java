package app.core;

public class SbcInfo {
}
