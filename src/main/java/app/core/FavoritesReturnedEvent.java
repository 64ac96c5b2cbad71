/*
 * Event carrying a list of PlayerInformationData. Lombok generates its all-args constructor,
 * getter, equals, hashCode and toString.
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
public class FavoritesReturnedEvent {

    
    private List<PlayerInformationData> playerList;
}
