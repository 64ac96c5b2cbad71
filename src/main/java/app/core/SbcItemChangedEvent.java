/*
 * Event carrying an int position; Lombok generates its constructor, getter, equals, hashCode and
 * toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class SbcItemChangedEvent {
    private int position;
}
