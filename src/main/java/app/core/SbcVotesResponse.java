package app.core;

/**
 * The answer to loading the SBC set votes.
 */
public class SbcVotesResponse extends SbcResult {
}
