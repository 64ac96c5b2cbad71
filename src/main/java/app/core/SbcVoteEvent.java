package app.core;

public class SbcVoteEvent {
}
