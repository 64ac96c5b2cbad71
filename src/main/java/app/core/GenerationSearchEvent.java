package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player name search within one year; custom years are searched through the evolutions endpoint.
 */
@AllArgsConstructor
@Getter
public class GenerationSearchEvent {
    private String name;
    private String year;
    private boolean custom;
}
