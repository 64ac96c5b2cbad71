package common;

public class RangeSelectedEvent {
}
