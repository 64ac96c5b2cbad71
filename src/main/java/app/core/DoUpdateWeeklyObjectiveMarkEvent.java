/*
 * Carries a token, objective id and mark status; Lombok generates the constructor, getters,
 * equality and toString.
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
public class DoUpdateWeeklyObjectiveMarkEvent {
    private String token;
    private String objId;
    private String markStatus;
}
