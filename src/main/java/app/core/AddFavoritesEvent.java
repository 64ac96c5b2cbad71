/*
 * Immutable event carrying one player's data; Lombok generates its getter, all-arguments
 * constructor, equality and string form.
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
public class AddFavoritesEvent {

    private PlayerInformationData player;

}
