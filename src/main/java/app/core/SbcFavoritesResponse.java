/*
 * Gson fills a bare list of set ids, and getFavorites wraps each id in an SbcFavorite.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The ids of the user's favourite SBC sets.
 */
@Getter
public class SbcFavoritesResponse {

    @SerializedName("data")
    private List<String> data;

    /**
     * Builds a new list on each call, in answer order. Null data gives an empty list, and
     * duplicate ids stay duplicated.
     */
    public List<SbcFavorite> getFavorites() {
        List<SbcFavorite> favorites = new ArrayList<>();
        if (data != null) {
            for (String setId : data) {
                SbcFavorite favorite = new SbcFavorite();
                favorite.setSetId(setId);
                favorites.add(favorite);
            }
        }
        return favorites;
    }
}
