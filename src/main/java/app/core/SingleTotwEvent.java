package app.core;

public class SingleTotwEvent {
}
