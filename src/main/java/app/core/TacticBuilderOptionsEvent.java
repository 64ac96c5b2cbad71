package app.core;

public class TacticBuilderOptionsEvent {
}
