package app.core;

public class NationSelectEvent {
}
