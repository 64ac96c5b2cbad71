package common;

public class ScreenOpenedEvent {
}
