package app.core;

public class PublishTacticResponse {
}
