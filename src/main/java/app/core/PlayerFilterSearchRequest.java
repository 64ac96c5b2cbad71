package app.core;

import retrofit2.Call;

/**
 * Loads the filtered (Stc) card versions of a version.
 */
public class PlayerFilterSearchRequest extends ApiCall<Result2, Api> {
    private String query;

    public PlayerFilterSearchRequest(String query) {
        this.query = query;
    }

    @Override
    public Call<Result2> execute(Api api) {
        // The query is used only to build the card-versions URL.
        return api.getCardVersionsStc(RenvevanUrls.cardVersionsStcUrl(query));
    }
}
