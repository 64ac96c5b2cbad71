package app.core;

public class TacticActionsEvent {
}
