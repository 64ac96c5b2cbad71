/*
 * Value object pairing a search value with a year. Lombok supplies the all-arguments constructor,
 * getters, equality and toString, and no setters.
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
public class DoPlayerSearchForAvatarEvent {

    private String value;
    private String year;
}
