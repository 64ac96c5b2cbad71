package app.core;

import androidx.annotation.NonNull;

public interface PlayerActionListener {
    /**
     * Either event may throw EvolutionException to report a failure.
     */
    void onPrimaryEvent(@NonNull EvolutionRequest request) throws EvolutionException;

    void onSecondaryEvent(@NonNull EvolutionResponse request) throws EvolutionException;
}
