package com.renvevan.gateway.response;

import lombok.Getter;

/**
 * An evolution as the player's info evolutions strip names it.
 */
@Getter
public class EvolutionResponse {

    private final String name;

    public EvolutionResponse(String name) {
        this.name = name;
    }
}
