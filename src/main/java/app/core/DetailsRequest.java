package app.core;

/**
 * The details at a URI, under a tag, as ApiRepository.fetchDetails asks them.
 */
public class DetailsRequest extends ApiCall<SearchPlayersResponse, SearchApi> {

    private final String uri;
    private final String tag;

    public DetailsRequest(String uri, String tag) {
        this.uri = uri;
        this.tag = tag;
    }

    @Override
    public ApiCall2<SearchPlayersResponse> execute(SearchApi api) {
        return api.fetchDetails(uri, tag);
    }
}
