package app.core;

public class Settings2 {
}
