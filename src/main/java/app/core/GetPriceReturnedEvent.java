/*
 * Lombok-built event carrying one PlayerPrice, with equality, hash code and toString derived from
 * it.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class GetPriceReturnedEvent {
    @Getter
    private PlayerPrice price;
}
