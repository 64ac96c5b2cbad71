/*
 * Event carrying a list of SbcFavorite, with Lombok adding an all-args constructor, getter,
 * equals, hashCode and toString.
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
public class SbcFavoritesReturnedEvent {
    private List<SbcFavorite> favoritesList;
}
