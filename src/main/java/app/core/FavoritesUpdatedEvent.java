package app.core;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok equality and hashing cover playerList, so events with equal lists compare equal.
 */
@Getter
@EqualsAndHashCode
@ToString
public class FavoritesUpdatedEvent {

    private List<PlayerInformationData> playerList;

}
