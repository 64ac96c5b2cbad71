/*
 * Event carrying a list of player information; Lombok generates its constructor, getter, equality
 * and toString.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class FavoritesUpdatedEvent {

    private List<PlayerInformationData> playerList;

}
