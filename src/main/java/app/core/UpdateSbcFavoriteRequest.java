/*
 * Holds a token, a set id and a favourite flag, and builds the favourite-sets update call on the
 * given SbcApiService. Lombok generates the all-fields constructor, the accessors, equals,
 * hashCode and toString.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateSbcFavoriteRequest extends ApiCall<GenericResponse, SbcApiService> {

    private final String token;
    private final String setId;
    private boolean setAsFavorite;

    @Override
    public Call<GenericResponse> execute(SbcApiService service) {
        // setAsFavorite true is sent as "0" and false as "1".
        return service.updateFavoriteSets(RenvevanUrls.updateFavSetsUrl(RenvevanUrls.getVersion()), token, setId, setAsFavorite ? "0" : "1");
    }
}
