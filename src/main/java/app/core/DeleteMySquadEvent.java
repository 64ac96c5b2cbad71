/*
 * Immutable Lombok @Data event carrying a year, squad id and int position.
 */
package app.core;

import lombok.Data;

@Data
public class DeleteMySquadEvent {
    private final String year;
    private final String squadId;
    private final int position;
}
