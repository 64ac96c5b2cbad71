package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the Division Rivals data of a division: page of rivals, "current" or "previous" week,
 * and the platform code (PC, PS4, XONE).
 */
@Getter
@AllArgsConstructor
public class DivisionRivalsEvent {
    private int division;
    private int page;
    private String timeFilter;
    private String platform;
}
