/*
 * Event carrying one SearchPlayer; Lombok generates its constructor, getter, equals, hashCode and
 * toString.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class PlayerSelectedInSearchEvent {
    private SearchPlayer searchPlayer;
}
