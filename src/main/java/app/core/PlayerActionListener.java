/*
 * Receives a primary event carrying an evolution request and a secondary event carrying a
 * response. Either one may throw EvolutionException.
 */
package app.core;

import androidx.annotation.NonNull;

import com.renvevan.gateway.response.EvolutionResponse;

public interface PlayerActionListener {
    void onPrimaryEvent(@NonNull EvolutionRequest request) throws EvolutionException;

    void onSecondaryEvent(@NonNull EvolutionResponse request) throws EvolutionException;
}
