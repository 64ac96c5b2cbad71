package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The leagues the SBC leagues request returned.
 */
@Getter
@AllArgsConstructor
public class LeagueReturnedEvent {
    private List<FilterLeague> data;
}
