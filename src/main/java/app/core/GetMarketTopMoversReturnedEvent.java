/*
 * Event carrying two ImageSource2 lists, playersPlus and playersMinus; Lombok generates its
 * constructor, getters, equality methods and toString.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GetMarketTopMoversReturnedEvent {
    List<ImageSource2> playersPlus;
    List<ImageSource2> playersMinus;
}
