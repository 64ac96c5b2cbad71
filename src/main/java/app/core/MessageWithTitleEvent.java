package app.core;

public class MessageWithTitleEvent {
}
