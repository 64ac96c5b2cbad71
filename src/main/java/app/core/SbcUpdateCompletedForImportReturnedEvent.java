/*
 * Event carrying a single success flag, with Lombok constructor, getter, equality and string form.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class SbcUpdateCompletedForImportReturnedEvent {

    private boolean success;
}
