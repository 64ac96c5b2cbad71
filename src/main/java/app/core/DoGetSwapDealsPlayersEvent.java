/*
 * Event carrying a month string, with a generated constructor, getter, value equality and
 * toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class DoGetSwapDealsPlayersEvent {
    @Getter
    private String month;
}
