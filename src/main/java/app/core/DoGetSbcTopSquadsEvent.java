/*
 * Immutable event with a URL, a challenge id and two filter flags. Lombok @Data generates the
 * constructor for the final fields, plus getters, equality and toString.
 */
package app.core;

import lombok.Data;

@Data
public class DoGetSbcTopSquadsEvent {

    private final String url;
    private final Long challengeId;
    private final boolean noPositionChange;
    private final boolean goldPlayersOnly;
}
