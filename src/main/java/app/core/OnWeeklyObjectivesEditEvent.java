/*
 * Event carrying an int position, with Lombok-generated all-args constructor, getter, equals,
 * hashCode and toString.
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
public class OnWeeklyObjectivesEditEvent {

    private int position;
}
