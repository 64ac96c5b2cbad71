package app.core;

/**
 * Receives a challenge result; onClose is a separate signal carrying no data.
 */
public interface ResultCallback6 {

    void onResult(ChallengeData result);

    void onClose();
}
