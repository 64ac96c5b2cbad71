/*
 * An event carrying a card with order and builder screen type values. Lombok generates its
 * getters, equality, toString and an all-fields constructor.
 */
package app.core;

import com.renvevan.model.not_obfuscated.Card;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class RequestSuggestionsParamsEvent {
    private final Card card;
    private String order;
    private int builderScreenType;
}
