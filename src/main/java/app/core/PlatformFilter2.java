package app.core;

public class PlatformFilter2 {
}
