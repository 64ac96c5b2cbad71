/*
 * Immutable request event naming a division, rank, period and platform. Lombok supplies its
 * constructor, getters, equality and toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class DoGetDivisionRivalsEvent {

    private int division;
    private int rank;
    private String period;
    private String platform;

}
