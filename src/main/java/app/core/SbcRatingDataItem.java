/*
 * Lombok holder for an int array of quantities, with a generated constructor, getter, equality and
 * toString.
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
public class SbcRatingDataItem {
    private int[] quantities;
}
