package app.core;

public class PlayerVoteResponse {
}
