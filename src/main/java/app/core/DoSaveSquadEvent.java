/*
 * Event carrying a squad with its total price, rating and chemistry, plus a settable save type and
 * tactics options. Lombok generates the all-args constructor, getters, equality and toString.
 */
package app.core;

import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class DoSaveSquadEvent {
    private final Squad squad;
    private final long totalPrice;
    private final int totalRating;
    private final int totalChemistry;
    @Setter
    private SquadType saveType;
    private SquadSaveOptions tacticsData;
}
