/*
 * Event carrying a list of SbcNotification objects; Lombok generates the getter, an all-args
 * constructor, equality and toString.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter @AllArgsConstructor @EqualsAndHashCode @ToString public class NotificationSbcsReturnedEvent {
    private List<SbcNotification> sbcs;
}
