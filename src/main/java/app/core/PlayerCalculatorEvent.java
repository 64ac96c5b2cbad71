package app.core;

public class PlayerCalculatorEvent {
}
