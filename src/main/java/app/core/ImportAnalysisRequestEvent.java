package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the server to analyse the user's imported club for the SBCs it can complete.
 */
@Getter
@AllArgsConstructor
public class ImportAnalysisRequestEvent {
    private String token;
}
