package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The SBC alerts that pass a filter, with that filter.
 */
@Getter
public class FilteredSbcsEvent {
    private List<SbcNotification> sbcs;
    private String filter;
}
