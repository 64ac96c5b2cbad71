package app.core;

public class TacticSetupEvent {
}
