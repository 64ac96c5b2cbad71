/*
 * Event holding a set id, challenge id and status, with Lombok constructor, getters, equality and
 * string form.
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
public class DoSbcUpdateCompletedEvent {
    String setId;
    String challengeId;
    String status;
}
