/*
 * Event wrapping one final UserImportResponse, with Lombok-generated constructor, getter and
 * equality.
 */
package app.core;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@Data
@RequiredArgsConstructor
public class UserImportReturnedEvent {
    private final UserImportResponse response;
}
