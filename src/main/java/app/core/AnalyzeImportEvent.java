package app.core;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the analysed SBCs of the user's club, filtered.
 */
@Getter
@AllArgsConstructor
public class AnalyzeImportEvent {
    private String token;
    private Map<String, String> filters;
}
