/*
 * Event carrying a page number, with Lombok-generated getter, equals, hashCode and toString.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DoFilterFromRecentEvent {
    int page;
}
