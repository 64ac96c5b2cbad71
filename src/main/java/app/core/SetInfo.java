package app.core;

public class SetInfo {
}
