package app.core;

public class VoteResponse {
}
