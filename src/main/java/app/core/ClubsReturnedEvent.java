package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The clubs the SBC clubs request returned.
 */
@Getter
@AllArgsConstructor
public class ClubsReturnedEvent {
    private List<FilterLeague> data;
}
