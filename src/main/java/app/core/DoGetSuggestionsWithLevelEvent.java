/*
 * Event carrying suggestion filters as strings plus a level; Lombok generates the constructor,
 * getters, equals and hashCode, and a setter only for the mutable page.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DoGetSuggestionsWithLevelEvent {

    private final String baseIds;

    private final String clubs;

    private final String leagues;

    private final String nations;

    private final String position;

    private final String order;

    private final String level;

    private int page;
}
