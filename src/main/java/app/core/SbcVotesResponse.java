package app.core;

public class SbcVotesResponse {
}
