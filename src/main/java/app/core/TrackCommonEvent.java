/*
 * Event holding only an event name; Lombok generates the getter, constructor, equality and
 * toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter @AllArgsConstructor @EqualsAndHashCode @ToString public class TrackCommonEvent {
    private String eventName;
}
