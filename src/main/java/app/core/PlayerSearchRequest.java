package app.core;

public class PlayerSearchRequest extends ApiCall<Result2, Api> {
    private String query;

    public PlayerSearchRequest(String query) {
        this.query = query;
    }

    @Override
    public ApiCall2<Result2> execute(Api api) {
        // The query is used only to build the card-versions URL.
        return api.getCardVersions(RenvevanUrls.cardVersionsUrl(query));
    }
}
