package common;

public class ShowKeyboardEvent {
}
