/*
 * Immutable Lombok @Data event wrapping one ImportPerformanceResponse.
 */
package app.core;

import lombok.Data;

@Data
public class UserImportPerformanceReturnedEvent {
    private final ImportPerformanceResponse response;
}
