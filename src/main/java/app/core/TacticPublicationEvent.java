package app.core;

public class TacticPublicationEvent {
}
