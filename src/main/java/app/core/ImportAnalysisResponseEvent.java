package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The server answered an SBC analysis request.
 */
@Getter
@AllArgsConstructor
public class ImportAnalysisResponseEvent {
    private ImportAnalysisResponse response;
}
