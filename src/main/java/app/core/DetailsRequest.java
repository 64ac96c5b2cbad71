package app.core;

import retrofit2.Call;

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
    public Call<SearchPlayersResponse> execute(SearchApi api) {
        return api.fetchDetails(uri, tag);
    }
}
