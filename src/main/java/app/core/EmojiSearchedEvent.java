/*
 * Event object that carries a list of player search items; Lombok generates its getter, equality,
 * string form and all-arguments constructor.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class EmojiSearchedEvent {
    private List<PlayerSearchItem> searchedList;
}
