/*
 * Holds one favourite set id, built per id by SbcFavoritesResponse.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcFavorite {

    private String setId;
}
