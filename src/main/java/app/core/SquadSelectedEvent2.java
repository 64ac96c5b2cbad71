package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A saved thing picked from a list: a community squad (its hub and squad ids), which the hub
 * screens open or copy, or a saved filter list with the version it was saved for, which the
 * players list loads.
 */
@Getter
public class SquadSelectedEvent2 {
    private String hubId;
    private String squadId;
    private List<FilterParam> filters;
    @Setter
    private String version;

    public SquadSelectedEvent2(String hubId, String squadId) {
        this.hubId = hubId;
        this.squadId = squadId;
    }

    public SquadSelectedEvent2(List<FilterParam> filters, String version) {
        this.filters = filters;
        this.version = version;
    }
}
